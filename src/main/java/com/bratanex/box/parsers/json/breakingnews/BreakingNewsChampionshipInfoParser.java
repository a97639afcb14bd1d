/*
 * Parses the "competicion" object into a BreakingNewsChampionship. It reads id, country code,
 * status, start date and start time, then maps each entry of the "links" array by its "rel" to one
 * of five URL setters. A JSONException makes parseResponse return false, and the object created
 * before the failure stays readable through getBreakingNewsChampionshipInfo.
 */
package com.bratanex.box.parsers.json.breakingnews;

import android.util.Log;

import com.bratanex.box.objects.breakingnews.BreakingNewsChampionship;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BreakingNewsChampionshipInfoParser {

    private static final String DEBUG_TAG = "BreakingNewChampParser";

    private static final String CHAMPIONSHIP = "competicion";
    private static final String ID = "id-competicion";
    private static final String COUNTRY_CODE = "cod-pais";
    private static final String STATUS = "estado";
    private static final String START_DATE = "fecha-inicio";
    private static final String START_TIME = "hora-inicio";
    private static final String LINKS = "links";
    private static final String RELATION = "rel";
    private static final String HREF = "href";
    private static final String CIRCUIT = "circuito";
    private static final String SCHEDULE = "horarios";
    private static final String RESULTS = "resultados";
    private static final String LAP_INFO = "carrera-vv";
    private static final String LAP_COMMENTS = "comentarios-vv";

    // Object to store all parsed data
    private BreakingNewsChampionship breakingNewsChampionship;

    private JSONObject breakingNewsChampionshipJson; // Json object with the content to parse

    public BreakingNewsChampionshipInfoParser(JSONObject breakingNewsChampionshipJson){
        this.breakingNewsChampionshipJson = breakingNewsChampionshipJson;
    }

    public boolean isValidResponse(){
        return this.breakingNewsChampionshipJson != null;
    }

    public boolean parseResponse(){

        try{
            JSONObject breakingNewsChampionship = this.breakingNewsChampionshipJson.getJSONObject(CHAMPIONSHIP);
            this.breakingNewsChampionship = new BreakingNewsChampionship();

            // Unlike the fields below, id has no "null" text check, so a value whose text is
            // "null" is stored as it is.
            this.breakingNewsChampionship.setId(breakingNewsChampionship.has(ID) ? breakingNewsChampionship.getString(ID) : "");
            this.breakingNewsChampionship.setCountryCode(breakingNewsChampionship.has(COUNTRY_CODE) && !breakingNewsChampionship.getString(COUNTRY_CODE).equals("null") ? breakingNewsChampionship.has(COUNTRY_CODE) ? breakingNewsChampionship.getString(COUNTRY_CODE) : "" : "");
            // Status falls back to "FNM" rather than "", both when the key is missing and when its
            // text is "null", because either case makes the outer condition false.
            this.breakingNewsChampionship.setStatus(breakingNewsChampionship.has(STATUS) && !breakingNewsChampionship.getString(STATUS).equals("null") ? breakingNewsChampionship.has(STATUS) ? breakingNewsChampionship.getString(STATUS) : "" : "FNM");
            this.breakingNewsChampionship.setStartDate(breakingNewsChampionship.has(START_DATE) && !breakingNewsChampionship.getString(START_DATE).equals("null") ? breakingNewsChampionship.has(START_DATE) ? breakingNewsChampionship.getString(START_DATE) : "" : "");
            this.breakingNewsChampionship.setStartTime(breakingNewsChampionship.has(START_TIME) && !breakingNewsChampionship.getString(START_TIME).equals("null") ? breakingNewsChampionship.has(START_TIME) ? breakingNewsChampionship.getString(START_TIME) : "" : "");

            // "links" is required, so its absence fails the parse after the scalar fields have
            // been set.
            JSONArray links = breakingNewsChampionship.getJSONArray(LINKS);
            int linksLength = links.length();

            for(int index = 0 ; index < linksLength ; index++){
                JSONObject link = links.getJSONObject(index);
                // A link without "href" gives an empty URL to the setter. A link without "rel"
                // throws and fails the parse.
                String value = link.has(HREF) ? link.getString(HREF) : "";
                String key = link.getString(RELATION);

                // getString throws rather than returning null, so the string switch never sees
                // null. Unknown rels are ignored, and a repeated rel keeps the last href.
                switch(key){
                    case CIRCUIT: this.breakingNewsChampionship.setCircuit(value); break;
                    case SCHEDULE: this.breakingNewsChampionship.setSchedule(value); break;
                    case RESULTS: this.breakingNewsChampionship.setResults(value); break;
                    case LAP_INFO: this.breakingNewsChampionship.setLapInfo(value); break;
                    case LAP_COMMENTS: this.breakingNewsChampionship.setLapComments(value); break;
                    default: break;
                }
            }

        } catch(JSONException ex){
            Log.e(DEBUG_TAG, ex.toString());
            return false;
        }

        return true;
    }

    /**
     * Null until parseResponse has found the "competicion" object.
     */
    public BreakingNewsChampionship getBreakingNewsChampionshipInfo(){
        return this.breakingNewsChampionship;
    }
}
