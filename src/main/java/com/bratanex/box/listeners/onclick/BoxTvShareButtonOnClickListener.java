/*
 * Shares a BoxTv video link: a tap with a non-empty URL hands it to Device.shareUrl, while a null
 * or empty URL shows a short error toast instead.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calrobex.R;
import com.bratanex.box.utils.Device;

public class BoxTvShareButtonOnClickListener implements View.OnClickListener {

    private Activity activity;
    private String videoUrlToShare;

    public BoxTvShareButtonOnClickListener(Activity activity, String videoUrlToShare) {
        this.activity = activity;
        this.videoUrlToShare = videoUrlToShare;
    }

    public void onClick(View v) {
        // TextUtils.isEmpty treats both null and an empty string as empty, so neither reaches the
        // share call.
        if (!TextUtils.isEmpty(videoUrlToShare)) {
            showShareVideoUrlOptions();
        } else {
            showVideoShareError();
        }
    }

    private void showShareVideoUrlOptions() {
        Log.d("DEVLOG", "aquí compartir video");
        Device.shareUrl(activity, "", "", videoUrlToShare);
    }

    private void showVideoShareError() {
        Toast.makeText(activity, activity.getString(R.string.error_share_youtube_video), Toast.LENGTH_SHORT).show();
    }
}
