/*
 * Stores and loads a single championship record in the breaking_news_championship table. Every
 * public method creates a new Dao from the stored Context, opens it in write or read mode, runs
 * one statement and closes it, so no connection outlives a call. Writes keep the first row stored
 * for a given id, and reads rebuild a BreakingNewsChampionship from the first row the query
 * returns, or give null.
 */
package com.bratanex.box.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bratanex.box.objects.breakingnews.BreakingNewsChampionship;

public class DatabaseBreakingNewsChampionship {

    /**
     * Kept only to build a fresh Dao inside each method; no other state is shared between calls.
     */
    private Context mContext;

    public DatabaseBreakingNewsChampionship(Context context) {
        mContext = context;
    }

    /**
     * Method to insert a breaking news championship into the database
     * @param championship object to insert
     */
    public boolean insertToDatabase(BreakingNewsChampionship championship) {

        Dao dao = new Dao(mContext);
        // Starts false so a failed open falls straight through to a false result without another
        // branch.
        boolean operationResult = false;

        if (dao.openWriteMode()){

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put("id", championship.getId());
            values.put("country_code", championship.getCountryCode());
            values.put("status", championship.getStatus());
            values.put("start_date", championship.getStartDate());
            values.put("start_time", championship.getStartTime());
            values.put("circuit", championship.getCircuit());
            values.put("schedule", championship.getSchedule());
            values.put("results", championship.getResults());
            values.put("lap_info", championship.getLapInfo());
            values.put("lap_comments", championship.getLapComments());

            SQLiteDatabase database = dao.getDatabase();

            long errorValue = -1;
            // The table declares id as its primary key, so CONFLICT_IGNORE leaves the stored row
            // untouched when the id already exists; to overwrite a record, call removeAll first
            // and then insert.
            operationResult = errorValue != database.insertWithOnConflict(
                    "breaking_news_championship", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }

        // Runs on both paths, after a successful or a failed open.
        dao.close();

        return operationResult;
    }

    /**
     * Method to delete all the BreakingNewsChampionship from the Database
     * @return operation success
     */
    public boolean removeAll() {

        boolean result;
        Dao dao = new Dao(mContext);

        if (dao.openWriteMode()) {
            SQLiteDatabase database = dao.getDatabase();

            // A null where clause deletes every row; the deleted row count is not checked, so an
            // empty table still yields true.
            database.delete("breaking_news_championship", null, null);
            result = true;
            dao.close();
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Method for getting the BreakingNewsChampionship from the database
     * @return championship || null if there is none
     */
    public BreakingNewsChampionship getBreakingNewsChampionshipFromDatabase() {

        Dao dao = new Dao(mContext);
        // Stays null when the database cannot be opened or the table has no rows.
        BreakingNewsChampionship championship = null;

        if (dao.openReadMode()) {
            SQLiteDatabase database = dao.getDatabase();

            // Specify which columns to return.
            String[] projection = {
                    "id",
                    "country_code",
                    "status",
                    "start_date",
                    "start_time",
                    "circuit",
                    "schedule",
                    "results",
                    "lap_info",
                    "lap_comments"
            };

            // Get all the values
            String selection = null;
            String[] selectionArgs = null;
            String orderBy = null;
            String groupBy = null;

            // Create cursor.
            Cursor cursor = database.query(
                    "breaking_news_championship",
                    projection,
                    selection,
                    selectionArgs,
                    groupBy,
                    null,
                    orderBy
            );

            // Read the first row only
            if (cursor.moveToFirst()) {
                // No ORDER BY is given, so when several ids are stored the row read here is
                // whichever one SQLite returns first.
                championship = cursorToBreakingNewsChampionship(cursor);
            }

            //Close cursor and database
            cursor.close();
            dao.close();
        }

        return championship;
    }

    /**
     * Method to get a BreakingNewsChampionship from the cursor
     * @param cursor
     * @return BreakingNewsChampionship
     */
    private BreakingNewsChampionship cursorToBreakingNewsChampionship(Cursor cursor) {

        // Each column is looked up by name, so every name read below must appear in the
        // projection; id is stored as TEXT and read back as a string.
        BreakingNewsChampionship championship = new BreakingNewsChampionship();
        championship.setId(cursor.getString(cursor.getColumnIndex("id")));
        championship.setCountryCode(cursor.getString(cursor.getColumnIndex("country_code")));
        championship.setStatus(cursor.getString(cursor.getColumnIndex("status")));
        championship.setStartDate(cursor.getString(cursor.getColumnIndex("start_date")));
        championship.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
        championship.setCircuit(cursor.getString(cursor.getColumnIndex("circuit")));
        championship.setSchedule(cursor.getString(cursor.getColumnIndex("schedule")));
        championship.setResults(cursor.getString(cursor.getColumnIndex("results")));
        championship.setLapInfo(cursor.getString(cursor.getColumnIndex("lap_info")));
        championship.setLapComments(cursor.getString(cursor.getColumnIndex("lap_comments")));

        // Every field is copied from the row as it stands, so a NULL column value comes back as a
        // null string.
        return championship;
    }

}
