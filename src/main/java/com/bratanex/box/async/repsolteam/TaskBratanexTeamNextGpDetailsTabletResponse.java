/*
 * Follows the same steps as TaskBratanexTeamNextGpDetailsResponse, but reports to the tablet
 * drivers fragment. The JSON response is validated and parsed in the background, and on the UI
 * thread the details go to updateNextGpInfo. On failure this task calls setNextGpInfoError(true).
 * It does not call setErrorView, which the driver-list task calls on the same fragment.
 */
package com.bratanex.box.async.repsolteam;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.objects.repsolteam.BratanexTeamNextGpDetails;
import com.bratanex.box.parsers.json.repsolteam.BratanexTeamDriverDetailsNextGpParser;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriversTablet;

import org.json.JSONObject;

public class TaskBratanexTeamNextGpDetailsTabletResponse extends AsyncTask<String, Integer, Boolean> {

    private Activity activity;
    private BratanexTeamNextGpDetails bratanexTeamNextGpDetails;
    private FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet;
    private JSONObject response;

    public TaskBratanexTeamNextGpDetailsTabletResponse(FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet, JSONObject response) {

        this.fragmentBratanexTeamDriversTablet = fragmentBratanexTeamDriversTablet;
        this.response = response;

        activity = this.fragmentBratanexTeamDriversTablet.getActivity();
    }

    @Override
    protected Boolean doInBackground(String... voids) {

        bratanexTeamNextGpDetails = parseNextGpInfo();
        return bratanexTeamNextGpDetails != null;
    }

    @Override
    protected void onPostExecute(Boolean responseResult) {

        if (responseResult) {

            updateBratanexTeamDriverDetails();
        } else {

            handleError();
        }
    }

    /**
     * Returns null when validation or parsing fails. doInBackground maps that null to false, which
     * routes onPostExecute to handleError.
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
     * onPostExecute calls this only when the parsed details are non-null.
     */
    private void updateBratanexTeamDriverDetails() {

        fragmentBratanexTeamDriversTablet.updateNextGpInfo(bratanexTeamNextGpDetails);
    }

    private void handleError() {

        fragmentBratanexTeamDriversTablet.setNextGpInfoError(true);
    }
}
