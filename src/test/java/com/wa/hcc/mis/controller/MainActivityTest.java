/*
 * Tests the launcher screen against the local claims server. The form shows with its progress bar
 * hidden, and a valid lookup shows progress, then opens the claim list with the policy as an
 * extra. Each failed check gives its own toast and starts no screen.
 */
package com.wa.hcc.mis.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.wa.hcc.mis.AppTestCase;
import com.wa.hcc.mis.R;
import com.wa.hcc.mis.model.HCCMISPolicyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestCase {

    @Test
    public void launcherStartsMainActivityWithItsForm() throws Exception {
        Activity main = launchApp();

        assertTrue(main instanceof MainActivity);
        assertEquals(View.VISIBLE, main.findViewById(R.id.policyClaimId).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.insuredLastName).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void checkPolicyOpensTheClaimListWithThePolicy() throws Exception {
        Activity main = launchApp();
        ((EditText) main.findViewById(R.id.policyClaimId)).setText(" HCC-1001 ");
        ((EditText) main.findViewById(R.id.insuredLastName)).setText("fairway");

        // The number is padded with spaces and the name is lower case. The server compares numbers
        // exactly but names ignoring case, so this passes only if the screen trims the number
        // before asking.
        main.findViewById(R.id.checkClaimButton).performClick();
        // Read before the main looper is idled, so it sees the state the click left, before the
        // lookup's result is handled.
        assertEquals(View.VISIBLE, main.findViewById(R.id.progressBar).getVisibility());
        finishBackgroundWork();

        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ClaimListActivity.class.getName(), started.getComponent().getClassName());
        HCCMISPolicyData policy = (HCCMISPolicyData) started.getSerializableExtra(MainActivity.EXTRA_POLICY);
        assertEquals("HCC-1001", policy.getPolicyNumber());
        assertEquals(3, policy.getCourses().size());
    }

    @Test
    public void missingInputAndUnknownPolicyShowTheirToasts() throws Exception {
        // Each call launches a fresh main screen, and a null intent means nothing was started. The
        // latest toast tells which check stopped it: an empty number, a name of only spaces, then
        // a name the server doesn't match to the policy and answers with 404.
        assertNull(lookUpPolicy("", "Fairway"));
        assertEquals(string(R.string.main_activity_policy_id_empty_text), ShadowToast.getTextOfLatestToast());

        assertNull(lookUpPolicy("HCC-1001", "  "));
        assertEquals(string(R.string.main_activity_last_name_empty_text), ShadowToast.getTextOfLatestToast());

        assertNull(lookUpPolicy("HCC-1001", "Birdie"));
        assertEquals(string(R.string.main_activity_invalid_policy_text), ShadowToast.getTextOfLatestToast());
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
