/*
 * Reads one duration string from a JSON response holding an "items" array whose entries each carry
 * a "contentDetails" object. Callers check isValidResponse, run parseResponse, then read
 * getVideoDuration.
 */
package com.bratanex.box.parsers.json.boxtv;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoxTvVideoDurationParser {

    private static final String DEBUG_TAG = "BoxTvDurationParser";

    private static final String ITEMS = "items";
    private static final String CONTENT_DETAILS = "contentDetails";
    private static final String DURATION = "duration";

    private JSONObject response;
    private String videoDuration;

    public BoxTvVideoDurationParser(JSONObject response){
        this.response = response;
    }

    public boolean isValidResponse(){
        return response != null;
    }

    public boolean parseResponse(){

        try{
            JSONArray items = response.getJSONArray(ITEMS);
            int itemsLength = items.length();

            // Each pass overwrites videoDuration, so with several items the last item's value is
            // kept. An item without "contentDetails" throws, which makes the whole parse return
            // false.
            for(int index = 0; index < itemsLength; index++){
                JSONObject item = items.getJSONObject(index), contentDetails = null;
                contentDetails = item.getJSONObject(CONTENT_DETAILS);
                videoDuration = contentDetails.has(DURATION) ? contentDetails.getString(DURATION) : "";
            }

        } catch (JSONException ex) {
            Log.e(DEBUG_TAG, ex.toString());
            return false;
        }
        return true;
    }

    public String getVideoDuration(){
        // Still null if parseResponse was never called or the array was empty, since the field has
        // no initial value.
        return this.videoDuration;
    }
}
