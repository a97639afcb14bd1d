package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsBody;

/**
 * Opens Twitter to post the tweet text of the news shown in FragmentBreakingNewsBody, and logs the share
 * with the news id.
 */
public class BreakingNewsBodyTwitterOnClickListener implements View.OnClickListener {

    private static final String TWITTER_INTENT_URL = "https://twitter.com/intent/tweet?text=";

    private FragmentBreakingNewsBody fragment;
    private String tweet;
    private String newsId;
    private Activity activity;

    public BreakingNewsBodyTwitterOnClickListener(FragmentBreakingNewsBody fragment, String tweet, String newsId, Activity activity) {
        this.fragment = fragment;
        this.tweet = tweet;
        this.newsId = newsId;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing to post, or the fragment has left the screen.
        if (TextUtils.isEmpty(tweet) || fragment == null || !fragment.isAdded()) {
            return;
        }
        if (newsId != null) {
            AnalyticsFirebase.sendEventWithProperToFirebase(activity, "SHARE_NEW", "idNew", newsId);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TWITTER_INTENT_URL + Uri.encode(tweet)));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
