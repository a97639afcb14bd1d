/*
 * Builds a list of lap-by-lap race comments from "competicion-comentarios-vv", where "comentarios"
 * may be an array or a single object. Each entry goes through
 * getBreakingNewsChampionshipLapByLapComment. The array case is reversed, so the last JSON entry
 * comes first. The list is read through getBreakingNewsChampionshipLapByLapCommentList after
 * parsing.
 */
package com.bratanex.box.parsers.json.breakingnews;

import android.util.Log;

import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipLapByLapComment;
import com.bratanex.box.utils.Text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BreakingNewsChampionshipLapByLapCommentsParser {

    private static final String DEBUG_TAG = "LapByLapCommentsParser";

    private static final int ERROR_INTEGER_DEFAULT = -1;
    private static final String RACE_COMMENTS_INFO = "competicion-comentarios-vv";
    private static final String COMMENTS = "comentarios";
    private static final String LAP = "vuelta";
    private static final String STATUS_CODE = "cod-situacion";
    private static final String COMMENT = "comentario";

    private JSONObject response;

    private List<BreakingNewsChampionshipLapByLapComment> breakingNewsChampionshipLapByLapCommentList;

    public BreakingNewsChampionshipLapByLapCommentsParser(JSONObject response){
        this.response = response;
    }

    public boolean isValidResponse(){
        return this.response != null;
    }

    public boolean parseResponse(){

        try{
            // The list is created before the root lookup, so after any call, even a failed one,
            // the getter returns a list rather than null, possibly empty or partly filled.
            this.breakingNewsChampionshipLapByLapCommentList = new ArrayList<>();
            JSONObject rootRaceComments = this.response.getJSONObject(RACE_COMMENTS_INFO);

            // get throws when "comentarios" is missing, so the parse returns false with an empty
            // list.
            if(!(rootRaceComments.get(COMMENTS) instanceof JSONObject)){
                JSONArray comments = rootRaceComments.getJSONArray(COMMENTS);
                int commentsLength = comments.length();

                for(int index = 0 ; index < commentsLength ; index++){
                    JSONObject comment = comments.getJSONObject(index);
                    // The helper returns null when a field cannot be read, so the list can contain
                    // null entries.
                    this.breakingNewsChampionshipLapByLapCommentList.add(getBreakingNewsChampionshipLapByLapComment(comment));
                }

                // For example, JSON entries for laps 1, 2, 3 end up ordered 3, 2, 1. The
                // single-object branch has one entry and needs no reversal.
                Collections.reverse(this.breakingNewsChampionshipLapByLapCommentList);

            } else {
                JSONObject comment = rootRaceComments.getJSONObject(COMMENTS);
                this.breakingNewsChampionshipLapByLapCommentList.add(getBreakingNewsChampionshipLapByLapComment(comment));
            }

        } catch(JSONException ex){
            Log.e(DEBUG_TAG, ex.toString());
            return false;
        }

        return true;
    }

    public List<BreakingNewsChampionshipLapByLapComment> getBreakingNewsChampionshipLapByLapCommentList(){
        // Null if parseResponse has never been called.
        return this.breakingNewsChampionshipLapByLapCommentList;
    }

    /**
     * Returns null instead of a partial object when reading any field throws.
     */
    private BreakingNewsChampionshipLapByLapComment getBreakingNewsChampionshipLapByLapComment(JSONObject comment){

        BreakingNewsChampionshipLapByLapComment breakingNewsChampionshipLapByLapComment = null;

        try {

            breakingNewsChampionshipLapByLapComment = new BreakingNewsChampionshipLapByLapComment();
            // A missing or "null" lap gives 0. A lap that cannot be read as a number gives
            // ERROR_INTEGER_DEFAULT.
            breakingNewsChampionshipLapByLapComment.setCommentLap(comment.has(LAP) && !comment.getString(LAP).equals("null") ? comment.has(LAP) ? comment.optInt(LAP, ERROR_INTEGER_DEFAULT) : ERROR_INTEGER_DEFAULT : 0);
            // A missing status code, or one whose text is "null", becomes "".
            breakingNewsChampionshipLapByLapComment.setStatusCode(comment.has(STATUS_CODE) && !comment.getString(STATUS_CODE).equals("null") ? comment.has(STATUS_CODE) ? comment.getString(STATUS_CODE) : "" : "");
            // The comment text goes through Text.cleanHtml before being stored, and a missing or
            // "null" comment becomes "".
            breakingNewsChampionshipLapByLapComment.setCommentMessage(comment.has(COMMENT) && !comment.getString(COMMENT).equals("null") ? comment.has(COMMENT) ? Text.cleanHtml(comment.getString(COMMENT)) : "" : "");

        } catch (JSONException e) {
            Log.e(DEBUG_TAG, e.toString());
            breakingNewsChampionshipLapByLapComment = null;
        }

        return breakingNewsChampionshipLapByLapComment;
    }
}
