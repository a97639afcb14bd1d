/*
 * Adds a fixed vertical gap to RecyclerView items, either above or below each one, and can leave
 * the last item without a gap. The three settings are fixed at construction and read on every
 * offset calculation.
 */
package com.bratanex.box.itemdecorations;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    private int verticalSpace;
    private boolean isBottomSpacing;
    private boolean skipLastChild;

    public VerticalItemDecoration(int verticalSpace, boolean isBottomSpacing, boolean skipLastChild) {
        this.verticalSpace = verticalSpace;
        this.isBottomSpacing = isBottomSpacing;
        this.skipLastChild = skipLastChild;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With skipLastChild true and three items, positions 0 and 1 get verticalSpace and
        // position 2 gets no offset; with it false, all three get it.
        if(skipLastChild) {
            if(!isLastChild(view, parent)) {
                setVerticalSpace(outRect);
            }
        } else {
            setVerticalSpace(outRect);
        }
    }

    /**
     * Sets only bottom or only top, never both, depending on isBottomSpacing.
     */
    private void setVerticalSpace(Rect outRect) {
        if(isBottomSpacing) {
            outRect.bottom = verticalSpace;
        } else {
            outRect.top = verticalSpace;
        }
    }

    /**
     * Requires a non-null adapter on parent.
     */
    private boolean isLastChild(View view, RecyclerView parent) {
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount()-1;
    }
}
