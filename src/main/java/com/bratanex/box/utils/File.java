/*
 * Reads a text asset into one string: the asset stream is wrapped in a reader and a buffered
 * reader, and its lines are appended in order. Errors are logged, not thrown, so callers get
 * whatever text was read, or an empty string.
 */
package com.bratanex.box.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Class that manages files
 */

public final class File {

    private static final String DEBUG_TAG = "File";

    private File() {

    }

    /**
     * Returns a string with content of a file from assets folder.
     *
     * @param context   provided context
     * @param assetName provided asset name
     * @return content of a file from assets folder
     */
    public static String getFileFromAssets(@NonNull Context context, String assetName) {

        // A null context or a null or empty name skips all reading and yields the empty string
        // below.
        if ((context != null) && (!TextUtils.isEmpty(assetName))) {

            //Input stream
            InputStream inputStream = null;

            //Stream reader
            InputStreamReader streamReader = null;

            //Buffered reader
            BufferedReader bufferedReader = null;

            //String builder
            StringBuilder stringBuilder = new StringBuilder();

            try {

                inputStream = context.getResources().getAssets().open(assetName, Context.MODE_PRIVATE);
                streamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(streamReader);

                String currentLine;

                // readLine drops line terminators, so lines are joined with nothing between them:
                // an asset with lines "a" and "b" gives "ab".
                while ((currentLine = bufferedReader.readLine()) != null) {
                    stringBuilder.append(currentLine);
                }

            } catch (Exception e) {
                // Any failure, such as a missing asset, ends reading; the builder keeps the lines
                // already appended, and that partial text is returned.
                Log.e(DEBUG_TAG, e.toString());
            } finally {
                // Each close is null-checked because opening may fail before the later readers are
                // built.
                try {

                    if (streamReader != null) {
                        streamReader.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (Exception e) {
                    Log.e(DEBUG_TAG, e.toString());
                }
            }

            return stringBuilder.toString();
        }

        return "";
    }

}
