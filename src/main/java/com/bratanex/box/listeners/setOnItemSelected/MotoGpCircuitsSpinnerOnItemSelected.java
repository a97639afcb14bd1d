/*
 * Handles a circuit choice in the MotoGP circuits spinner. It asks the circuits fragment to fetch
 * that position's circuit data from the server and points the spinner adapter's header at the same
 * position.
 */
package com.bratanex.box.listeners.setOnItemSelected;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.bratanex.box.adapters.motogp.MotoGpCircuitsSpinnerAdapter;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpCircuits;

/**
 * Fragment MotoGP Circuits's spinner onItemSelect listener
 */
public class MotoGpCircuitsSpinnerOnItemSelected implements AdapterView.OnItemSelectedListener {

    private FragmentMotoGpCircuits fragmentMotoGpCircuits;
    private Activity activity;
    private MotoGpCircuitsSpinnerAdapter motoGpCircuitsSpinnerAdapter;

    public MotoGpCircuitsSpinnerOnItemSelected(FragmentMotoGpCircuits fragmentMotoGpCircuits, MotoGpCircuitsSpinnerAdapter motoGpCircuitsSpinnerAdapter) {
        this.fragmentMotoGpCircuits = fragmentMotoGpCircuits;
        this.activity = this.fragmentMotoGpCircuits.getActivity();
        this.motoGpCircuitsSpinnerAdapter = motoGpCircuitsSpinnerAdapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // No comparison with the previous position is made, so each call triggers a fresh fetch.
        updateGpInfofromServer(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Clearing the selection leaves the loaded data in place and only writes a log line.
        Log.e("", " NO Selected");
    }

    private void updateGpInfofromServer(int position) {
        // The fetch is requested before the header update, and both take the raw spinner position.
        fragmentMotoGpCircuits.getMotoGpCircuitsFromServer(position);
        motoGpCircuitsSpinnerAdapter.setSpinnerHeader(position);
    }

}
