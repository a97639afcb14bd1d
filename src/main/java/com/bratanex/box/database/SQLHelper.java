/*
 * Defines the on-device SQLite schema for the six cached tables and rebuilds it when the version
 * changes. SQLiteOpenHelper calls onCreate when the file is first created and onUpgrade when
 * DATABASE_VERSION is higher than the stored version. onUpgrade drops every table and recreates
 * them through onCreate, so all cached rows are lost on an upgrade.
 */
package com.bratanex.box.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the BoxBratanex.db schema used by the Database* classes. Table and column names here must
 * match the strings those classes use.
 */
public class SQLHelper extends SQLiteOpenHelper {

    /** Database version */
    private static final int DATABASE_VERSION = 2;

    /** Database name on the device */
    private static final String DATABASE_NAME = "BoxBratanex.db";

    /**
     * The trailing space is needed because table names are appended directly to this prefix.
     */
    private static final String DROP_TABLE_IF_EXIST = "DROP TABLE IF EXISTS ";

    public SQLHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each statement uses IF NOT EXISTS, so running this loop on a database that already has
        // some tables only adds the missing ones.
        for (String databaseTableCreationQuery : getDatabaseTableCreationQueries()) {
            db.execSQL(databaseTableCreationQuery);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This list must name every table created below, or an old copy of an unlisted table
        // survives the upgrade with its old columns.
        String[] tableNames = {"breaking_news", "breaking_news_championship", "bratanex_team_driver",
                "moto_gp_schedule_circuits", "moto_gp_schedule_contest", "young_riders_news"};
        for (String tableName : tableNames) {
            db.execSQL(DROP_TABLE_IF_EXIST + tableName);
        }
        onCreate(db);
    }

    /**
     * Only breaking_news_championship declares a primary key; the other tables have no unique
     * column, so replace-on-conflict inserts into them add duplicate rows instead of updating.
     */
    private String[] getDatabaseTableCreationQueries() {
        return new String[] {
                "CREATE TABLE IF NOT EXISTS breaking_news (id INTEGER ,title TEXT ,category TEXT ,picture_url TEXT ,picture_phone_url TEXT ,date TEXT  );",
                "CREATE TABLE IF NOT EXISTS breaking_news_championship (id TEXT PRIMARY KEY,country_code TEXT ,status TEXT ,start_date TEXT ,start_time TEXT ,circuit TEXT ,schedule TEXT ,results TEXT ,lap_info TEXT ,lap_comments TEXT  );",
                "CREATE TABLE IF NOT EXISTS bratanex_team_driver (driver_id TEXT ,driver_name TEXT ,driver_surname TEXT ,driver_points INTEGER ,driver_position INTEGER ,driver_points_unit TEXT ,driver_championship_type TEXT ,driver_championship_year TEXT ,driver_picture_url TEXT ,driver_picture_vertical_url TEXT ,driver_info_url TEXT  );",
                "CREATE TABLE IF NOT EXISTS moto_gp_schedule_circuits (moto_gp_championship_id TEXT ,moto_gp_date TEXT ,moto_gp_schedule_day INTEGER  );",
                "CREATE TABLE IF NOT EXISTS moto_gp_schedule_contest (moto_gp_schedule_category TEXT ,moto_gp_schedule_contest TEXT ,moto_gp_schedule_time TEXT ,moto_gp_schedule_schedule_day INTEGER ,moto_gp_schedule_championship_id TEXT  );",
                "CREATE TABLE IF NOT EXISTS young_riders_news (id INTEGER ,title TEXT ,category TEXT ,picture_url TEXT ,picture_phone_url TEXT ,date TEXT  );"
        };
    }
}
