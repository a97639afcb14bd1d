package com.bratanex.box.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ExpandableListView whose groups can open and close with their child rows fading in and out.
 * Its adapter must extend AnimatedExpandableListAdapter.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /** Length of the fade of the child rows, in milliseconds. */
    private static final long ANIMATION_DURATION = 250;

    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(AnimatedExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

    /**
     * Opens the group, then fades in its child rows once they are laid out.
     *
     * @return true if the group was closed and is now open.
     */
    public boolean expandGroupWithAnimation(final int groupPosition) {
        boolean expanded = expandGroup(groupPosition);
        if (expanded) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (View child : getVisibleChildViews(groupPosition)) {
                        child.startAnimation(newFade(0f, 1f));
                    }
                }
            });
        }
        return expanded;
    }

    /**
     * Fades out the child rows of the group, then closes it. A group with no visible child row
     * closes at once.
     *
     * @return true if the group was open.
     */
    public boolean collapseGroupWithAnimation(final int groupPosition) {
        if (!isGroupExpanded(groupPosition)) {
            return false;
        }
        List<View> children = getVisibleChildViews(groupPosition);
        if (children.isEmpty()) {
            return collapseGroup(groupPosition);
        }
        for (int i = 0; i < children.size(); i++) {
            Animation fade = newFade(1f, 0f);
            if (i == 0) {
                fade.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        collapseGroup(groupPosition);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            children.get(i).startAnimation(fade);
        }
        return true;
    }

    private List<View> getVisibleChildViews(int groupPosition) {
        List<View> views = new ArrayList<>();
        if (adapter == null) {
            return views;
        }
        int firstVisible = getFirstVisiblePosition();
        for (int child = 0, count = adapter.getRealChildrenCount(groupPosition); child < count; child++) {
            int flatPosition = getFlatListPosition(getPackedPositionForChild(groupPosition, child));
            View view = getChildAt(flatPosition - firstVisible);
            if (view != null) {
                views.add(view);
            }
        }
        return views;
    }

    private static Animation newFade(float from, float to) {
        Animation fade = new AlphaAnimation(from, to);
        fade.setDuration(ANIMATION_DURATION);
        fade.setFillAfter(false);
        return fade;
    }

    /**
     * Adapter of an AnimatedExpandableListView: subclasses give their child rows through
     * getRealChildView and getRealChildrenCount.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition,
                                              boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
