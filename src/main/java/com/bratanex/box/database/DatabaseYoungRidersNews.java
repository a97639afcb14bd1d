package com.bratanex.box.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bratanex.box.objects.youngriders.YoungRidersNews;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the young_riders_news table, which has the same columns as breaking_news. Each
 * call opens its own Dao.
 */
public class DatabaseYoungRidersNews {

    private Context mContext;

    public DatabaseYoungRidersNews(Context context) {
        mContext = context;
    }

    /**
     * Method to insert a young riders news into the database
     * @param youngRidersNews object to insert
     */
    public boolean insertToDatabase(YoungRidersNews youngRidersNews) {

        Dao dao = new Dao(mContext);
        // Set on both branches, and the Dao is closed on both.
        boolean operationResult;

        if (dao.openWriteMode()){

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put("id", youngRidersNews.getId());
            values.put("title", youngRidersNews.getTitle());
            values.put("category", youngRidersNews.getCategory());
            values.put("picture_url", youngRidersNews.getPictureUrl());
            values.put("picture_phone_url", youngRidersNews.getPicturePhoneUrl());
            values.put("date", youngRidersNews.getDate());

            SQLiteDatabase database = dao.getDatabase();

            // insertWithOnConflict returns the new row id, or -1 when the insert fails.
            long errorValue = -1;
            // young_riders_news declares no unique column, so REPLACE never finds a conflict.
            // Inserting the same id twice stores two rows, and removeAll is the only method here
            // that drops older rows.
            operationResult = errorValue != database.insertWithOnConflict("young_riders_news", null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);

            dao.close();

        } else {
            operationResult = false;
            dao.close();
        }

        return operationResult;
    }

    /**
     * Method to delete all the YoungRidersNews from the Database
     * @return operation success
     */
    public boolean removeAll() {

        boolean result;
        Dao dao = new Dao(mContext);

        // Returns false only when write mode cannot be opened; the number of deleted rows is not
        // checked.
        if (dao.openWriteMode()) {
            SQLiteDatabase database = dao.getDatabase();

            database.delete("young_riders_news", null, null);
            result = true;
            dao.close();
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Method for getting a list of YoungRidersNews from the database
     * @return list
     */
    public List<YoungRidersNews> getYoungRidersNewsFromDatabase() {

        // The list is empty, not null, when the table has no rows or the database cannot be opened
        // for reading.
        List<YoungRidersNews> youngRidersNews = new ArrayList<>();
        Dao dao = new Dao(mContext);

        if (dao.openReadMode()) {
            SQLiteDatabase database = dao.getDatabase();

            YoungRidersNews news;

            // Specify which columns to return.
            String[] projection = {
                    "id",
                    "title",
                    "category",
                    "picture_url",
                    "picture_phone_url",
                    "date"
            };

            // Get all the values
            String selection = null;
            String[] selectionArgs = null;
            String orderBy = null;
            String groupBy = null;

            // Create cursor.
            Cursor cursor = database.query(
                    "young_riders_news",
                    projection,
                    selection,
                    selectionArgs,
                    groupBy,
                    null,
                    orderBy
            );

            // Iterate all the young riders news
            if (cursor.moveToFirst()) {
                // With no orderBy, rows come back in whatever order SQLite returns them, so the
                // list is not sorted by date.
                do {
                    news = cursorToYoungRidersNews(cursor);
                    if (news != null) {
                        //Add the object to the list
                        youngRidersNews.add(news);
                    }

                } while (cursor.moveToNext());
            }

            //Close cursor and database
            cursor.close();
            dao.close();
        }

        return youngRidersNews;
    }

    /**
     * Method to get a YoungRidersNews from the cursor
     * @param cursor
     * @return YoungRidersNews
     */
    private YoungRidersNews cursorToYoungRidersNews(Cursor cursor) {

        YoungRidersNews news = new YoungRidersNews();
        // These column names must match the projection above and the young_riders_news schema in
        // SQLHelper.
        news.setId(cursor.getInt(cursor.getColumnIndex("id")));
        news.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        news.setCategory(cursor.getString(cursor.getColumnIndex("category")));
        news.setPictureUrl(cursor.getString(cursor.getColumnIndex("picture_url")));
        news.setPicturePhoneUrl(cursor.getString(cursor.getColumnIndex("picture_phone_url")));
        news.setDate(cursor.getString(cursor.getColumnIndex("date")));

        return news;
    }

}
