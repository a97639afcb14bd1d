/*
 * Parses the team driver list from a JSON response off the UI thread and replaces the stored
 * drivers in DatabaseBratanexTeamDriver with the parsed ones. FragmentBratanexTeamDrivers is then
 * shown the drivers as read back from that database. Success depends on the parse and on every
 * database step. A null list, a failed clear or any failed insert makes doInBackground return
 * false, and onPostExecute then only logs an error.
 */
package com.bratanex.box.async.repsolteam;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.bratanex.box.database.DatabaseBratanexTeamDriver;
import com.bratanex.box.objects.repsolteam.BratanexTeamDriver;
import com.bratanex.box.parsers.json.repsolteam.BratanexTeamDriverParser;
import com.bratanex.box.ui.fragments.repsolteam.FragmentBratanexTeamDrivers;

import java.util.List;

import org.json.JSONObject;

public class TaskBratanexTeamDriverListResponse extends AsyncTask<String, Integer, Boolean> {

	private final static String DEBUG = "TaskBratanex";
	private Activity activity;
	private JSONObject response;
	private DatabaseBratanexTeamDriver databaseBratanexTeamDriver;
	private List<BratanexTeamDriver> bratanexTeamDriversList;
	private FragmentBratanexTeamDrivers fragmentBratanexTeamDrivers;

	public TaskBratanexTeamDriverListResponse(FragmentBratanexTeamDrivers fragmentBratanexTeamDrivers,
			JSONObject response) {
		this.fragmentBratanexTeamDrivers = fragmentBratanexTeamDrivers;
		this.response = response;
		this.activity = this.fragmentBratanexTeamDrivers.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		this.bratanexTeamDriversList = parseDriverList();
		// The result is the store outcome, which already returns false for a null parse result.
		return storeBratanexTeamDriverInDatabase();
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			updateDriverList();
		} else {
			handleError();
		}
	}

	private List<BratanexTeamDriver> parseDriverList() {
		BratanexTeamDriverParser bratanexTeamDriverParser = new BratanexTeamDriverParser(activity, response);
		if (bratanexTeamDriverParser.isValidResponse()) {
			if (bratanexTeamDriverParser.parseResponse()) {
				return bratanexTeamDriverParser.getBratanexTeamDriverList();
			}
		}
		return null;
	}
	
	private boolean storeBratanexTeamDriverInDatabase() {
		if (bratanexTeamDriversList != null) {
			// The database helper is created only on this path. updateDriverList relies on
			// it and only runs after a true result.
			this.databaseBratanexTeamDriver = new DatabaseBratanexTeamDriver(activity);
			// Clears every stored driver before inserting, so the table ends up holding the new
			// list rather than the new rows added to the old ones.
			if (this.databaseBratanexTeamDriver.removeAll()) {
				for (BratanexTeamDriver bratanexTeamDriver : bratanexTeamDriversList) {
					// The first failed insert stops the loop and returns false; the earlier clear
					// and the rows already inserted are not undone.
					if (!this.databaseBratanexTeamDriver.insertToDatabase(bratanexTeamDriver)) {
						return false;
					}
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	private void updateDriverList() {
		// The fragment gets the drivers as read back from the database, not the parsed list held
		// in memory.
		fragmentBratanexTeamDrivers.updateBratanexTeamDriver(this.databaseBratanexTeamDriver.getBratanexTeamDriversFromDatabase());
	}

	private void handleError() {
		// The fragment is not told about the failure; the only effect is a log entry tagged with
		// DEBUG.
		Log.e(DEBUG, "Task error");
	}

}
