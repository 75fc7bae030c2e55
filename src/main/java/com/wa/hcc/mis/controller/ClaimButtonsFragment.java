package com.wa.hcc.mis.controller;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wa.hcc.mis.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class ClaimButtonsFragment extends Fragment {

    /**
     * Inflates the claim buttons layout. attachToRoot is false because the fragment manager
     * attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_claim_buttons, container, false);
    }
}
