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
public class ClaimInformationFragment extends Fragment {

    /**
     * Fragments need a public no-argument constructor so the system can recreate them, for example
     * after rotation.
     */
    public ClaimInformationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_claim_information, container, false);
    }
}
