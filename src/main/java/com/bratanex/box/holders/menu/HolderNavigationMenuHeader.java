/*
 * Holds a header row's title and indicator views, which stay null until set from outside.
 */
package com.bratanex.box.holders.menu;

import android.widget.ImageView;
import android.widget.TextView;

public class HolderNavigationMenuHeader {
	
	public TextView title;
	public ImageView indicator;
	
	public HolderNavigationMenuHeader() {
	}
}
