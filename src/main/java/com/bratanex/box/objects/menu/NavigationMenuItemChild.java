/*
 * Title text and resolved colour of one entry shown under a group.
 */
package com.bratanex.box.objects.menu;

public class NavigationMenuItemChild {

    public String title;
    public int titleColor;
}
