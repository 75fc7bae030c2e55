/*
 * Checks the claim list opened by looking up policy HCC-1001: a trip header above its courses, and
 * a tap opening the triggered or no-claim screen with the course's results as an extra. It also
 * checks that a course without results gives a toast and starts nothing, and that the up arrow
 * finishes the screen.
 */
package com.wa.hcc.mis.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.wa.hcc.mis.AppTestCase;
import com.wa.hcc.mis.R;
import com.wa.hcc.mis.model.HCCMISClaimResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClaimListActivityTest extends AppTestCase {

    @Test
    public void listsTheTripsCoursesUnderOneHeader() throws Exception {
        Activity claimList = launch(lookUpPolicy("HCC-1001", "Fairway"));
        ExpandableListView list = (ExpandableListView) claimList.findViewById(R.id.expandableListView);

        // Four flat rows, the header and three courses, which shows the trip's group starts
        // expanded. getChildAt can read rows because launch laid the screen out and made it
        // visible.
        assertEquals(4, list.getCount());
        // The header row is the trip name, a newline, then the start and end dates joined by " to
        // ".
        assertEquals("Scottish Links Week\n2026-07-06 to 2026-07-09",
                ((TextView) list.getChildAt(0)).getText().toString());
        assertTrue(((TextView) list.getChildAt(1)).getText().toString().startsWith("Old Harbour Links"));
    }

    @Test
    public void tappingACourseOpensTheScreenForItsClaim() throws Exception {
        Activity claimList = launch(lookUpPolicy("HCC-1001", "Fairway"));

        Intent triggered = tapCourse(claimList, 0);
        assertEquals(YesClaimActivity.class.getName(), triggered.getComponent().getClassName());
        HCCMISClaimResults results = (HCCMISClaimResults) triggered.getSerializableExtra("results");
        // The same course id under which the server records the first course's claim.
        assertEquals(Integer.valueOf(101), results.getCourseId());

        Intent notTriggered = tapCourse(claimList, 1);
        assertEquals(NoClaimActivity.class.getName(), notTriggered.getComponent().getClassName());
    }

    @Test
    public void aCourseWithoutResultsShowsItsToast() throws Exception {
        Activity claimList = launch(lookUpPolicy("HCC-1001", "Fairway"));

        assertNull(tapCourse(claimList, 2));
        assertEquals(claimList.getString(R.string.could_not_find_results), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upArrowGoesBack() throws Exception {
        Activity claimList = launch(lookUpPolicy("HCC-1001", "Fairway"));
        assertTrue((claimList.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        shadowOf(claimList).clickMenuItem(android.R.id.home);
        assertTrue(claimList.isFinishing());
    }
}
