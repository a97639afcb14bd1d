/*
 * Adds the points each driver scored in the last race to a standings ranking that already exists.
 * The last race's JSON is parsed with a division parser. Each scoring driver is matched by full
 * name to an entry in the stored ranking, and the fragment is then refreshed with that ranking. On
 * a network error the stored ranking is shown unchanged if there is one; if not, the fragment
 * shows its error state. Parsing and the merge both run on the callback thread, not in a
 * background task.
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

public class MotoGpRankingResponse implements Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Read from the fragment once, when the object is built, and given to the parser as its
     * context.
     */
    private Activity activity;

    private FragmentMotoGpRankingsDivision fragmentMotoGpRankingsDivision;
    /**
     * The full standings supplied by the caller; the merge changes the driver objects in it in
     * place.
     */
    private MotoGpRanking motoGpRanking;

    public MotoGpRankingResponse(FragmentMotoGpRankingsDivision fragmentMotoGpRankingsDivision, MotoGpRanking motoGpRanking) {
        this.fragmentMotoGpRankingsDivision = fragmentMotoGpRankingsDivision;
        this.motoGpRanking = motoGpRanking;
        this.activity = this.fragmentMotoGpRankingsDivision.getActivity();
    }

    @Override
    public void onResponse(JSONObject response) {
        // Parses first, then merges; a null result from the parse still reaches the merge, which
        // then skips straight to the refresh.
        MotoGpRanking motoGpRankingLastRace = this.getLastRaceRanking(response);
        this.updateLastRacePoits(motoGpRankingLastRace);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.motoGpRanking!=null){
            this.fragmentMotoGpRankingsDivision.updateMotoGpRanking(this.motoGpRanking);
        }else {
            this.fragmentMotoGpRankingsDivision.showError();
        }
    }

    /**
     * Returns null unless the response passes isValidResponse and parseResponse also succeeds; the
     * second check runs only when the first passes.
     */
    private MotoGpRanking getLastRaceRanking(JSONObject response) {
        MotoGpRankingDivisionParser motoGpRankingDivisionParser = new MotoGpRankingDivisionParser(this.activity, response);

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
                // Drivers with 0 points in the last race are skipped, so their
                // driverPointsLastRace keeps its previous value.
                if (motoGpRankingDriverLastRace.getDriverPoints() != 0) {
                    for (int index = 0; index < size; index++){
                        motoGpRankingDriver = motoGpRankingDriverList.get(index);
                        // Matching is by exact full-name equality, and every ranking entry with
                        // that name gets the points. For example, if the last race lists A with 25
                        // and B with 0, A's entry gets 25 and B's is left unchanged.
                        if (motoGpRankingDriver.getDriverFullName().equals(motoGpRankingDriverLastRace.getDriverFullName())){
                            motoGpRankingDriver.setDriverPointsLastRace(motoGpRankingDriverLastRace.getDriverPoints());
                        }
                    }
                }
            }
        }

        // Called whether or not the merge ran, so the fragment is refreshed even when the
        // last-race parse failed; it receives the stored ranking, which may be null.
        this.fragmentMotoGpRankingsDivision.updateMotoGpRanking(this.motoGpRanking);
    }

}
