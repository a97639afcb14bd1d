/*
 * Opens the body screen of a breaking news item, built either from a full BreakingNews object or
 * from the URL of a related item, depending on which constructor created the listener.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bratanex.box.objects.breakingnews.BreakingNews;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsBody;

public class BreakingNewsOnClickListener implements View.OnClickListener {

    private Activity activity;
    private BreakingNews breakingNews;
    /**
     * Set only by the second constructor, which leaves breakingNews null; the first constructor
     * leaves this field null instead.
     */
    private String relatedBreakingNewUrl;

    public BreakingNewsOnClickListener(Activity activity, BreakingNews breakingNews) {
        this.activity = activity;
        this.breakingNews = breakingNews;
    }

    public BreakingNewsOnClickListener(Activity activity, String relatedBreakingNewUrl) {
        this.activity = activity;
        this.relatedBreakingNewUrl = relatedBreakingNewUrl;
    }

    public void onClick(View v) {
        showSelectedBreakingNewBody();
    }

    private void showSelectedBreakingNewBody() {

        if (activity != null && activity instanceof ActivityMain) {

            FragmentBreakingNewsBody fragmentBreakingNewsBody = new FragmentBreakingNewsBody();

            // The object takes precedence when present; a null or empty URL is not passed on, so
            // the fragment then receives neither field and is still shown.
            if (breakingNews != null) {

                fragmentBreakingNewsBody.breakingNews = breakingNews;
            } else if (!TextUtils.isEmpty(relatedBreakingNewUrl)) {

                fragmentBreakingNewsBody.relatedBreakingNewUrl = relatedBreakingNewUrl;
            }

            ((ActivityMain) activity).replaceFragment(fragmentBreakingNewsBody, true, true);
        }
    }
}
