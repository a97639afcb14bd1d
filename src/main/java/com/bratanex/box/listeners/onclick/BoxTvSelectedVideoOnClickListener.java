/*
 * Opens the in-app YouTube web player for one video: on tap it logs a BOXTV-VIDEO-PLAYED event
 * with the video id, then starts ActivityYoutubeWebPlayer with that id as an intent extra.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.ui.activities.ActivityYoutubeWebPlayer;

public class BoxTvSelectedVideoOnClickListener implements View.OnClickListener {

    private Activity activity;
    private String videoId;

    public BoxTvSelectedVideoOnClickListener(Activity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    public void onClick(View v) {
        openYoutubeWebPlayer();
    }

    private void openYoutubeWebPlayer() {

        AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(), "BOXTV-VIDEO-PLAYED", "video", videoId);
        Intent youtubeWebPlayer = new Intent();
        youtubeWebPlayer.setClass(activity, ActivityYoutubeWebPlayer.class);
        // The id travels under ActivityYoutubeWebPlayer.YOUTUBE_VIDEO_ID, the key constant
        // declared by the target activity.
        youtubeWebPlayer.putExtra(ActivityYoutubeWebPlayer.YOUTUBE_VIDEO_ID, videoId);
        activity.startActivity(youtubeWebPlayer);
    }
}
