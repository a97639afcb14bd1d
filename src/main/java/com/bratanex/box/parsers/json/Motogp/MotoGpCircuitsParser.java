/*
 * Reads the list of competitions and their circuits from one JSON object into MotoGpCircuits
 * entries, each with id, name, country code and circuit link. The list is created in the
 * constructor and filled by parseResponse, so the getter returns an empty list before parsing and
 * the accumulated entries afterwards.
 */
package com.bratanex.box.parsers.json.Motogp;

import android.content.Context;
import android.util.Log;

import com.bratanex.box.objects.motogp.MotoGpCircuits;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MotoGpCircuitsParser {

    private static final String DEBUG_TAG = "MotoGpResultsParser";

    private static final String RESULTS = "competiciones-circuitos";
    private static final String ID = "id-competicion";
    private static final String NAME = "nombre-competicion";
    private static final String ACRONYM = "cod-pais";
    private static final String URL = "link-circuito";

    private Context context;
    private JSONObject motoGpCircuitsJson;
    private List<MotoGpCircuits> motoGpCircuitsList;

    public MotoGpCircuitsParser(Context context, JSONObject jsonObject) {
        this.context = context;
        this.motoGpCircuitsJson = jsonObject;
        this.motoGpCircuitsList = new ArrayList<>();
    }

    /**
     * Must be true before parseResponse, which uses the JSON without a null check.
     */
    public boolean isValidResponse() {
        return (motoGpCircuitsJson != null);
    }

    /**
     * Entries are appended one by one. If element i fails, the entries before i remain in the list
     * even though the method returns false, and a second call appends the same entries again.
     */
    public boolean parseResponse() {

        try {

            // A missing or non-array key throws, so the method returns false with the list still
            // empty.
            JSONArray jsonArray = motoGpCircuitsJson.getJSONArray(RESULTS);

            for (int i = 0, j = jsonArray.length(); i < j; i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                MotoGpCircuits motoGpCircuits = new MotoGpCircuits();

                motoGpCircuits.setId(jsonObject.has(ID) ? jsonObject.getString(ID) : "");
                motoGpCircuits.setName(jsonObject.has(NAME) ? jsonObject.getString(NAME) : "");
                motoGpCircuits.setAcronym(jsonObject.has(ACRONYM) ? jsonObject.getString(ACRONYM) : "");
                motoGpCircuits.setUrl(jsonObject.has(URL) ? jsonObject.getString(URL) : "");

                motoGpCircuitsList.add(motoGpCircuits);
            }

            return true;

        } catch (JSONException e) {
            Log.e(DEBUG_TAG, e.toString());
            return false;
        }
    }

    public List<MotoGpCircuits> getMotoGpCircuitsList() {
        return this.motoGpCircuitsList;
    }
}
