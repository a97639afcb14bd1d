/*
 * Adds a fixed gap to the right of every item in a RecyclerView except the last one, so items in a
 * horizontal row are spaced with no trailing space at the end.
 */
package com.bratanex.box.itemdecorations;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BoxTvTabletItemDecoration extends RecyclerView.ItemDecoration{

    private int horizontalSpace;

    public BoxTvTabletItemDecoration(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right offset is touched; other sides keep what RecyclerView passed in. With
        // five items and horizontalSpace 16, positions 0 to 3 get 16 on the right and position 4
        // gets none.
        setHorizontalSpace(outRect, view, parent);
    }

    private void setHorizontalSpace(Rect outRect, View view, RecyclerView parent) {
        if(!isLastChild(view, parent)) {
            outRect.right = horizontalSpace;
        }
    }

    /**
     * Compares the view's adapter position with the last index; the adapter must be set, since
     * getAdapter() is dereferenced.
     */
    private boolean isLastChild(View view, RecyclerView parent) {
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount()-1;
    }
}
