/*
 * Holds a child row's title view, which stays null until set from outside.
 */
package com.bratanex.box.holders.menu;

import android.widget.TextView;

public class HolderNavigationMenuChild{
	
	public TextView title;
	
	public HolderNavigationMenuChild() {
	}
}
