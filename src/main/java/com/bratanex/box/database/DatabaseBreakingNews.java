package com.bratanex.box.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bratanex.box.objects.breakingnews.BreakingNews;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the breaking_news table. Each call opens its own Dao, so no connection is held
 * between calls.
 */
public class DatabaseBreakingNews {

    private Context mContext;

    public DatabaseBreakingNews(Context context) {
        mContext = context;
    }

    /**
     * Method to insert a breaking news into the database
     * @param breakingNews object to insert
     */
    public boolean insertToDatabase(BreakingNews breakingNews) {

        // Both branches below close this Dao before returning.
        Dao dao = new Dao(mContext);
        boolean operationResult;

        if (dao.openWriteMode()){

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put("id", breakingNews.getId());
            values.put("title", breakingNews.getTitle());
            values.put("category", breakingNews.getCategory());
            values.put("picture_url", breakingNews.getPictureUrl());
            values.put("picture_phone_url", breakingNews.getPicturePhoneUrl());
            values.put("date", breakingNews.getDate());

            SQLiteDatabase database = dao.getDatabase();

            // insertWithOnConflict returns the new row id, or -1 when the insert fails.
            long errorValue = -1;
            // breaking_news declares no unique column, so REPLACE never finds a conflict.
            // Inserting the same id twice stores two rows, and removeAll is the only method here
            // that drops older rows.
            operationResult = errorValue != database.insertWithOnConflict("breaking_news", null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);

            dao.close();

        } else {
            operationResult = false;
            dao.close();
        }

        return operationResult;
    }

    /**
     * Method to delete all the BreakingNews from the Database
     * @return operation success
     */
    public boolean removeAll() {

        boolean result;
        Dao dao = new Dao(mContext);

        // Returns false only when write mode cannot be opened; the number of deleted rows is not
        // checked.
        if (dao.openWriteMode()) {
            SQLiteDatabase database = dao.getDatabase();

            database.delete("breaking_news", null, null);
            result = true;
            dao.close();
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Method for getting a list of BreakingNews from the database
     * @return list
     */
    public List<BreakingNews> getBreakingNewsFromDatabase() {

        // The list is empty, not null, when the table has no rows or the database cannot be opened
        // for reading.
        List<BreakingNews> breakingNewsList = new ArrayList<>();
        Dao dao = new Dao(mContext);

        if (dao.openReadMode()) {
            SQLiteDatabase database = dao.getDatabase();

            BreakingNews breakingNews;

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
                    "breaking_news",
                    projection,
                    selection,
                    selectionArgs,
                    groupBy,
                    null,
                    orderBy
            );

            // Iterate all the breaking news
            if (cursor.moveToFirst()) {
                // With no orderBy, rows come back in whatever order SQLite returns them, so the
                // list is not sorted by date.
                do {
                    breakingNews = cursorToBreakingNews(cursor);
                    if (breakingNews != null) {
                        //Add the object to the list
                        breakingNewsList.add(breakingNews);
                    }

                } while (cursor.moveToNext());
            }

            //Close cursor and database
            cursor.close();
            dao.close();
        }

        return breakingNewsList;
    }

    /**
     * Method to get a BreakingNews from the cursor
     * @param cursor
     * @return BreakingNews
     */
    private BreakingNews cursorToBreakingNews(Cursor cursor) {

        BreakingNews breakingNews = new BreakingNews();
        // These column names must match the projection above and the schema in SQLHelper, because
        // getColumnIndex returns -1 for a name it does not know.
        breakingNews.setId(cursor.getInt(cursor.getColumnIndex("id")));
        breakingNews.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        breakingNews.setCategory(cursor.getString(cursor.getColumnIndex("category")));
        breakingNews.setPictureUrl(cursor.getString(cursor.getColumnIndex("picture_url")));
        breakingNews.setPicturePhoneUrl(cursor.getString(cursor.getColumnIndex("picture_phone_url")));
        breakingNews.setDate(cursor.getString(cursor.getColumnIndex("date")));

        return breakingNews;
    }
}
