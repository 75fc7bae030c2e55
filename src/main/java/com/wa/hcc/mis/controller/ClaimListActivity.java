/*
 * Lists the policy's golf courses under a single expandable group and, when a course is tapped,
 * fetches its results and opens a claim screen. onCreate reads the policy extra, builds the header
 * and child data, sets the adapter and attaches the click listener. A tap stores the course in a
 * field and starts CallAPI with this activity as delegate. processFinish parses the reply and
 * picks YesClaimActivity or NoClaimActivity using that stored course's claim-triggered flag, so
 * the most recent tap decides the screen.
 */
package com.wa.hcc.mis.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wa.hcc.mis.R;
import com.wa.hcc.mis.model.ExpandableListAdapter;
import com.wa.hcc.mis.model.HCCMISClaimResults;
import com.wa.hcc.mis.model.HCCMISGolfCourseData;
import com.wa.hcc.mis.model.HCCMISPolicyData;
import com.wa.hcc.mis.utils.AsyncResponse;
import com.wa.hcc.mis.utils.CallAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class ClaimListActivity extends Activity implements AsyncResponse {

    private static final String TAG = ClaimListActivity.class.getName();

    private ProgressBar spinner;
    private HCCMISPolicyData policy;
    /**
     * Set on each child click and read in processFinish to choose the next screen.
     */
    private HCCMISGolfCourseData course;

    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    HashMap<String, List<HCCMISGolfCourseData>> listDataChild;
    List<String> listDataHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_list);

        this.spinner = (ProgressBar)findViewById(R.id.progressBar2);
        // Hidden until a course is tapped, and hidden again when the reply arrives.
        this.spinner.setVisibility(View.GONE);

        // The policy must be present, because prepareListData reads it straight away.
        this.policy = (HCCMISPolicyData) getIntent().getSerializableExtra(MainActivity.EXTRA_POLICY);

        // Get the list view and prepare the list data.
        this.expListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // Must run before the adapter is built below, since it creates listDataHeader and
        // listDataChild.
        prepareListData();

        this.listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        // When a child item is clicked, fetch the results for the selected course
        this.expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                ClaimListActivity.this.spinner.setVisibility(View.VISIBLE);
                ClaimListActivity.this.course =
                        (HCCMISGolfCourseData) ClaimListActivity.this.listAdapter.
                                getChild(groupPosition, childPosition);

                CallAPI callAPI = new CallAPI();
                callAPI.delegate = ClaimListActivity.this;
                // With course id 17 the URL is the base URL, then the results endpoint, then
                // "17/result?userKey=" and the key.
                callAPI.execute(getResources().getString(R.string.huracan_base_url) +
                        getResources().getString(R.string.course_results_api_endpoint) +
                        ClaimListActivity.this.course.getId() + "/result?userKey=" +
                        getResources().getString(R.string.threescale_key));

                // Returning true marks the click as handled.
                return true;
            }
        });

        // setting list adapter
        expListView.setAdapter(listAdapter);

        // The only group should be expanded
        expListView.expandGroup(0);
    }

    /*
 * Preparing the list data
 */
    private void prepareListData() {
        // Rebuilds both collections from scratch, so they always hold one header and its course
        // list.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<HCCMISGolfCourseData>>();

        // Adding header data
        listDataHeader.add(this.policy.getTripName() + "\n" +
                this.policy.getStartDate() + " to " + this.policy.getEndDate());

        // Adding child data
        List<HCCMISGolfCourseData> courses = new ArrayList<HCCMISGolfCourseData>();

        for (HCCMISGolfCourseData course : this.policy.getCourses()) {
            courses.add(course);
        }

        // The children are stored under the exact header string, so header and map key must stay
        // identical.
        listDataChild.put(listDataHeader.get(0), courses); // Header, Child data
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean selected = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                selected = true;
                break;
            default:
                selected = super.onOptionsItemSelected(item);
        }

        return selected;
    }

    @Override
    public String toString() {
        // Lists every field of this activity by reflection, for debugging output.
        return ReflectionToStringBuilder.toString(this);
    }

    @Override
    public void processFinish(String output) {

        Gson gson = new Gson();
        HCCMISClaimResults results = null;

        try {
            // Gson returns null for empty input, and malformed JSON is caught below; either way
            // results stays null and the toast is shown.
            results = gson.fromJson(output, HCCMISClaimResults.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Hidden before the outcome is checked, so it disappears on both success and failure.
        this.spinner.setVisibility(View.GONE);

        if (results != null) {
            Intent intent;
            // The screen is chosen by the tapped course's flag, not by anything in the fetched
            // results.
            if (this.course.getClaimTriggered()) {
                intent = new Intent(this, YesClaimActivity.class);
            } else {
                intent = new Intent(this, NoClaimActivity.class);
            }

            intent.putExtra(MainActivity.EXTRA_POLICY, this.policy);
            // The "results" key must match the one ClaimActivity reads in onCreate.
            intent.putExtra("results", results);
            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.could_not_find_results, Toast.LENGTH_SHORT).show();
        }
    }
}
