/*
 * Parses the next Grand Prix details from a JSON response in the background and passes the result
 * to FragmentBratanexTeamNextGrandPrix, or tells it to show its error view. No database is
 * involved. The parsed object is kept in a field between doInBackground and onPostExecute, and
 * whether it is null is the success flag.
 */
package com.bratanex.box.async.repsolteam;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.repsolteam.BratanexTeamNextGpDetails;
import com.bratanex.box.parsers.json.repsolteam.BratanexTeamDriverDetailsNextGpParser;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamNextGrandPrix;

import org.json.JSONObject;

public class TaskBratanexTeamNextGpDetailsResponse extends AsyncTask<String, Integer, Boolean> {


    private Activity activity;
    private BratanexTeamNextGpDetails bratanexTeamNextGpDetails;
    private FragmentBratanexTeamNextGrandPrix fragmentBratanexTeamNextGrandPrix;
    private JSONObject response;

    public TaskBratanexTeamNextGpDetailsResponse(FragmentBratanexTeamNextGrandPrix fragmentBratanexTeamNextGrandPrix, JSONObject response) {

        this.fragmentBratanexTeamNextGrandPrix = fragmentBratanexTeamNextGrandPrix;
        this.response = response;

        activity = this.fragmentBratanexTeamNextGrandPrix.getActivity();
    }

    @Override
    protected Boolean doInBackground(String... voids) {

        bratanexTeamNextGpDetails = parseNextGpInfo();
        return bratanexTeamNextGpDetails != null;
    }

    /**
     * A false result comes from an invalid response or a failed parse, and it switches the
     * fragment to its error view.
     */
    @Override
    protected void onPostExecute(Boolean responseResult) {

        if (responseResult) {

            updateBratanexTeamDriverDetails();
        } else {

            handleError();
        }
    }

    /**
     * Validation must pass before parseResponse is called. If either step fails the method returns
     * null, which doInBackground turns into false.
     */
    private BratanexTeamNextGpDetails parseNextGpInfo() {

        BratanexTeamDriverDetailsNextGpParser bratanexTeamDriverDetailsNextGpParser = new BratanexTeamDriverDetailsNextGpParser(response);
        boolean isValid = bratanexTeamDriverDetailsNextGpParser.isValidResponse();
        boolean parseSuccess = false;
        if (isValid) {

            parseSuccess = bratanexTeamDriverDetailsNextGpParser.parseResponse();
        }

        return (parseSuccess)
                ? bratanexTeamDriverDetailsNextGpParser.getBratanexTeamNextGpDetails()
                : null;
    }

    /**
     * This runs on the UI thread with the non-null object that was set in doInBackground.
     */
    private void updateBratanexTeamDriverDetails() {

        fragmentBratanexTeamNextGrandPrix.updateNextGpInfo(bratanexTeamNextGpDetails);
    }

    private void handleError() {

        fragmentBratanexTeamNextGrandPrix.setErrorView();
    }
}
