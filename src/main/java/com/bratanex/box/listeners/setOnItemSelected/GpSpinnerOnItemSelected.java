/*
 * Handles a Grand Prix choice in the results spinner. The selected position is passed to the
 * results fragment to load that race's data, and the spinner adapter's header is set to the same
 * position. An analytics event then records the choice.
 */
package com.bratanex.box.listeners.setOnItemSelected;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.bratanex.box.adapters.motogp.GrandPrixSpinnerAdapter;
import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpResults;

public class GpSpinnerOnItemSelected implements AdapterView.OnItemSelectedListener {

    private FragmentMotoGpResults fragmentMotoGpResults;
    private Activity activity;
    private GrandPrixSpinnerAdapter grandPrixSpinnerAdapter;

    public GpSpinnerOnItemSelected(FragmentMotoGpResults fragmentMotoGpResults, GrandPrixSpinnerAdapter grandPrixSpinnerAdapter) {
        this.fragmentMotoGpResults = fragmentMotoGpResults;
        // The activity is read once here, so the fragment must already be attached when this
        // listener is built. It is used later only for its application context.
        this.activity = this.fragmentMotoGpResults.getActivity();
        this.grandPrixSpinnerAdapter = grandPrixSpinnerAdapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        updateGpInfofromServer(position);

        // circuit_id carries the spinner position as text; for example, position 3 is sent as "3".
        AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(),
                "RESULTS-SELECT_CIRCUIT",
                "circuit_id",
                ""+position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing is reloaded when the selection is cleared; the event is only logged.
        Log.e("", " NO Selected");
    }

    private void updateGpInfofromServer(int position) {
        fragmentMotoGpResults.updateGpInfofromServer(position);
        grandPrixSpinnerAdapter.setSpinnerHeader(position);
    }

}
