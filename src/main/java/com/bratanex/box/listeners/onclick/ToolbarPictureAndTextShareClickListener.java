/*
 * Shares a bitmap, with an optional caption, for a news item. Each click first logs a share
 * analytics event with the item id when typeNew is NEW or YOUNGRIDERNEW. For shareVia values other
 * than 0 and 1 it then checks the external-storage write permission. If granted, the bitmap is
 * inserted into the device's image store and its URI goes out through an ACTION_SEND chooser.
 * Otherwise the permission is requested or an explanatory toast is shown, and that click ends
 * without sharing.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calrobex.R;
import com.bratanex.box.firebase.AnalyticsFirebase;

public class ToolbarPictureAndTextShareClickListener implements View.OnClickListener {

    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final String SHARE_IMAGE = "image/*";

    private Bitmap imageBitmap;
    private Context context;
    private Activity activity;
    private int shareVia;

    private static final int TWITTER = 0;
    private static final int FACEBOOK = 1;

    private String url = "";
    private String title = "";
    private String id = "";
    /**
     * The empty defaults are overwritten by the constructor, which may store null; the
     * literal-first equals calls and TextUtils.isEmpty both accept null.
     */
    private String typeNew="";

    public ToolbarPictureAndTextShareClickListener(Activity activity, Context context, int shareVia, String url,
                                                   String title, Bitmap imageBitmap, String id, String typeNew){
        this.context = context;
        this.shareVia = shareVia;
        this.imageBitmap = imageBitmap;
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.id = id;
        this.typeNew = typeNew;
    }

    @Override
    public void onClick(View v) {


        Log.d("DEVLOG", "aquí compartir photo");


        // The event is sent before the share branch, so it is logged even when sharing is skipped
        // or the permission is missing; any other typeNew sends no event.
        if ("NEW".equals(typeNew)){

            AnalyticsFirebase.sendEventWithProperToFirebase(activity,"SHARE_NEW","idNew", id);
        }

        if ("YOUNGRIDERNEW".equals(typeNew)){

            AnalyticsFirebase.sendEventWithProperToFirebase(activity,"SHARE_YOUNGRIDERNEW","idNew", id);
        }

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
        if(imageBitmap != null){
            final Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");

            // EXTRA_TEXT is written under one key, so when both title and url are non-empty the
            // url replaces the title. Example: title A and url B send only B.
            if(!TextUtils.isEmpty(title)) {
                sendIntent.putExtra(Intent.EXTRA_TEXT, title);
            }

            if(!TextUtils.isEmpty(url)) {
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
            }

            // insertImage writes the bitmap into the shared image store under the title and
            // returns a content URI string, or null on failure; each share adds another image
            // there.
            String imagePath = MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), imageBitmap, title, null);
            // A failed insert abandons the share with no message to the user.
            if (imagePath == null) {
                return;
            }
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
            // The generic image type lets any app that accepts images appear in the chooser.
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
        // After an earlier denial, shouldShowRequestPermissionRationale is true and only the toast
        // is shown, with no new request. Otherwise the system dialog is requested with code 1, and
        // its answer goes to the activity's onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(context, activity.getString(R.string.gallery_permission), Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }
}
