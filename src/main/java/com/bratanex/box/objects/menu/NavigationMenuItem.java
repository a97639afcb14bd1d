/*
 * Builds the navigation drawer model. One NavigationMenuItem instance acts as the container, and
 * populateNavigationMenu fills its navigationMenuItems with new NavigationMenuItem objects, one
 * per group title, each holding its own NavigationMenuItemChild list. Every group and child gets
 * the colorTextGrey colour, and only the second group takes child titles from a string array
 * resource. Callers then read getNavigationMenuItems or ask hasChildren by position, so
 * populateNavigationMenu must run first.
 */
package com.bratanex.box.objects.menu;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.calrobex.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationMenuItem {

    public String groupTitle;
    public int titleColor;
    public int indicatorType;

    public List<NavigationMenuItemChild> childList;

    private Context context;
    /**
     * Filled only by populateNavigationMenu. Each item it creates also gets a list of its own,
     * which stays empty.
     */
    private List<NavigationMenuItem> navigationMenuItems;

    public NavigationMenuItem(Context context) {
        this.context = context;
        childList = new ArrayList<>();
        navigationMenuItems = new ArrayList<>();
    }

    //region Menú

    public void populateNavigationMenu(String[] groupTitleArray) {

        // Row i lists the child titles of group i, so groupTitleArray may hold at most seven
        // titles. An eighth would index past this table and throw ArrayIndexOutOfBoundsException.
        String[][] childTitleArray = {
                new String[]{},                         // NavigationMenuHeader01
                context.getResources().getStringArray(  // NavigationMenuHeader02
                        R.array.navigation_menu_header_2_children),
                new String[]{},                         // NavigationMenuHeader03
                new String[]{},                         // NavigationMenuHeader04
                new String[]{},                         // NavigationMenuHeader05
                new String[]{},                         // NavigationMenuHeader06
                new String[]{}                          // NavigationMenuHeader07
        };

        for (int i = 0, j = groupTitleArray.length; i < j; i++) {

            NavigationMenuItem navigationMenuItem = new NavigationMenuItem(context);

            navigationMenuItem.groupTitle = groupTitleArray[i];
            navigationMenuItem.titleColor = ContextCompat.getColor(context, R.color.colorTextGrey);
            if (childTitleArray[i].length > 0)
                navigationMenuItem.indicatorType = 1; // Header with children
            else
                navigationMenuItem.indicatorType = 0; // Header without children

            for (String childTitle : childTitleArray[i]) {
                NavigationMenuItemChild child = new NavigationMenuItemChild();
                child.title = childTitle;
                child.titleColor = ContextCompat.getColor(context, R.color.colorTextGrey);
                navigationMenuItem.childList.add(child);
            }

            // A second call appends another full set instead of replacing the first.
            navigationMenuItems.add(navigationMenuItem);
        }
    }

    public List<NavigationMenuItem> getNavigationMenuItems() {
        return navigationMenuItems;
    }

    public boolean hasChildren(int position) {
        // Throws IndexOutOfBoundsException for a position outside the populated list.
        return navigationMenuItems.get(position).childList.size() > 0;
    }

    //endregion
}
