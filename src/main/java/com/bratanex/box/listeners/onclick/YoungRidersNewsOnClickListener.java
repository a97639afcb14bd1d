/*
 * Opens the young riders news body screen, either for a news object or for a related-news URL,
 * depending on which constructor was used. On click the new fragment receives whichever value is
 * set and is pushed through the main activity's replaceFragment.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bratanex.box.objects.youngriders.YoungRidersNews;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.youngriders.FragmentYoungRidersNewsBody;

public class YoungRidersNewsOnClickListener implements View.OnClickListener {

    private Activity activity;
    private YoungRidersNews youngRidersNews;
    /**
     * Each constructor sets exactly one of youngRidersNews and this URL; the other stays null.
     */
    private String relatedYoungRidersNewUrl;

    public YoungRidersNewsOnClickListener(Activity activity, YoungRidersNews youngRidersNews){
        this.activity = activity;
        this.youngRidersNews = youngRidersNews;
    }

    public YoungRidersNewsOnClickListener(Activity activity, String relatedYoungRidersNewUrl){
        this.activity = activity;
        this.relatedYoungRidersNewUrl = relatedYoungRidersNewUrl;
    }

    @Override
    public void onClick(View v) {
        showSelectedYoungRidersNewBody();
    }

    private void showSelectedYoungRidersNewBody(){
        if(activity != null && activity instanceof ActivityMain){
            final FragmentYoungRidersNewsBody fragmentYoungRidersNewsBody = new FragmentYoungRidersNewsBody();
            // The news object wins when present. If neither value is usable, for example when an
            // empty URL was passed, the fragment still opens with both fields unset.
            if(youngRidersNews != null){
                fragmentYoungRidersNewsBody.youngRidersNews = youngRidersNews;
            }else if(!TextUtils.isEmpty(relatedYoungRidersNewUrl)){
                fragmentYoungRidersNewsBody.relatedYoungRidersNewUrl = relatedYoungRidersNewUrl;
            }
            ((ActivityMain) activity).replaceFragment(fragmentYoungRidersNewsBody, true, true);
        }
    }
}
