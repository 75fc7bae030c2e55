/*
 * Entry screen that takes a policy number and the insured's last name, checks that neither is
 * blank, and asks the policy API whether they match. checkPolicy validates the input and calls
 * validatePolicy, which shows the spinner and starts CallAPI with this activity as delegate.
 * processFinish parses the reply into HCCMISPolicyData and either opens ClaimListActivity with it
 * or shows an invalid-policy toast.
 */
package com.wa.hcc.mis.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.wa.hcc.mis.R;
import com.wa.hcc.mis.model.HCCMISPolicyData;
import com.wa.hcc.mis.utils.AsyncResponse;
import com.wa.hcc.mis.utils.CallAPI;

/**
 * Main entry point for the app.  It shows a window that allows input of
 * the last name and policy number.
 *
 */
public class MainActivity extends Activity implements AsyncResponse {

    /**
     * Every screen uses this extra key to pass the policy object along.
     */
    public static final String EXTRA_POLICY = "com.wa.hcc.POLICY_NUMBER";

    private static final String TAG = MainActivity.class.getName();

    private ProgressBar spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.spinner = (ProgressBar)findViewById(R.id.progressBar);
        // Hidden until a lookup starts.
        this.spinner.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Click handler for the check button; it reads both fields and stops at the first blank one.
     */
    public void checkPolicy(View view) {

        EditText policyNumberText = (EditText)findViewById(R.id.policyClaimId);
        String policyNumber = policyNumberText.getText().toString().trim();

        // The policy number is checked first, so with both fields blank only the policy-number
        // message appears.
        if (policyNumber.isEmpty()) {
            Toast.makeText(this, this.getString(R.string.main_activity_policy_id_empty_text),
                    Toast.LENGTH_SHORT).show();
        } else {
            EditText lastNameText = (EditText) findViewById(R.id.insuredLastName);
            String insuredLastName = lastNameText.getText().toString().trim();

            if (insuredLastName.isEmpty()) {
                Toast.makeText(this, this.getString(R.string.main_activity_last_name_empty_text),
                        Toast.LENGTH_SHORT).show();
            } else {
                Log.d("MainActivity", "insuredLastName: " + lastNameText.getText() + " policyClaimId: " + policyNumberText.getText());
                // The trimmed values are passed on, not the raw field text.
                validatePolicy(insuredLastName, policyNumber);
            }
        }
    }

    /**
     * Calls the policy API to validate the details.  The response is
     * handled in processFinish.
     */
    private void validatePolicy(String insuredLastName, String policyNumber) {

        CallAPI callAPI = new CallAPI();
        callAPI.delegate = this;
        spinner.setVisibility(View.VISIBLE);

        // Both values are escaped with Uri.encode, so spaces and characters such as & or = cannot
        // break the query; a last name "O Brien" is sent as "O%20Brien".
        callAPI.execute(getResources().getString(R.string.huracan_base_url) +
                getResources().getString(R.string.get_policy_api_url) + "?policyNumber=" +
                Uri.encode(policyNumber) + "&lastName=" + Uri.encode(insuredLastName) + "&userKey=" +
                getResources().getString(R.string.threescale_key));
    }

    @Override
    public void processFinish(String output) {

        Gson gson = new Gson();
        HCCMISPolicyData policy = null;
        
        try {
            // Any exception is caught here, and empty input makes Gson return null, so both cases
            // end in the invalid-policy toast.
            policy = gson.fromJson(output, HCCMISPolicyData.class);
        } catch (Exception e) {
            Log.e(TAG, "Could not get policy: ", e);
        }

        // Hidden before branching, so it disappears whether or not a policy was found.
        spinner.setVisibility(View.GONE);
        if (policy != null) {
            Intent intent = new Intent(MainActivity.this, ClaimListActivity.class);
            // The parsed policy is sent on under EXTRA_POLICY for ClaimListActivity to read.
            intent.putExtra(MainActivity.EXTRA_POLICY, policy);
            startActivity(intent);
        } else {
            Toast.makeText(this, this.getString(R.string.main_activity_invalid_policy_text),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
