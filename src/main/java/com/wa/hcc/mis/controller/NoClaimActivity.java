/*
 * Reuses ClaimActivity's screen with the no-claim layout, and adds the no-claim menu's items
 * before the parent class handles the options menu.
 */
package com.wa.hcc.mis.controller;

import android.view.Menu;

import com.wa.hcc.mis.R;

/**
 * Shown when the selected course did not trigger a claim.
 */
public class NoClaimActivity extends ClaimActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_no_claim;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_no_claim, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
