/*
 * Opens the link attached to a breaking-news body image, on each tap, in whichever app handles
 * ACTION_VIEW for that URI.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class BreakingNewsBodyImageOnClickListener implements View.OnClickListener {

    private Activity activity;
    private String pictureLinkUrl;

    public BreakingNewsBodyImageOnClickListener(Activity activity, String pictureLinkUrl) {
        this.activity = activity;
        this.pictureLinkUrl = pictureLinkUrl;
    }

    public void onClick(View v) {
        openWebIntent();
    }

    private void openWebIntent() {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does not validate the string; startActivity throws ActivityNotFoundException
        // if no app can handle the resulting URI.
        intent.setData(Uri.parse(pictureLinkUrl));
        activity.startActivity(intent);
    }
}
