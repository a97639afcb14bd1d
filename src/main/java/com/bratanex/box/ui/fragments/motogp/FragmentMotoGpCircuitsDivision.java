/*
 * Tab content for the circuit screen's division tabs. It only inflates a fixed layout and holds no
 * data of its own.
 */
package com.bratanex.box.ui.fragments.motogp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrobex.R;

public class FragmentMotoGpCircuitsDivision extends Fragment {

    private View fragmentView;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentView = getFragmentView(inflater, container);

        return fragmentView;
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_moto_gp_circuits_division, container, false);
    }
}
