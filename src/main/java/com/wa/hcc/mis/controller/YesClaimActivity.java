package com.wa.hcc.mis.controller;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wa.hcc.mis.R;
import com.wa.hcc.mis.model.HCCMISClaimResults;
import com.wa.hcc.mis.utils.AsyncResponse;
import com.wa.hcc.mis.utils.CallAPI;

/**
 * Shown when the selected course triggered a claim; it submits the claim as soon as it opens.
 */
public class YesClaimActivity extends ClaimActivity implements AsyncResponse {

    private static final String TAG = YesClaimActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // super.onCreate must run first because it reads the results extra that submitClaim needs.
        // A screen recreated from a saved state (after rotation, say) has already submitted it.
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            submitClaim();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_yes_claim;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_yes_claim, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public void submitClaim() {
        // Without results or a course id nothing is sent and no message appears. Otherwise the
        // request goes out with CallAPI.POST as its second argument.
        if (this.results != null && this.results.getCourseId() != null) {
            Log.i(TAG, "Submitting claim");
            CallAPI callApi = new CallAPI();
            callApi.delegate = this;
            callApi.execute(getResources().getString(R.string.huracan_base_url) +
                    getResources().getString(R.string.submit_claim_api_endpoint) +
                    this.results.getCourseId() + "/?userKey=" + getResources().getString(R.string.threescale_key), CallAPI.POST);
        }
    }
    
    @Override
    public void processFinish(String output) {

        Gson gson = new Gson();
        HCCMISClaimResults submittedClaim = null;

        try {
            submittedClaim = gson.fromJson(output, HCCMISClaimResults.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Only a response that parses gives feedback; a failed or unparseable response shows
        // nothing.
        if (submittedClaim != null) {
            Toast.makeText(this, "Claim submitted successfully", Toast.LENGTH_SHORT).show();
        }
    }
}
