package com.bratanex.box.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bratanex.box.objects.repsolteam.BratanexTeamDriver;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes bratanex_team_driver. Each call opens its own Dao, so no connection is held
 * between calls.
 */
public class DatabaseBratanexTeamDriver {

    private Context mContext;

    public DatabaseBratanexTeamDriver(Context context) {
        mContext = context;
    }

    /**
     * Method to insert a bratanexTeamDriver into the database
     * @param bratanexTeamDriver object to insert
     */
    public boolean insertToDatabase(BratanexTeamDriver bratanexTeamDriver) {

        Dao dao = new Dao(mContext);
        // Set on both branches, and the Dao is closed on both.
        boolean operationResult;

        if (dao.openWriteMode()){

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put("driver_id", bratanexTeamDriver.getId());
            values.put("driver_name", bratanexTeamDriver.getName());
            values.put("driver_surname", bratanexTeamDriver.getSurname());
            values.put("driver_points", bratanexTeamDriver.getPoints());
            values.put("driver_position", bratanexTeamDriver.getPosition());
            values.put("driver_points_unit", bratanexTeamDriver.getPointsUnit());
            values.put("driver_championship_type", bratanexTeamDriver.getChampionshipType());
            values.put("driver_championship_year", bratanexTeamDriver.getChampionshipYear());
            values.put("driver_picture_url", bratanexTeamDriver.getPictureUrl());
            values.put("driver_picture_vertical_url", bratanexTeamDriver.getPictureVerticalUrl());
            values.put("driver_info_url", bratanexTeamDriver.getInfoUrl());

            SQLiteDatabase database = dao.getDatabase();

            long errorValue = -1;
            // bratanex_team_driver declares no unique column, so REPLACE never finds a conflict.
            // Inserting the same driver_id twice stores two rows, and removeAll is the only method
            // here that drops older rows.
            operationResult = errorValue != database.insertWithOnConflict("bratanex_team_driver", null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);

            dao.close();

        } else {
            operationResult = false;
            dao.close();
        }

        return operationResult;
    }

    /**
     * Method to delete all the bratanexTeamDriver from the Database
     * @return operation success
     */
    public boolean removeAll() {

        boolean result;
        Dao dao = new Dao(mContext);

        // Returns false only when write mode cannot be opened; the number of deleted rows is not
        // checked.
        if (dao.openWriteMode()) {
            SQLiteDatabase database = dao.getDatabase();

            database.delete("bratanex_team_driver", null, null);
            result = true;
            dao.close();
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Method for getting a list of bratanexTeamDriver from the database
     * @return list
     */
    public List<BratanexTeamDriver> getBratanexTeamDriversFromDatabase() {

        // The list is empty, not null, when the table has no rows or the database cannot be opened
        // for reading.
        List<BratanexTeamDriver> bratanexTeamDrivers = new ArrayList<>();
        Dao dao = new Dao(mContext);

        if (dao.openReadMode()) {
            SQLiteDatabase database = dao.getDatabase();

            BratanexTeamDriver bratanexTeamDriver;

            // Specify which columns to return.
            String[] projection = {
                    "driver_id",
                    "driver_name",
                    "driver_surname",
                    "driver_points",
                    "driver_position",
                    "driver_points_unit",
                    "driver_championship_type",
                    "driver_championship_year",
                    "driver_picture_url",
                    "driver_picture_vertical_url",
                    "driver_info_url"
            };

            // Get all the values
            String selection = null;
            String[] selectionArgs = null;
            String orderBy = null;
            String groupBy = null;

            // Create cursor.
            Cursor cursor = database.query(
                    "bratanex_team_driver",
                    projection,
                    selection,
                    selectionArgs,
                    groupBy,
                    null,
                    orderBy
            );

            // Iterate all the bratanexTeamDrivers
            if (cursor.moveToFirst()) {
                // With no orderBy, rows are not sorted by driver_position or driver_points. Sort
                // the list after reading if order matters.
                do {
                    bratanexTeamDriver = cursorToBratanexTeamDrivers(cursor);
                    if (bratanexTeamDriver != null) {
                        //Add the object to the list
                        bratanexTeamDrivers.add(bratanexTeamDriver);
                    }

                } while (cursor.moveToNext());
            }

            //Close cursor and database
            cursor.close();
            dao.close();
        }

        return bratanexTeamDrivers;
    }

    /**
     * Method to get a BratanexTeamDriver from the cursor
     * @param cursor
     * @return BratanexTeamDriver
     */
    private BratanexTeamDriver cursorToBratanexTeamDrivers(Cursor cursor) {

        BratanexTeamDriver bratanexTeamDriver = new BratanexTeamDriver();
        // driver_id is read as a String to match its TEXT column, even though other tables use
        // INTEGER ids.
        bratanexTeamDriver.setId(cursor.getString(cursor.getColumnIndex("driver_id")));
        bratanexTeamDriver.setName(cursor.getString(cursor.getColumnIndex("driver_name")));
        bratanexTeamDriver.setSurname(cursor.getString(cursor.getColumnIndex("driver_surname")));
        // driver_points and driver_position are INTEGER columns, so they are read with getInt.
        bratanexTeamDriver.setPoints(cursor.getInt(cursor.getColumnIndex("driver_points")));
        bratanexTeamDriver.setPosition(cursor.getInt(cursor.getColumnIndex("driver_position")));
        bratanexTeamDriver.setPointsUnit(cursor.getString(cursor.getColumnIndex("driver_points_unit")));
        bratanexTeamDriver.setChampionshipType(cursor.getString(cursor.getColumnIndex("driver_championship_type")));
        // driver_championship_year is declared TEXT in SQLHelper. getInt has SQLite convert stored
        // text such as "2019" to 2019.
        bratanexTeamDriver.setChampionshipYear(cursor.getInt(cursor.getColumnIndex("driver_championship_year")));
        bratanexTeamDriver.setPictureUrl(cursor.getString(cursor.getColumnIndex("driver_picture_url")));
        bratanexTeamDriver.setPictureVerticalUrl(cursor.getString(cursor.getColumnIndex("driver_picture_vertical_url")));
        bratanexTeamDriver.setInfoUrl(cursor.getString(cursor.getColumnIndex("driver_info_url")));

        return bratanexTeamDriver;
    }
}
