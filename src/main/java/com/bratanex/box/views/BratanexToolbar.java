/*
 * Sets up a support Toolbar by scanning its child views each time a method is called. The title is
 * a TextView found by id, and every RelativeLayout child acts as an action container whose own
 * children get visibility and click listeners for sharing text, sharing an image, sharing text
 * with an image, or a renew action. Each setter walks the toolbar's direct children and, for every
 * RelativeLayout, sets the container's visibility and then loops over that container's children,
 * so one call updates all such containers. The ActionBar is held separately: setHomeButton and
 * hideDefaultTitle do nothing until setActionBar has supplied one.
 */
package com.bratanex.box.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.listeners.onclick.ToolbarPictureAndTextShareClickListener;
import com.bratanex.box.listeners.onclick.ToolbarPictureShareClickListener;
import com.bratanex.box.listeners.onclick.ToolbarBratanexRenewClickListener;
import com.bratanex.box.listeners.onclick.ToolbarBratanexShareClickListener;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsLapByLap;
import com.bratanex.box.utils.Fonts;

public class BratanexToolbar {


// PRIVATE ATTRIBUTES

    private Context context;
    /**
     * May be null; every method checks it and then does nothing, except getToolbar, which
     * substitutes a new instance.
     */
    private Toolbar toolbar;
    /**
     * Null until setActionBar is called.
     */
    private ActionBar actionBar;

// CONSTRUCTORS

    public BratanexToolbar(Context context, Toolbar toolbar) {
        this.context = context;
        this.toolbar = toolbar;
    }

// METHODS

    public void setTitle(String title) {
        if (toolbar != null) {
            int totalViews = toolbar.getChildCount();
            // Each child visited before the title is set INVISIBLE, and the loop stops at the
            // first TextView with the title id, so children after it keep their current
            // visibility.
            for (int i = 0; i < totalViews; i++) {
                View v = toolbar.getChildAt(i);
                v.setVisibility(View.INVISIBLE);
                if (v != null && v instanceof TextView) {
                    if (v.getId() == R.id.toolbar_bratanex_title) {
                        TextView tv = (TextView) v;
                        v.setVisibility(View.VISIBLE);
                        tv.setText(title);
                        Fonts.setFontType(context, tv, 0);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The container's visibility is applied even when titleAndLink is empty; only a non-empty
     * value hides and rewires the children.
     */
    public void setShareContainer(int visibility, String titleAndLink) {
        if (toolbar != null) {
            int totalViews = toolbar.getChildCount();
            for (int i = 0; i < totalViews; i++) {
                View v = toolbar.getChildAt(i);
                if (v != null && v instanceof RelativeLayout) {
                    RelativeLayout rl = (RelativeLayout) v;
                    rl.setVisibility(visibility);
                    if (!TextUtils.isEmpty(titleAndLink)) {
                        int totalRelativeLayoutViews = rl.getChildCount();
                        for (int j = 0; j < totalRelativeLayoutViews; j++) {
                            View vRL = rl.getChildAt(j);
                            // Each child is hidden and given a listener carrying its index j, so
                            // one listener class serves every child and they differ only by
                            // position.
                            vRL.setVisibility(View.INVISIBLE);
                            vRL.setOnClickListener(new ToolbarBratanexShareClickListener(context, j, titleAndLink));
                        }
                    }
                }
            }
        }
    }

    /**
     * Same walk as setShareContainer, but children are rewired only when bitmap is non-null; with
     * a null bitmap only the container visibility changes and existing listeners stay in place.
     */
    public void setShareImage(Activity activity, int visibility, Bitmap bitmap, String photoId) {
        if (toolbar != null) {
            int totalViews = toolbar.getChildCount();
            for (int i = 0; i < totalViews; i++) {
                View v = toolbar.getChildAt(i);
                if (v != null && v instanceof RelativeLayout) {
                    RelativeLayout rl = (RelativeLayout) v;
                    rl.setVisibility(visibility);
                    if (bitmap != null) {
                        int totalRelativeLayoutViews = rl.getChildCount();
                        for (int j = 0; j < totalRelativeLayoutViews; j++) {
                            View vRL = rl.getChildAt(j);
                            vRL.setVisibility(View.INVISIBLE);
                            vRL.setOnClickListener(new ToolbarPictureShareClickListener(activity, context, j, bitmap, photoId));
                        }
                    }
                }
            }
        }
    }

    /**
     * Like setShareImage, this is gated on bitmap alone, since shareUrl and title are not checked;
     * each child's listener gets every sharing argument plus the child's index.
     */
    public void setShareTextAndImage(Activity activity, int visibility, String shareUrl, String title, Bitmap bitmap, String id, String typeNew) {
        if (toolbar != null) {
            int totalViews = toolbar.getChildCount();
            for (int i = 0; i < totalViews; i++) {
                View v = toolbar.getChildAt(i);
                if (v != null && v instanceof RelativeLayout) {
                    RelativeLayout rl = (RelativeLayout) v;
                    rl.setVisibility(visibility);
                    if (bitmap != null) {
                        int totalRelativeLayoutViews = rl.getChildCount();
                        for (int j = 0; j < totalRelativeLayoutViews; j++) {
                            View vRL = rl.getChildAt(j);
                            vRL.setVisibility(View.INVISIBLE);
                            vRL.setOnClickListener(new ToolbarPictureAndTextShareClickListener(activity, context, j, shareUrl, title, bitmap, id, typeNew));
                        }
                    }
                }
            }
        }
    }

    /**
     * No argument gates the rewiring, so every child of each container gets a renew listener,
     * hidden ones included; only the child with the renew id is made visible.
     */
    public void setRenew(int visibility, FragmentBreakingNewsLapByLap fragment) {
        if (toolbar != null) {
            int totalViews = toolbar.getChildCount();
            for (int i = 0; i < totalViews; i++) {
                View v = toolbar.getChildAt(i);
                if (v != null && v instanceof RelativeLayout) {
                    RelativeLayout rl = (RelativeLayout) v;
                    rl.setVisibility(visibility);
                    int totalRelativeLayoutViews = rl.getChildCount();
                    for (int j = 0; j < totalRelativeLayoutViews; j++) {
                        View vRL = rl.getChildAt(j);
                        vRL.setVisibility(View.INVISIBLE);
                        if (vRL.getId() == R.id.toolbar_bratanex_renew) {
                            vRL.setVisibility(View.VISIBLE);
                        }
                        vRL.setOnClickListener(new ToolbarBratanexRenewClickListener(context, j, fragment));
                    }
                }
            }
        }
    }

    public void setRenewTimer(int visibility, FragmentBreakingNewsLapByLap fragment, String remainingTime) {
        if (toolbar != null) {
            int totalViews = toolbar.getChildCount();
            for (int i = 0; i < totalViews; i++) {
                View v = toolbar.getChildAt(i);
                if (v != null && v instanceof RelativeLayout) {
                    RelativeLayout rl = (RelativeLayout) v;
                    rl.setVisibility(visibility);
                    int totalRelativeLayoutViews = rl.getChildCount();
                    for (int j = 0; j < totalRelativeLayoutViews; j++) {
                        View vRL = rl.getChildAt(j);
                        if (vRL.getId() == R.id.toolbar_bratanex_renew_timer) {
                            vRL.setVisibility(View.VISIBLE);
                            // The view with the timer id must be a TextView, or this cast throws
                            // ClassCastException.
                            TextView tv = (TextView) vRL;
                            tv.setText(remainingTime);
                            Fonts.setFontType(context, tv, 0);
                        } else if (vRL.getId() == R.id.toolbar_bratanex_renew) {
                            vRL.setVisibility(View.VISIBLE);
                            // Only the renew child gets a listener in this method; other children
                            // are hidden and keep whatever listener they already had.
                            vRL.setOnClickListener(new ToolbarBratanexRenewClickListener(context, j, fragment));
                        } else {
                            vRL.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the whole RelativeLayout container to GONE, so it takes no space, when any of its
     * children has the timer or renew id; the children's own visibility is left as it was.
     */
    public void renewTimerDisable() {
        if (toolbar != null) {
            int totalViews = toolbar.getChildCount();
            for (int i = 0; i < totalViews; i++) {
                View v = toolbar.getChildAt(i);
                if (v != null && v instanceof RelativeLayout) {
                    RelativeLayout rl = (RelativeLayout) v;
                    int totalRelativeLayoutViews = rl.getChildCount();
                    for (int j = 0; j < totalRelativeLayoutViews; j++) {
                        View vRL = rl.getChildAt(j);
                        if (vRL.getId() == R.id.toolbar_bratanex_renew_timer || vRL.getId() == R.id.toolbar_bratanex_renew) {
                            v.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    public void setActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * res is a drawable resource id for the up indicator; home-as-up display and the home button
     * are enabled before the indicator is set.
     */
    public void setHomeButton(int res) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(res);
        }
    }

    public void hideDefaultTitle() {
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    public Toolbar getToolbar() {
        // Never returns null; with no toolbar, each call builds a fresh Toolbar from context that
        // is not attached to any layout, so changes made to it do not show on screen.
        return (toolbar != null) ? toolbar : new Toolbar(context);
    }

}
