package com.bratanex.box.com;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.calrobex.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the file at the first execute argument into the boxBratanex folder on external storage,
 * shows a horizontal progress dialog while it runs, then adds the saved file to the media store.
 */
public class DownloadFile extends AsyncTask<String, Integer, Long> {

    private static final String DEBUG = "DownloadFile";

    private Activity activity;
    private Context context;
    private ProgressDialog mProgressDialog;
    private String wallpaperUrl;

    /**
     * The dialog is built here against the given activity. wallpaperUrl only sets the saved file's
     * name and the MIME type; the bytes come from the URL passed to execute.
     */
    public DownloadFile(Activity activity, Context context, String wallpaperUrl) {
        this.activity = activity;
        this.context = context;
        this.mProgressDialog = new ProgressDialog(activity);
        this.wallpaperUrl = wallpaperUrl;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog.setMessage(activity.getString(R.string.downloading));
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setMax(100);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.show();
    }

    @Override
    protected Long doInBackground(String... strings) {
        long count = 0;
        long total = 0;
        try {
            URL url = new URL(strings[0]);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            // The file keeps the wallpaper's own name, so for ".../a.jpg" it is written as
            // boxBratanex/a.jpg.
            String fileName = wallpaperUrl.substring(wallpaperUrl.lastIndexOf("/") + 1);

            int length = urlConnection.getContentLength();
            String folderPath = Environment.getExternalStorageDirectory()
                    + "/boxBratanex/";
            File folder = new File(folderPath);
            // mkdir creates only the last folder, so external storage itself must already exist.
            if (!folder.exists()) {
                folder.mkdir();
            }

            InputStream inputStream = new BufferedInputStream(url.openStream());
            OutputStream outputStream = new FileOutputStream(folderPath + fileName);

            byte data[] = new byte[1024];
            while ((count = inputStream.read(data)) != -1) {
                total = total + count;
                // Progress is a percentage of the reported length; for example, 51200 of 102400
                // bytes gives 50. Without a reported length, 100 is published once the file is read.
                if (length > 0)
                    publishProgress((int) (total * 100 / length));

                outputStream.write(data, 0, (int) count);
            }

            if (length <= 0)
                publishProgress(100);

            outputStream.flush();
            outputStream.close();
            inputStream.close();

            /* Add Downloaded image to Gallery */
            addImageToGallery(folderPath + fileName, context);

        } catch (Exception e) {
            // Logged here; onPostExecute tells the user when the file was not read to its end.
            Log.e(DEBUG, e.toString());
        }
        // After a complete read, count holds the final -1 returned by read.
        return count;
    }


    @Override
    protected void onProgressUpdate(Integer... values) {

        mProgressDialog.setProgress(values[0]);
        // The dialog closes and the toast shows only when a progress of 100 is reported.
        if (mProgressDialog.getProgress() == mProgressDialog.getMax()) {
            mProgressDialog.dismiss();
            /* Show Toast */
            Toast.makeText(context, activity.getString(R.string.file_downloaded),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPostExecute(Long result) {
        Log.e(DEBUG, String.valueOf(result));
        if (result != -1) {
            mProgressDialog.dismiss();
            Toast.makeText(context, activity.getString(R.string.file_download_failed),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void addImageToGallery(final String filePath, final Context context) {

        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + getFormat(wallpaperUrl));
        values.put(MediaStore.MediaColumns.DATA, filePath);

        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns everything from the last dot to the end, dot included, so "a/b.png" gives ".png".
     * With no dot, lastIndexOf is -1 and substring throws.
     */
    private String getFormat(String img){
        return img.substring(img.lastIndexOf("."), img.length());

    }
}
