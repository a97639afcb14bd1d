/*
 * Keeps the navigation menu in step with the fan kit pager. Each page selection highlights the
 * matching child of the FAN_KIT menu section, passing the page index unchanged. Scroll callbacks
 * are ignored.
 */
package com.bratanex.box.listeners.onpagechange;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.FragmentsHandler;

public class FanKitOnPageChangeListener implements ViewPager.OnPageChangeListener {

    private Activity activity;

    public FanKitOnPageChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) { }

    @Override
    public void onPageSelected(int currentPosition) {
        setNavigationMenuSectionHighlight(currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int i) { }

    private void setNavigationMenuSectionHighlight(int currentPosition) {
        // Highlighting needs ActivityMain; under any other host activity a page change does
        // nothing here.
        if(activity != null && activity instanceof ActivityMain)
            ((ActivityMain)activity). highlightCurrentNavigationMenuSectionChild(FragmentsHandler.FAN_KIT, currentPosition);
    }

}
