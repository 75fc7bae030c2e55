/*
 * Tests the two claim screens reached from policy HCC-1001. The first course opens the
 * triggered-claim screen and the second the no-claim one. The tests check the shown results and
 * that a triggered claim is submitted once on opening, even after recreation. They check that
 * emailing fetches the body, then sends it off the main thread and reports success or failure in a
 * dialog. They also cover the support, dial, menu and up-arrow actions. The email tests point the
 * system property ses.outbox at a folder and read the sent message back from it as a file.
 */
package com.wa.hcc.mis.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.wa.hcc.mis.AppTestCase;
import com.wa.hcc.mis.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClaimActivityTest extends AppTestCase {

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so the outbox holds only
     * that test's message.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void claimScreensShowTheCoursesResults() throws Exception {
        Activity yes = openClaimScreen(0);
        assertEquals("HCC-1001", text(yes, R.id.policy_number_text));
        assertEquals("Old Harbour Links", text(yes, R.id.course_name_text));
        assertEquals("2026-07-06", text(yes, R.id.coverage_date_text));
        assertEquals("0.5 inches", text(yes, R.id.rain_threshold_text));
        assertEquals("1.2 inches", text(yes, R.id.rain_amount_text));

        // openClaimScreen starts a new lookup each time, so nothing from the first screen carries
        // over.
        Activity no = openClaimScreen(1);
        assertTrue(no instanceof NoClaimActivity);
        assertEquals("0.1 inches", text(no, R.id.rain_amount_text));
    }

    @Test
    public void triggeredClaimIsSubmittedOnOpen() throws Exception {
        // Built through a controller rather than launch so the same screen can be recreated below.
        ActivityController<YesClaimActivity> yes = Robolectric.buildActivity(YesClaimActivity.class,
                tapCourse(launch(lookUpPolicy("HCC-1001", "Fairway")), 0)).setup();
        finishBackgroundWork();

        assertEquals("Claim submitted successfully", ShadowToast.getTextOfLatestToast());
        // The server records claims by course id; 101 is the first course's id, as the claim list
        // test reads it.
        assertTrue(server.getClaims().containsKey(101));

        // Rotation recreates the screen; the claim is not submitted again.
        yes.recreate();
        finishBackgroundWork();
        // The count stays at 1 only if the recreated screen skips submitting. The server would
        // accept a second submission, reusing the course's claim id, and a second toast would
        // show.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void emailClaimSendsTheResultsThroughSes() throws Exception {
        System.setProperty("ses.outbox", folder.getRoot().getPath());
        Activity yes = openClaimScreen(0);
        AlertDialog input = openEmailDialog(yes);
        // The field is filled in advance with the policy's own email address.
        assertEquals("pat.fairway@example.com", emailField(input).getText().toString());

        emailField(input).setText("claims@example.org");
        clickOk(input);

        assertEquals(yes.getString(R.string.claim_email_success_dialog_title), latestDialogTitle());
        File[] sent = folder.getRoot().listFiles();
        assertEquals(1, sent.length);
        String message = new String(Files.readAllBytes(sent[0].toPath()), StandardCharsets.UTF_8);
        // Header lines, a blank line, then the HTML body, which starts with the tag the server's
        // email answer begins with.
        String head = "From: support@example.com\nTo: claims@example.org\n"
                + "Subject: Claim results for policy HCC-1001\n\n<html>";
        assertEquals(head, message.substring(0, head.length()));
        // The course name comes from the server-built body, which shows the fetched body is the
        // one sent.
        assertTrue(message.contains("Old Harbour Links"));
    }

    @Test
    public void emailClaimLeavesTheMainThreadFree() throws Exception {
        AlertDialog input = openEmailDialog(openClaimScreen(0));
        // Each background task waits for the click to return, and gives up after two seconds,
        // which only happens when the click itself waits for the task.
        final CountDownLatch clickReturned = new CountDownLatch(1);
        final AtomicBoolean clickWaited = new AtomicBoolean();
        final List<Thread> tasks = new ArrayList<Thread>();
        // Each task runs on its own new thread that first waits on the latch. If the click ran a
        // task and waited for it, the latch would not be counted down, and the task would time out
        // after two seconds.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {

            @Override
            public void execute(final Runnable task) {
                Thread thread = new Thread() {

                    @Override
                    public void run() {
                        try {
                            // compareAndSet from false keeps the first timeout seen; once true, a
                            // later task can't reset it.
                            clickWaited.compareAndSet(false, !clickReturned.await(2, TimeUnit.SECONDS));
                        } catch (InterruptedException e) {
                            throw new IllegalStateException(e);
                        }
                        // The real task runs only after the wait, so what it posts reaches the
                        // main looper for the idle calls below.
                        task.run();
                    }
                };
                // Every execute call here comes from the test's main thread, either the click or a
                // result handled during idle. So the plain list needs no locking, and the loop
                // below sees the send task, which is added while the loop runs.
                tasks.add(thread);
                thread.start();
            }
        });

        // The click returns at once if it only queues the fetch, and countDown then releases the
        // fetch's thread.
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        clickReturned.countDown();
        assertFalse(clickWaited.get());

        // The body's fetch, then the send that it starts.
        for (int i = 0; i < tasks.size(); i++) {
            tasks.get(i).join();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly two: the fetch and the send it started.
        assertEquals(2, tasks.size());
        assertEquals(input.getContext().getString(R.string.claim_email_success_dialog_title), latestDialogTitle());
    }

    @Test
    public void emailClaimFailuresAreShown() throws Exception {
        Activity yes = openClaimScreen(0);

        AlertDialog input = openEmailDialog(yes);
        // A blank address is rejected before any request: a toast shows and the dialog stays open
        // for another try.
        emailField(input).setText(" ");
        clickOk(input);
        assertEquals(yes.getString(R.string.email_address_empty_text), ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());

        // The send fails: the outbox can't be made.
        System.setProperty("ses.outbox", folder.newFile().getPath());
        emailField(input).setText("claims@example.org");
        clickOk(input);
        assertEquals(yes.getString(R.string.claim_email_failure_dialog_title), latestDialogTitle());

        // The fetch of the body fails: the claims API is down.
        server.stop();
        try {
            // A new dialog keeps its pre-filled address; with the server stopped, the body's fetch
            // fails before any send is tried.
            clickOk(openEmailDialog(yes));
            assertEquals(yes.getString(R.string.claim_email_failure_dialog_title), latestDialogTitle());
        } finally {
            // start creates a new HttpServer on the same port, so the later tests in this class
            // find it running again.
            server.start();
        }
    }

    @Test
    public void supportButtonOpensTheSupportSite() throws Exception {
        Activity no = openClaimScreen(1);
        no.findViewById(R.id.button2).performClick();

        Intent started = shadowOf(no).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(no.getString(R.string.support_site_url), started.getDataString());
    }

    @Test
    public void dialSupportCallsOnlyWhenConfirmed() throws Exception {
        Activity no = openClaimScreen(1);

        no.findViewById(R.id.button4).performClick();
        // Cancelling must start nothing; idling first runs anything the click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(no).getNextStartedActivity());

        no.findViewById(R.id.button4).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(no).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, started.getAction());
        assertEquals("tel:5555550100", started.getDataString());

        // A device that can't place calls.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        no.findViewById(R.id.button4).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(no.getString(R.string.call_support_call_failed_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuItemOpensTheClientZone() throws Exception {
        Activity yes = openClaimScreen(0);
        // Runs the item directly, without opening the menu.
        shadowOf(yes).getOptionsMenu().performIdentifierAction(R.id.action_settings, 0);

        Intent started = shadowOf(yes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(yes.getString(R.string.client_zone_url), started.getDataString());
    }

    @Test
    public void upArrowGoesBack() throws Exception {
        Activity no = openClaimScreen(1);
        assertTrue((no.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        shadowOf(no).clickMenuItem(android.R.id.home);
        assertTrue(no.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AlertDialog openEmailDialog(Activity claimScreen) {
        claimScreen.findViewById(R.id.button).performClick();
        // Idling lets the dialog appear even if the click posts it rather than showing it
        // directly.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static EditText emailField(AlertDialog dialog) {
        // The dialog's custom view is the email field itself, not a layout around it, or this cast
        // fails.
        return (EditText) shadowOf(dialog).getView();
    }

    private static void clickOk(AlertDialog dialog) throws Exception {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The body's fetch, then the send that it starts.
        finishBackgroundWork();
        // A second wait is needed because the send task exists only after the first idle handles
        // the fetch's result.
        finishBackgroundWork();
    }

    private static String latestDialogTitle() {
        // The latest dialog overall, so after a click this reads the result dialog shown over the
        // email dialog.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }
}
