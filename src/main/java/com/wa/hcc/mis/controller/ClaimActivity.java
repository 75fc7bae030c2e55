/*
 * Shows one course's claim results for a policy and offers follow-up actions: emailing the
 * results, opening the support and client zone web pages, and calling support. onCreate takes its
 * layout from the subclass, reads the policy and results extras, loads the AWS keys from an asset
 * into properties, then fills in the text fields. Emailing runs in three steps: a dialog collects
 * the address, CallAPI fetches the HTML body for the course, and the SendEmail task sends it
 * through Amazon SES and shows an outcome dialog. SendEmail reads the properties loaded in
 * onCreate, so emailing relies on onCreate having run.
 */
package com.wa.hcc.mis.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.simpleemail.AmazonSimpleEmailServiceClient;
import com.amazonaws.services.simpleemail.model.Body;
import com.amazonaws.services.simpleemail.model.Content;
import com.amazonaws.services.simpleemail.model.Destination;
import com.amazonaws.services.simpleemail.model.Message;
import com.amazonaws.services.simpleemail.model.SendEmailRequest;
import com.wa.hcc.mis.R;
import com.wa.hcc.mis.model.HCCMISClaimResults;
import com.wa.hcc.mis.model.HCCMISPolicyData;
import com.wa.hcc.mis.utils.AsyncResponse;
import com.wa.hcc.mis.utils.CallAPI;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public abstract class ClaimActivity extends Activity {

    private static final String TAG = ClaimActivity.class.getName();
    /**
     * Holds the aws_access_key and aws_secret_key entries read by SendEmail; stays empty if the
     * asset cannot be read.
     */
    private Properties properties;
    protected HCCMISPolicyData policy;
    protected HCCMISClaimResults results;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());

        // A missing extra leaves the field null, and fillOutClaimTextFields then skips filling the
        // screen.
        this.policy = (HCCMISPolicyData) getIntent().getSerializableExtra(MainActivity.EXTRA_POLICY);
        this.results = (HCCMISClaimResults) getIntent().getSerializableExtra("results");

        this.properties = new Properties();
        // The stream is closed by try-with-resources; on failure only a log entry is written, and
        // later key lookups return null, so sending fails inside SendEmail's catch.
        try (InputStream credentials = this.getAssets().open("AwsCredentials.properties")) {
            this.properties.load(credentials);
        } catch (IOException e) {
            Log.e(TAG,"Error getting AWS credentials: ", e);
        }

        // Runs after setContentView and after both fields are set, because it looks up views and
        // reads policy and results.
        fillOutClaimTextFields();
    }

    /**
     * The returned layout must contain the five text views that fillOutClaimTextFields looks up by
     * id.
     */
    protected abstract int getLayoutResourceId();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean selected = false;

        switch (item.getItemId()) {
            // The action bar's home button acts as the back button; every other item goes to the
            // default handling.
            case android.R.id.home:
                this.onBackPressed();
                selected = true;
                break;
            default:
                selected = super.onOptionsItemSelected(item);
        }

        return selected;
    }

    /**
     * Shows an email dialog box for sending the claim results by email.
     *
     * @param view The parent view.
     */
    public void emailClaim(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.dialog_send_email_title);
        alert.setMessage(R.string.dialog_send_email_message);

        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The address field starts with the policy's email address and can be edited before
        // sending.
        input.setText(this.policy.getEmailAddress());
        alert.setView(input);

        // A null listener here is replaced in onShow, because the real button exists only once the
        // dialog is shown. Overriding its click stops the dialog from closing by itself, so it
        // stays open after an empty address.
        alert.setPositiveButton(R.string.ok_button_text, null);
        alert.setNegativeButton(R.string.cancel_button_text, null);

        final AlertDialog d = alert.create();
        d.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                Button b = d.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // Only emptiness is checked; the text is not checked for an address
                        // format.
                        final String address = input.getText().toString().trim();
                        if (address.isEmpty()) {
                            Toast.makeText(ClaimActivity.this,
                                    R.string.email_address_empty_text,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // A new task is made on each tap because an AsyncTask can be executed
                            // only once.
                            final SendEmail emailClaim = new SendEmail();
                            // OK stays off while the email is on its way, so one tap sends one email.
                            d.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

                            // The email body comes from this course's email endpoint. CallAPI hands
                            // the response to processFinish, so the UI thread does not wait for it.
                            CallAPI callApi = new CallAPI();
                            callApi.delegate = new AsyncResponse() {

                                @Override
                                public void processFinish(String response) {
                                    // The screen may have been closed while the body was fetched.
                                    if (isDestroyed()) {
                                        return;
                                    }

                                    // A reply counts as an email body only if it is non-empty and
                                    // contains the text "html". Otherwise the failure dialog is
                                    // shown and OK is enabled again so the user can retry.
                                    if (response == null || response.isEmpty() || !response.contains("html"))  {
                                        createEmailDialog(false);
                                        d.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                                    } else {
                                        // The four arguments reach doInBackground in the order
                                        // subject, body, from, to: the subject string followed by
                                        // the policy number, the fetched HTML, the support address
                                        // as sender and the typed address as recipient.
                                        emailClaim.execute(getString(R.string.claim_email_subject) + policy.getPolicyNumber(),
                                                response, getString(R.string.support_email_address),
                                                address);

                                        // The outcome dialog comes from onPostExecute.
                                        d.dismiss();
                                    }
                                }
                            };
                            // With course id 17 the URL is the base URL, then the results
                            // endpoint, then "17/email?userKey=" and the key.
                            callApi.execute(getResources().getString(R.string.huracan_base_url) +
                                    getResources().getString(R.string.course_results_api_endpoint) +
                                    results.getCourseId().intValue() + "/email?userKey=" +
                                    getResources().getString(R.string.threescale_key));
                        }
                    }
                });
            }
        });

        // Showing the dialog fires onShow, which attaches the OK handler.
        d.show();
    }


    /**
     * Brings up the support section of the HCC site.
     *
     * @param view The parent view.
     */
    public void goToSupport(View view) {
        // Opens the support URL resource in whatever app handles web links.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(getResources().getString(R.string.support_site_url)));
        startActivity(browserIntent);
    }

    /**
     * Asks for confirmation, then calls the support number.
     *
     * @param view The view connected with this action.
     */
    public void dialSupport(View view) {

        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            alert.setTitle(this.getString(R.string.call_support_dialog_title));
            alert.setMessage(this.getString(R.string.call_support_dialog_message));
            alert.setPositiveButton(R.string.ok_button_text, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int whichButton)
                {
                    // ACTION_CALL dials straight away rather than opening the dialer, which is why
                    // the confirmation dialog comes first.
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + ClaimActivity.this.getString(R.string.call_support_phone_number)));
                    try {
                        startActivity(callIntent);
                    } catch (ActivityNotFoundException | SecurityException e) {
                        // No telephony, or the call permission is not granted.
                        Toast.makeText(ClaimActivity.this, ClaimActivity.this.getString(R.string.call_support_call_failed_text), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            alert.setNegativeButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int whichButton)
                {
                }
            });

            alert.show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, this.getString(R.string.call_support_call_failed_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Brings up the Client Zone section of the HCC site.
     *
     * @param item The menu item that was selected.
     */
    public void goToClientZone(MenuItem item) {
        // Same as goToSupport but for the client zone URL; it takes a MenuItem so it can be wired
        // to a menu entry.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(getResources().getString(R.string.client_zone_url)));
        startActivity(browserIntent);
    }

    /**
     * sendEmail always returns a non-null Boolean, so unboxing it in the if below cannot fail.
     */
    private void createEmailDialog(Boolean sent) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        if (sent) {
            alert.setTitle(R.string.claim_email_success_dialog_title);
            alert.setMessage(R.string.claim_email_success_dialog_message);
        } else {
            alert.setTitle(R.string.claim_email_failure_dialog_title);
            alert.setMessage(R.string.claim_email_failure_dialog_message);
        }

        alert.setPositiveButton(R.string.ok_button_text, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton)
            {
            }
        });

        alert.show();
    }

    private void fillOutClaimTextFields() {
        // With either extra missing, the text views keep whatever the layout gives them.
        if (this.policy == null || this.results == null) {
            return;
        }

        TextView tv = (TextView) this.findViewById(R.id.policy_number_text);
        tv.setText(this.policy.getPolicyNumber());

        tv = (TextView) this.findViewById(R.id.course_name_text);
        tv.setText(this.results.getCourseName());

        tv = (TextView) this.findViewById(R.id.coverage_date_text);
        tv.setText(this.results.getInsuredDate());

        tv = (TextView) this.findViewById(R.id.rain_threshold_text);
        // Both rain values get the inches string appended, so a threshold of 0.5 shows as "0.5"
        // followed by that string.
        tv.setText(this.results.getRainThreshold().toString() + this.getResources().getString(R.string.inches));

        tv = (TextView) this.findViewById(R.id.rain_amount_text);
        tv.setText(this.results.getRainAmount().toString() + this.getResources().getString(R.string.inches));
    }

    /**
     * The four string parameters are positional and must be passed in the order that sendEmail
     * expects.
     */
    private class SendEmail extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            // Runs on the AsyncTask worker thread, so the network call to SES stays off the UI
            // thread.
            return sendEmail(params[0], params[1], params[2], params[3]);
        }

        /**
         * Builds a fresh SES client for each send using the keys from properties. Any exception,
         * including missing keys, is logged and turns the result into false.
         */
        protected Boolean sendEmail(String subject, String body, String from, String to) {

            Boolean success = true;

            try {
                AWSCredentials credentials = new BasicAWSCredentials(
                        properties.getProperty("aws_access_key"),
                        properties.getProperty("aws_secret_key"));

                AmazonSimpleEmailServiceClient sesClient = new AmazonSimpleEmailServiceClient(credentials);

                Content subjectContent = new Content(subject);
                // The body is sent as HTML only, with no plain-text part.
                Body messageBody = new Body().withHtml(new Content(body));

                Message emailMessage = new Message(subjectContent, messageBody);
                // The message goes to exactly one recipient, the address typed in the dialog.
                Destination destination = new Destination().withToAddresses(to);

                SendEmailRequest request = new SendEmailRequest(from, destination, emailMessage);


                sesClient.sendEmail(request);
            } catch (Exception e) {
                success = false;
                Log.e("ClaimActivity.sendEmail","Email failed to send: ",e);
            }

            return success;
        }

        @Override
        public void onPostExecute(final Boolean success) {
            // Runs on the UI thread, so the dialog can be built here, unless the screen has
            // been closed while the email was sent.
            if (!isDestroyed()) {
                // A true value shows the success dialog and false shows the failure dialog.
                createEmailDialog(success);
            }
        }
    }
}
