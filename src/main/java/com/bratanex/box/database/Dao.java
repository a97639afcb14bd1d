package com.bratanex.box.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens BoxBratanex.db through SQLHelper for one read or write session. openReadMode and
 * openWriteMode return false when the database cannot be opened; close may be called either way.
 */
public class Dao {

    private final SQLHelper sqlHelper;
    private SQLiteDatabase database;

    public Dao(Context context) {
        sqlHelper = new SQLHelper(context);
    }

    public boolean openReadMode() {
        try {
            database = sqlHelper.getReadableDatabase();
        } catch (SQLException e) {
            database = null;
        }
        return database != null;
    }

    public boolean openWriteMode() {
        try {
            database = sqlHelper.getWritableDatabase();
        } catch (SQLException e) {
            database = null;
        }
        return database != null;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void close() {
        sqlHelper.close();
        database = null;
    }
}
