/*
 * Feeds an expandable navigation menu from a list of NavigationMenuItem groups, each carrying its
 * own list of children. The list calls getGroupView for each header row and getRealChildView for
 * each child row, and both reuse a recycled row through the holder kept in its tag. Both delegate
 * styling to setNavigationMenuText, and headers also get an arrow through
 * setNavigationMenuIndicator. The adapter keeps the caller's list without copying it, so any
 * change to that list shows up on the next bind.
 */
package com.bratanex.box.adapters.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.holders.menu.HolderNavigationMenuChild;
import com.bratanex.box.holders.menu.HolderNavigationMenuHeader;
import com.bratanex.box.objects.menu.NavigationMenuItem;
import com.bratanex.box.objects.menu.NavigationMenuItemChild;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.widgets.AnimatedExpandableListView;

import java.util.List;

/**
 * Counts, groups and children are all read straight from navigationMenuItemList, so group and
 * child positions must be valid indexes into that list and into each group's childList.
 */
public class NavigationMenuAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    /**
     * The indicator constants are compared against NavigationMenuItem.indicatorType; a value other
     * than 1 or 2, including -1, draws no arrow.
     */
    public static final int UNSELECTED_STATE = -1;
    public static final int INDICATOR_UP = 2;
    public static final int INDICATOR_DOWN = 1;
    public static final int INDICATOR_NONE = 0;
    private Context context;
    private LayoutInflater inflater;
    private List<NavigationMenuItem> navigationMenuItemList;

    public NavigationMenuAdapter(Context context,
                                 List<NavigationMenuItem> navigationMenuItemList) {
        this.context = context;
        this.navigationMenuItemList = navigationMenuItemList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are not stable because group ids are just positions and every child id is 0.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        NavigationMenuItem navigationMenuItem = navigationMenuItemList.get(groupPosition);
        HolderNavigationMenuHeader holderNavigationMenuHeader;

        // A new row is inflated only when nothing can be recycled; the holder is stored in the tag
        // so later binds skip the findViewById lookups.
        if (convertView == null) {
            holderNavigationMenuHeader = new HolderNavigationMenuHeader();
            convertView = inflater.inflate(R.layout.navigation_menu_header, parent, false);
            holderNavigationMenuHeader.title = (TextView) convertView.findViewById(R.id.header_title);
            holderNavigationMenuHeader.indicator = (ImageView) convertView.findViewById(R.id.group_indicator);
            // The indicator gets a keyed tag, using a string resource id as the key, set once at
            // inflation.
            holderNavigationMenuHeader.indicator.setTag(R.string.app_name, true);
            convertView.setTag(holderNavigationMenuHeader);
        } else {
            holderNavigationMenuHeader = (HolderNavigationMenuHeader) convertView.getTag();
        }

        // The arrow comes from the item's indicatorType, not from isExpanded, so the item data
        // decides whether an up or down arrow shows.
        setNavigationMenuText(holderNavigationMenuHeader.title, navigationMenuItem.groupTitle, navigationMenuItem.titleColor);
        setNavigationMenuIndicator(holderNavigationMenuHeader.indicator, navigationMenuItem.indicatorType);

        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
        NavigationMenuItem navigationMenuItem = navigationMenuItemList.get(groupPosition);
        HolderNavigationMenuChild holderNavigationMenuChild;

        if (convertView == null) {
            holderNavigationMenuChild = new HolderNavigationMenuChild();
            convertView = inflater.inflate(R.layout.navigation_menu_child, parent, false);
            holderNavigationMenuChild.title = (TextView) convertView.findViewById(R.id.child_title);
            convertView.setTag(holderNavigationMenuChild);
        } else {
            holderNavigationMenuChild = (HolderNavigationMenuChild) convertView.getTag();
        }

        // The child's title and color are looked up by childPosition in its group's childList, so
        // the child row needs no data of its own.
        setNavigationMenuText(holderNavigationMenuChild.title, navigationMenuItem.childList.get(childPosition).title, navigationMenuItem.childList.get(childPosition).titleColor);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return navigationMenuItemList.get(groupPosition).childList.size();
    }

    @Override
    public int getGroupCount() {
        return navigationMenuItemList.size();
    }

    @Override
    public NavigationMenuItem getGroup(int groupPosition) {
        return navigationMenuItemList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public NavigationMenuItemChild getChild(int groupPosition, int childPosition) {
        return navigationMenuItemList.get(groupPosition).childList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child shares id 0, which is one reason hasStableIds returns false.
        return 0;
    }

    /**
     * Color is an int color value, not a resource id. The Bratanex regular font is reapplied on
     * each bind.
     */
    private void setNavigationMenuText(TextView textView, String text, int textColor) {
        textView.setText(text);
        textView.setTextColor(textColor);
        Fonts.setFontType(context, textView, Fonts.BRATANEX_REGULAR_TYPE);
    }

    private void setNavigationMenuIndicator(ImageView imageView, int indicator) {
        // Type 1 draws the down arrow and type 2 the up arrow. Any other value, such as 0, gets a
        // transparent pixel, so the recycled ImageView never keeps an earlier arrow.
        switch (indicator) {
            case INDICATOR_DOWN:
                imageView.setImageResource(R.mipmap.arrow_down_orange);
                break;
            case INDICATOR_UP:
                imageView.setImageResource(R.mipmap.arrow_up_orange);
                break;
            default:
                imageView.setImageResource(R.drawable.pixel_transparent);
                break;
        }
    }
}
