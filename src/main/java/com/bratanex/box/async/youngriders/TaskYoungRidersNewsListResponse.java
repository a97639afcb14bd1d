/*
 * Parses a young-riders news list response in the background, replaces every stored news row with
 * the parsed items, and on the UI thread gives the fragment the list read back from
 * DatabaseYoungRidersNews. The parse and store steps share the parsed list through a field. The
 * database helper created while storing is reused by updateYoungRidersNewsList, which runs only
 * when storing returned true. Any failure ends in handleErrorGettingYoungRidersNewsFromServer.
 */
package com.bratanex.box.async.youngriders;

import android.app.Activity;
import android.os.AsyncTask;

import com.bratanex.box.database.DatabaseYoungRidersNews;
import com.bratanex.box.objects.youngriders.YoungRidersNews;
import com.bratanex.box.parsers.json.youngriders.YoungRidersNewsParser;
import com.bratanex.box.ui.fragments.youngriders.FragmentYoungRiders;

import java.util.List;

import org.json.JSONObject;

public class TaskYoungRidersNewsListResponse extends AsyncTask<String, Integer, Boolean> {

    private Activity activity;

    private DatabaseYoungRidersNews databaseYoungRidersNews;

    private List<YoungRidersNews> youngRidersNewsList;

    private FragmentYoungRiders fragmentYoungRiders;
    private JSONObject response;

    /**
     * The activity is read here, when the task is built, and the parser and database helper use it
     * later on the background thread.
     */
    public TaskYoungRidersNewsListResponse(FragmentYoungRiders fragmentYoungRiders, JSONObject response) {

        this.fragmentYoungRiders = fragmentYoungRiders;
        this.response = response;
        activity = this.fragmentYoungRiders.getActivity();
    }

    @Override
    protected Boolean doInBackground(String... voids) {

        youngRidersNewsList = parseYoungRidersNewsListResponse(response);
        return storeYoungRidersNewsInDatabase();
    }

    @Override
    protected void onPostExecute(Boolean responseResult) {

        if (responseResult) {
            updateYoungRidersNewsList();
        } else {
            handleError();
        }
    }

    /**
     * Returns null for an invalid or unparsable response, so the stored news is kept and the
     * error is reported.
     */
    private List<YoungRidersNews> parseYoungRidersNewsListResponse(JSONObject response) {

        List<YoungRidersNews> youngRidersNewsList = null;

        YoungRidersNewsParser youngRidersNewsParser = new YoungRidersNewsParser(activity, response);
        boolean isValid = youngRidersNewsParser.isValidResponse();
        boolean parseSuccess = false;
        if (isValid) {
            parseSuccess = youngRidersNewsParser.parseResponse();
        }

        if (parseSuccess) {

            youngRidersNewsList = youngRidersNewsParser.getYoungRidersNewsList();
        } else {

            youngRidersNewsList = null;
        }

        return youngRidersNewsList;
    }

    /**
     * storedInDatabase starts as true, and each failure path sets it to false: a null list, a
     * failed removeAll, or the first failed insert. A failed insert ends the loop and leaves the
     * earlier inserts in the table. An empty parsed list clears the table and still returns true.
     */
    private boolean storeYoungRidersNewsInDatabase() {

        boolean storedInDatabase = true;

        if (youngRidersNewsList != null) {

            databaseYoungRidersNews = new DatabaseYoungRidersNews(activity);

            boolean deleted = databaseYoungRidersNews.removeAll();
            if (deleted) {

                boolean storedYoungRidersNews;
                for (YoungRidersNews youngRidersNews : youngRidersNewsList) {
                    storedYoungRidersNews = databaseYoungRidersNews.insertToDatabase(youngRidersNews);
                    if (!storedYoungRidersNews) {

                        storedInDatabase = false;
                        break;
                    }
                }
            } else {
                storedInDatabase = false;
            }
        } else {

            storedInDatabase = false;
        }

        return storedInDatabase;
    }

    private void updateYoungRidersNewsList() {
        // A true result means databaseYoungRidersNews was created in storeYoungRidersNewsInDatabase.
        // The list shown is read back from the database.
        List<YoungRidersNews> youngRidersNewsList = databaseYoungRidersNews.getYoungRidersNewsFromDatabase();
        fragmentYoungRiders.updateYoungRidersNewsListView(youngRidersNewsList);
    }

    /**
     * Parse failures and storage failures both reach this method, and it does not tell them apart.
     */
    private void handleError() {

        fragmentYoungRiders.handleErrorGettingYoungRidersNewsFromServer();
    }

}
