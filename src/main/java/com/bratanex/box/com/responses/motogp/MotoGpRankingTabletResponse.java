/*
 * Copies one race's results into the per-circuit points of a ranking that already exists, using
 * the circuit index supplied by the caller. The response is parsed with the division parser and
 * each driver is matched by full name. The fragment is refreshed only when the parse succeeded and
 * a ranking is present. On a network error the stored ranking is shown if there is one; otherwise
 * the fragment shows its error state.
 */
package com.bratanex.box.com.responses.motogp;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.objects.motogp.MotoGpRanking;
import com.bratanex.box.objects.motogp.MotoGpRankingDriver;
import com.bratanex.box.parsers.json.Motogp.MotoGpRankingDivisionParser;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpRankingsDivision;

import java.util.List;

import org.json.JSONObject;

public class MotoGpRankingTabletResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    private Activity activity;

    private FragmentMotoGpRankingsDivision fragmentMotoGpRankingsDivision;
    private MotoGpRanking motoGpRanking;
    /**
     * The circuit slot that setGpPoints writes into for every matched driver.
     */
    private int circuit;

    public MotoGpRankingTabletResponse(FragmentMotoGpRankingsDivision fragmentMotoGpRankingsDivision, MotoGpRanking motoGpRanking, int circuit) {
        this.fragmentMotoGpRankingsDivision = fragmentMotoGpRankingsDivision;
        this.motoGpRanking = motoGpRanking;
        // The activity is read from the fragment when the object is built, not when the response
        // arrives.
        this.activity = this.fragmentMotoGpRankingsDivision.getActivity();
        this.circuit = circuit;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A failed parse gives null, and in that case the merge step does nothing at all.
        MotoGpRanking motoGpRankingGpRace = this.getLastRaceRanking(response);
        this.updateLastRacePoits(motoGpRankingGpRace);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.motoGpRanking!=null){
            this.fragmentMotoGpRankingsDivision.updateMotoGpRanking(this.motoGpRanking);
        }else{
            this.fragmentMotoGpRankingsDivision.showError();
        }
    }

    private MotoGpRanking getLastRaceRanking(JSONObject response) {
        MotoGpRankingDivisionParser motoGpRankingDivisionParser = new MotoGpRankingDivisionParser(this.activity, response);

        // Both checks must pass; parseResponse is called only after isValidResponse returns true.
        if ((motoGpRankingDivisionParser.isValidResponse()) && (motoGpRankingDivisionParser.parseResponse())) {
            return motoGpRankingDivisionParser.getMotoGpResultsList();
        }

        return null;
    }

    private void updateLastRacePoits(MotoGpRanking motoGpRankingLastRace) {
        if ((motoGpRankingLastRace != null) && (this.motoGpRanking != null)) {
            List<MotoGpRankingDriver> motoGpRankingDriverListLastRace = motoGpRankingLastRace.getMotoGpRankingDriverList();
            int sizeLastRace = motoGpRankingDriverListLastRace.size();
            List<MotoGpRankingDriver> motoGpRankingDriverList = this.motoGpRanking.getMotoGpRankingDriverList();
            int size = motoGpRankingDriverList.size();

            MotoGpRankingDriver motoGpRankingDriverLastRace;
            MotoGpRankingDriver motoGpRankingDriver;

            for (int indexLastRace = 0; indexLastRace < sizeLastRace; indexLastRace++){
                motoGpRankingDriverLastRace = motoGpRankingDriverListLastRace.get(indexLastRace);
                // Only entries with -1 points are skipped. Unlike the phone listener, a score of 0
                // is still written, so the circuit slot gets a value for every driver who took
                // part.
                if (motoGpRankingDriverLastRace.getDriverPoints() != -1) {
                    for (int index = 0; index < size; index++){
                        motoGpRankingDriver = motoGpRankingDriverList.get(index);
                        // Exact full-name equality links a race entry to a ranking entry. A driver
                        // in the race but not in the ranking is ignored.
                        if (motoGpRankingDriver.getDriverFullName().equals(motoGpRankingDriverLastRace.getDriverFullName())){
                            for (int indexGpPoints = 0; indexGpPoints < 18; indexGpPoints++) {
                                motoGpRankingDriver.setGpPoints(this.circuit, motoGpRankingDriverLastRace.getDriverPoints());
                            }
                        }
                    }
                }
            }

            // Inside the null check, so when the parse fails or no ranking was given, onResponse
            // leaves the fragment as it was.
            this.fragmentMotoGpRankingsDivision.updateMotoGpRanking(this.motoGpRanking);
        }

    }

}
