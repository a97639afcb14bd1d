/*
 * Handles clicks in the side navigation menu's expandable list. A group with children toggles its
 * expansion with animation. A group without children, or any child, is highlighted, the drawer is
 * closed, and a FragmentsHandler built from the clicked group opens the matching screen. Three
 * index fields record the single highlighted entry, either a childless group or a group/child
 * pair, with -1 meaning none. Each highlight call greys the previous entry before colouring the
 * new one.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.calrobex.R;
import com.bratanex.box.adapters.menu.NavigationMenuAdapter;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.FragmentsHandler;
import com.bratanex.box.widgets.AnimatedExpandableListView;

public class NavigationMenuOnClickListener implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    private Activity activity;
    private AnimatedExpandableListView listView;
    /**
     * Index of the highlighted childless group, or -1; only setGroupTitleColor sets it to a real
     * position.
     */
    private int lastSelectedGroupOption = -1;
    /**
     * Together with lastSelectedChildrenOption this locates the highlighted child; both stay -1
     * unless the last highlight was a child.
     */
    private int lastSelectedGroupWithChildrenOption = -1;
    private int lastSelectedChildrenOption = -1;

    public NavigationMenuOnClickListener(Activity activity, AnimatedExpandableListView listView){
        this.activity = activity;
        this.listView = listView;
    }

    /**
     * Returning true consumes the click, so ExpandableListView skips its own expand or collapse
     * and the animated toggle below takes its place.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // When no NavigationMenuAdapter is attached, hasChildren is false and the group is treated
        // as a leaf.
        if(hasChildren(groupPosition)){
            manageExpandCollapseState(parent, groupPosition);
        }else{
            setGroupTitleColor(groupPosition);
            closeNavigationMenu();
            // A child position of -1 marks that a group, not a child, was clicked.
            openSelectedOption(groupPosition, -1);
        }
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        setGroupChildTitleColor(groupPosition, childPosition);
        closeNavigationMenu();
        openSelectedOption(groupPosition, childPosition);
        return true;
    }

    /**
     * Greys whichever entry was highlighted before, of either kind, then records this group as the
     * only highlight and gives it the primary colour. Example: after child 2 of group 1 was
     * highlighted (fields -1, 1, 2), clicking group 4 greys that child and leaves the fields at 4,
     * -1, -1.
     */
    public void setGroupTitleColor(int groupPosition){
        NavigationMenuAdapter adapter = getNavigationMenuAdapter();
        if(adapter != null){
            if(lastSelectedGroupOption >= 0){
                adapter.getGroup(lastSelectedGroupOption).titleColor =
                        ContextCompat.getColor(activity, R.color.colorTextGrey);
            }
            if(lastSelectedGroupWithChildrenOption >= 0 && lastSelectedChildrenOption >= 0){
                adapter.getGroup(lastSelectedGroupWithChildrenOption).childList
                        .get(lastSelectedChildrenOption).titleColor = ContextCompat.getColor(activity, R.color.colorTextGrey);
            }
            lastSelectedGroupOption = groupPosition;
            lastSelectedGroupWithChildrenOption = -1;
            lastSelectedChildrenOption = -1;
            adapter.getGroup(groupPosition).titleColor = ContextCompat.getColor(activity, R.color.colorPrimary);
            // Makes the list rebind its rows so the changed titleColor values appear.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Child counterpart of setGroupTitleColor: clears both kinds of previous highlight, then
     * stores the group/child pair and resets the group index to -1. Example: from fields 4, -1,
     * -1, clicking child 0 of group 2 greys group 4 and leaves -1, 2, 0.
     */
    public void setGroupChildTitleColor(int groupWithChildrenPosition, int childrenPosition){
        NavigationMenuAdapter adapter = getNavigationMenuAdapter();
        if(adapter != null){
            if(lastSelectedGroupOption >= 0){
                adapter.getGroup(lastSelectedGroupOption).titleColor =
                        ContextCompat.getColor(activity, R.color.colorTextGrey);
            }
            if(lastSelectedGroupWithChildrenOption >= 0 && lastSelectedChildrenOption >= 0){
                adapter.getGroup(lastSelectedGroupWithChildrenOption).childList
                        .get(lastSelectedChildrenOption).titleColor = ContextCompat.getColor(activity, R.color.colorTextGrey);
            }
            lastSelectedGroupOption = -1;
            lastSelectedGroupWithChildrenOption = groupWithChildrenPosition;
            lastSelectedChildrenOption = childrenPosition;
            adapter.getGroup(groupWithChildrenPosition).childList
                    .get(childrenPosition).titleColor = ContextCompat.getColor(activity, R.color.colorPrimary);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null when the list is null or its adapter is of another type; the highlight methods
     * then do no work at all.
     */
    private NavigationMenuAdapter getNavigationMenuAdapter(){
        if(listView != null){
            ExpandableListAdapter adapter = listView.getExpandableListAdapter();
            if (adapter != null && adapter instanceof NavigationMenuAdapter) {
                return (NavigationMenuAdapter) adapter;
            }
        }
        return null;
    }

    /**
     * False when no NavigationMenuAdapter is attached.
     */
    private boolean hasChildren(int groupPosition){
        NavigationMenuAdapter adapter = getNavigationMenuAdapter();
        return (adapter != null && adapter.getRealChildrenCount(groupPosition) > 0);
    }

    private void manageExpandCollapseState(ExpandableListView parent, int groupPosition){
        // Expansion state is read from the parent passed to the callback, while the animated
        // toggle runs on the stored listView.
        if(parent.isGroupExpanded(groupPosition)){
            listView.collapseGroupWithAnimation(groupPosition);
        }else{
            listView.expandGroupWithAnimation(groupPosition);
        }
    }

    private void closeNavigationMenu(){
        // Only ActivityMain exposes closeNavigationMenu; for any other host, or a null activity,
        // this step is skipped.
        if(activity != null && activity instanceof ActivityMain){
            ((ActivityMain) activity).closeNavigationMenu();
        }
    }

    /**
     * Unlike the highlight methods, this reads the adapter straight from listView, so it needs
     * listView to be non-null. A new FragmentsHandler is made on each click from the clicked
     * group's data.
     */
    private void openSelectedOption(int groupPosition, int childPosition){
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        if (adapter != null && adapter instanceof NavigationMenuAdapter) {
            NavigationMenuAdapter expandableListAdapter = (NavigationMenuAdapter) adapter;
            final FragmentsHandler fragmentsHandler = new FragmentsHandler(
                    activity, expandableListAdapter.getGroup(groupPosition));
            fragmentsHandler.openSelectedOption(groupPosition, childPosition);
        }
    }
}
