/*
 * Parses a breaking-news list on a background thread, replaces every stored row with it, and then
 * has the fragment show the list read back from the database. The databaseBreakingNews field is
 * set only while storing and is read in onPostExecute, so a true result means it is non-null. Any
 * exception thrown while parsing or storing is logged and counts as failure, which sends the
 * fragment to its error handler.
 */
package com.bratanex.box.async.breakingnews;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.bratanex.box.database.DatabaseBreakingNews;
import com.bratanex.box.objects.breakingnews.BreakingNews;
import com.bratanex.box.parsers.json.breakingnews.BreakingNewsParser;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNews;

import java.util.List;

import org.json.JSONObject;

public class TaskBreakingNewsListResponse extends AsyncTask<String, Integer, Boolean> {
	
	private static final String TAG = "TaskBreakingNewsList";
	
	private FragmentBreakingNews fragmentBreakingNews;
	private Activity activity;
	private JSONObject response;
	private List<BreakingNews> breakingNewsList;
	private DatabaseBreakingNews databaseBreakingNews;
	
	public TaskBreakingNewsListResponse(FragmentBreakingNews fragmentBreakingNews, JSONObject response) {
		this.fragmentBreakingNews = fragmentBreakingNews;
		this.response = response;
		activity = this.fragmentBreakingNews.getActivity();
	}

	@Override
	protected Boolean doInBackground(String... arg0) {
		try{
			// The parsed list is kept in a field because storeBreakingNewsInDatabase reads it from
			// there, not from a parameter.
			breakingNewsList = parseBreakingNewsListResponse(response);
			return storeBreakingNewsInDatabase();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
			return false;
		}
	}
	
	@Override
    protected void onPostExecute(Boolean result) {
		if(result)
			updateBreakingNewsList();
		else
			handleError();
	}
	
	private List<BreakingNews> parseBreakingNewsListResponse(JSONObject response) {
		BreakingNewsParser breakingNewsParser = new BreakingNewsParser(activity, response);
		if(breakingNewsParser.isValidResponse()) {
			if(breakingNewsParser.parseResponse()) {
				return breakingNewsParser.getBreakingNewsList();
			}
		}
		// A rejected response yields null. Storing then leaves the table as it is and reports
		// failure.
		return null;
	}
	
	private boolean storeBreakingNewsInDatabase() {
		if(breakingNewsList != null) {
			databaseBreakingNews = new DatabaseBreakingNews(activity);
			// Rows are inserted only if the old ones were all removed. If an insert fails partway,
			// the rows already inserted stay and the task reports failure.
			if(databaseBreakingNews.removeAll()) {
				for(BreakingNews breakingNews : breakingNewsList) {
					if(!databaseBreakingNews.insertToDatabase(breakingNews)) {
						return false;
					}
				}
				return true;
			}
		}
		return false;
	}
	
	private void updateBreakingNewsList() {
		// The view gets the rows read back from the database, not the list parsed from the
		// response.
		fragmentBreakingNews.updateBreakingNewsListView(databaseBreakingNews.getBreakingNewsFromDatabase());
	}
	
	private void handleError() {
		fragmentBreakingNews.handleErrorGettingBreakingNewsFromServer();
	}

}
