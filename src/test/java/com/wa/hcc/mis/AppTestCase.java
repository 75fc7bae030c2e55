/*
 * Base for the app's Robolectric tests. One claims server is started before each test class and
 * stopped after it, so the tests in a class share the claims it records. The helpers follow the
 * user's path in order: launch the app, look a policy up, tap a course, open the claim screen.
 * Each returns the intent the last screen started so the next can launch it, and
 * finishBackgroundWork must follow any action that starts a request before its result is checked.
 */
package com.wa.hcc.mis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import claimsapi.ClaimsApiServer;

/**
 * Runs the app against the claims API stand-in, started as the README starts it, and walks the
 * screens the way a user does.
 */
public abstract class AppTestCase {

    protected static ClaimsApiServer server;

    @BeforeClass
    public static void startClaimsApi() throws Exception {
        // The data path is resolved against the working directory the tests run in.
        server = new ClaimsApiServer("stubs/claims-api/claims-data.json");
        server.start();
    }

    @AfterClass
    public static void stopClaimsApi() {
        server.stop();
    }

    /**
     * Waits for the background requests started so far (AsyncTask runs them one after another),
     * then runs what they posted to the main thread.
     */
    protected static void finishBackgroundWork() throws Exception {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }
        }.execute().get();
        // Results are posted to the main looper, which in Robolectric's paused mode runs them only
        // when idled; without this step, post-execute work would never run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates, starts and shows the activity that the intent names. */
    protected static Activity launch(Intent intent) throws Exception {
        // A null intent, as when no screen was started, fails here with a NullPointerException.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Starts the app as the launcher does, from the manifest's launcher entry. */
    protected static Activity launchApp() throws Exception {
        return launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.wa.hcc.mis"));
    }

    /** Looks the policy up from the launcher's screen; returns the intent it started, if any. */
    protected static Intent lookUpPolicy(String policyNumber, String lastName) throws Exception {
        Activity main = launchApp();
        ((EditText) main.findViewById(R.id.policyClaimId)).setText(policyNumber);
        ((EditText) main.findViewById(R.id.insuredLastName)).setText(lastName);
        main.findViewById(R.id.checkClaimButton).performClick();
        finishBackgroundWork();
        // Returns and removes the next started intent, or null when nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the course on the claim list; returns the intent it started, if any. */
    protected static Intent tapCourse(Activity claimList, int coursePosition) throws Exception {
        ExpandableListView list = (ExpandableListView) claimList.findViewById(R.id.expandableListView);
        // Flat position 0 is the trip's group header.
        list.performItemClick(null, coursePosition + 1, 0);
        finishBackgroundWork();
        return shadowOf(claimList).getNextStartedActivity();
    }

    /** Opens the claim screen of HCC-1001's course at this position and lets it finish opening. */
    protected static Activity openClaimScreen(int coursePosition) throws Exception {
        // The second wait lets the claim screen's own opening requests finish, such as submitting
        // a triggered claim.
        Activity claimScreen = launch(tapCourse(launch(lookUpPolicy("HCC-1001", "Fairway")), coursePosition));
        finishBackgroundWork();
        return claimScreen;
    }
}
