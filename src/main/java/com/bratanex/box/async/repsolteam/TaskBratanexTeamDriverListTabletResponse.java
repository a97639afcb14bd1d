/*
 * Turns a driver-list JSON response into BratanexTeamDriver objects on a background thread,
 * replaces the whole driver table with them, and then gives the fragment the list read back from
 * the database. doInBackground runs parseDriverList and then storeBratanexTeamDriverInDatabase,
 * and the two share the parsed list through a field. onPostExecute runs on the UI thread and
 * either refreshes the fragment or shows its error view. The database helper is created only while
 * storing, so updateDriverList depends on that earlier step having run.
 */
package com.bratanex.box.async.repsolteam;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.database.DatabaseBratanexTeamDriver;
import com.bratanex.box.objects.repsolteam.BratanexTeamDriver;
import com.bratanex.box.parsers.json.repsolteam.BratanexTeamDriverParser;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDriversTablet;

import java.util.List;

import org.json.JSONObject;

public class TaskBratanexTeamDriverListTabletResponse extends AsyncTask<String, Integer, Boolean> {

    private static final String DEBUG = "TaskBratanex";

    private Activity activity;
    private List<BratanexTeamDriver> bratanexTeamDriversList;
    private DatabaseBratanexTeamDriver databaseBratanexTeamDriver;

    private FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet;
    private JSONObject response;

    /**
     * The activity is read here, when the task is built, and the parser and database helper use it
     * later in the background.
     */
    public TaskBratanexTeamDriverListTabletResponse(FragmentBratanexTeamDriversTablet fragmentBratanexTeamDriversTablet, JSONObject response) {

        this.fragmentBratanexTeamDriversTablet = fragmentBratanexTeamDriversTablet;
        this.response = response;

        activity = this.fragmentBratanexTeamDriversTablet.getActivity();
    }

    @Override
    protected Boolean doInBackground(String... voids) {

        bratanexTeamDriversList = parseDriverList();
        return storeBratanexTeamDriverInDatabase();
    }

    @Override
    protected void onPostExecute(Boolean responseResult) {

        if (responseResult) {

            updateDriverList();
        } else {

            handleError();
        }
    }

    /**
     * Returns null when the response fails validation or parsing. The store step then reports
     * failure without touching the database.
     */
    private List<BratanexTeamDriver> parseDriverList() {

        BratanexTeamDriverParser bratanexTeamDriverParser = new BratanexTeamDriverParser(activity, response);
        boolean isValid = bratanexTeamDriverParser.isValidResponse();
        boolean parseSuccess = false;
        if (isValid) {

            parseSuccess = bratanexTeamDriverParser.parseResponse();
        }

        return (parseSuccess)
                ? bratanexTeamDriverParser.getBratanexTeamDriverList()
                : null;
    }

    /**
     * The table is cleared before inserting, so a success leaves exactly the newly parsed drivers.
     * The first failed insert stops the loop and returns false, and the rows inserted before it
     * stay in the table. An empty parsed list clears the table and still returns true.
     */
    private boolean storeBratanexTeamDriverInDatabase() {

        boolean driverStored;

        if (bratanexTeamDriversList == null) {

            return false;
        }

        databaseBratanexTeamDriver = new DatabaseBratanexTeamDriver(activity);
        boolean success = databaseBratanexTeamDriver.removeAll();
        if (!success) {
            return false;
        }

        for (BratanexTeamDriver bratanexTeamDriver : bratanexTeamDriversList) {

            driverStored = databaseBratanexTeamDriver.insertToDatabase(bratanexTeamDriver);
            if (!driverStored) {

                return false;
            }
        }

        return true;
    }

    private void updateDriverList() {

        // This is reached only after a successful store, so databaseBratanexTeamDriver has been
        // created.
        List<BratanexTeamDriver> bratanexTeamDriversList
                = databaseBratanexTeamDriver.getBratanexTeamDriversFromDatabase();
        fragmentBratanexTeamDriversTablet.updateBratanexTeamDriver(bratanexTeamDriversList);
    }

    private void handleError() {

        fragmentBratanexTeamDriversTablet.setErrorView();
    }
}
