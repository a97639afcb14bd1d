package com.bratanex.box.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipSchedule;

/**
 * Reads and writes moto_gp_schedule_circuits, one row per schedule day. Lookups go by
 * moto_gp_schedule_day.
 */
public class DatabaseMotoGpScheduleCircuits {

    private Context mContext;

    public DatabaseMotoGpScheduleCircuits(Context context) {
        mContext = context;
    }

    /**
     * Method to insert a moto GP circuit schedule into the database
     * @param circuits object to insert
     */
    public boolean insertToDatabase(BreakingNewsChampionshipSchedule circuits) {

        Dao dao = new Dao(mContext);
        // Set on both branches, and the Dao is closed on both.
        boolean operationResult;

        if (dao.openWriteMode()){

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put("moto_gp_championship_id", circuits.getChampionshipId());
            values.put("moto_gp_date", circuits.getDate());
            values.put("moto_gp_schedule_day", circuits.getScheduleDay());

            SQLiteDatabase database = dao.getDatabase();

            long errorValue = -1;
            // The table declares no key, so REPLACE finds no conflict. Each insert adds a row,
            // even for a day that is already stored.
            operationResult = errorValue != database.insertWithOnConflict(
                    "moto_gp_schedule_circuits", null, values, SQLiteDatabase.CONFLICT_REPLACE);

            dao.close();

        } else {
            operationResult = false;
            dao.close();
        }

        return operationResult;
    }

    /**
     * Method for getting moto GP circuits from the database
     * @return BreakingNewsChampionshipSchedule || null if there is none
     */
    public BreakingNewsChampionshipSchedule getMotoGpScheduleCircuits() {

        Dao dao = new Dao(mContext);
        // Stays null when the table is empty or the database cannot be opened for reading.
        BreakingNewsChampionshipSchedule circuits = null;

        if (dao.openReadMode()) {
            SQLiteDatabase database = dao.getDatabase();


            // Specify which columns to return.
            String[] projection = {
                    "moto_gp_championship_id",
                    "moto_gp_date",
                    "moto_gp_schedule_day"
            };

            // Get all the values
            String selection = null;
            String[] selectionArgs = null;
            String orderBy = null;
            String groupBy = null;

            // Create cursor.
            Cursor cursor = database.query(
                    "moto_gp_schedule_circuits",
                    projection,
                    selection,
                    selectionArgs,
                    groupBy,
                    null,
                    orderBy
            );

            // Read the first row only
            if (cursor.moveToFirst()) {
                // Only one schedule is returned even when the table holds a row for each day. With
                // no orderBy, which row that is depends on SQLite.
                circuits = cursorToMotoGpScheduleCircuits(cursor);
            }

            //Close cursor and database
            cursor.close();
            dao.close();
        }

        return circuits;
    }

    /**
     * Method for getting moto GP circuit date from the database
     * @return String
     */
    public String getMotoGpScheduleCircuitsDate(int day) {

        // An empty string is returned both when no row matches the day and when the database
        // cannot be opened, so callers cannot tell the two apart.
        String date = "";
        Dao dao = new Dao(mContext);

        if (dao.openReadMode()) {
            SQLiteDatabase database = dao.getDatabase();


            // Specify which columns to return.
            String[] projection = {
                    "moto_gp_date"
            };

            // Filter by schedule day
            String selection = "moto_gp_schedule_day=?";
            // The day is bound as text, so 3 becomes "3". Because moto_gp_schedule_day has INTEGER
            // affinity, SQLite converts the argument and compares it as the number 3.
            String[] selectionArgs = {String.valueOf(day)};
            String orderBy = null;
            String groupBy = null;

            // Create cursor.
            Cursor cursor = database.query(
                    "moto_gp_schedule_circuits",
                    projection,
                    selection,
                    selectionArgs,
                    groupBy,
                    null,
                    orderBy
            );

            // Read the first row only
            if (cursor.moveToFirst()) {
                // If several rows share the same day, the first row SQLite returns is used.
                date = cursor.getString(cursor.getColumnIndex("moto_gp_date"));
            }

            //Close cursor and database
            cursor.close();
            dao.close();
        }

        return date;
    }

    /**
     * Method to get a BreakingNewsChampionshipSchedule from the cursor
     * @param cursor
     * @return BreakingNewsChampionshipSchedule
     */
    private BreakingNewsChampionshipSchedule cursorToMotoGpScheduleCircuits(Cursor cursor) {

        BreakingNewsChampionshipSchedule championship = new BreakingNewsChampionshipSchedule();
        championship.setChampionshipId(cursor.getString(cursor.getColumnIndex("moto_gp_championship_id")));
        championship.setDate(cursor.getString(cursor.getColumnIndex("moto_gp_date")));
        // moto_gp_schedule_day is an INTEGER column, so it is read with getInt.
        championship.setScheduleDay(cursor.getInt(cursor.getColumnIndex("moto_gp_schedule_day")));

        return championship;
    }

}
