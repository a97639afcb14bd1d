/*
 * Shares a bitmap alone through the system chooser. Every click logs a SHARE_PHOTO event with the
 * photo id. Then, for shareVia values other than 0 and 1, it shares the image if external-storage
 * write permission is granted, or else requests the permission or shows a toast explaining it.
 * Sharing inserts the bitmap into the device's image store with an empty title and sends the
 * returned URI with a generic image type.
 */
package com.bratanex.box.listeners.onclick;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.calrobex.R;
import com.bratanex.box.firebase.AnalyticsFirebase;

public class ToolbarPictureShareClickListener implements View.OnClickListener {

    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final String SHARE_IMAGE = "image/*";

    private Bitmap imageBitmap;
    private Context context;
    private Activity activity;
    private int shareVia;

    private static final int TWITTER = 0;
    private static final int FACEBOOK = 1;

    private String idPhoto;


    public ToolbarPictureShareClickListener(Activity activity, Context context, int shareVia, Bitmap imageBitmap, String idPhoto){
        this.context = context;
        this.shareVia = shareVia;
        this.imageBitmap = imageBitmap;
        this.activity = activity;
        this.idPhoto = idPhoto;
    }

    @Override
    public void onClick(View v) {

        // Logged on every click, before and regardless of the share outcome; the photo id is sent
        // under the idNew parameter key.
        AnalyticsFirebase.sendEventWithProperToFirebase(activity,"SHARE_PHOTO","idNew", idPhoto);

        switch (shareVia){
            case TWITTER:
            case FACEBOOK:
                break;
            default:
                shareImage();
                break;

        }
    }

    private void shareImage(){
        if(checkPermission()){
            shareImageIntent();
        }else{
            requestPermission();
        }
    }

    private void shareImageIntent(){
        // A null bitmap means the click only logs the event.
        if(imageBitmap != null){
            final Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            String path = MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), imageBitmap, "", null);
            // Null means the image-store insert failed; the share is dropped without a message.
            if (path == null) {
                return;
            }
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            sendIntent.setType(SHARE_IMAGE);
            context.startActivity(Intent.createChooser(
                    sendIntent, context.getString(R.string.share_via)));
        }
    }

    private boolean checkPermission(){
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission(){
        // While shouldShowRequestPermissionRationale stays true, each click shows the toast and no
        // dialog appears. Otherwise the system dialog is requested with code 1.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(context, activity.getString(R.string.gallery_permission), Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }
}
