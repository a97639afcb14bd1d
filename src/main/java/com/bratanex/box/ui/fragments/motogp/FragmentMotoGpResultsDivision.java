/*
 * Inflates the results-division layout and loads no data; onCreate keeps the host activity and
 * onCreateView returns the inflated view.
 */
package com.bratanex.box.ui.fragments.motogp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrobex.R;

public class FragmentMotoGpResultsDivision extends Fragment {

    private Activity activity;

    private View fragmentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        this.fragmentView = getFragmentView(inflater, container);

        return this.fragmentView;
    }

    /**
     * Passing false leaves attaching to the fragment manager, which adds the returned view to the
     * container itself.
     */
    private View getFragmentView(LayoutInflater inflater, ViewGroup container){ return inflater.inflate(R.layout.fragment_moto_gp_results_division, container, false); }
}
