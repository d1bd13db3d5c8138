/*
 * Reserves spacing around RecyclerView items. Every item gets a gap below it, converted once from
 * dp to pixels. Under a GridLayoutManager the gap between columns is also split half to each
 * neighbour, with none at the outer edges.
 */
package com.ixviren.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixviren.shoppingguide.util.common.DensityUtil;

/**
 * Space below each item of a list; in a grid also half the space on each side of a column.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(Context context, int listType, int spaceDp) {
        this.space = DensityUtil.dip2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // The cast assumes the item's layout params come from the grid. Example with 20 px and
            // 3 spans: column 0 gets 0 left and 10 right, column 1 gets 10 and 10, column 2 gets
            // 10 and 0, so every inner gap is 20 px.
            int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            outRect.left = column == 0 ? 0 : space / 2;
            outRect.right = column == spanCount - 1 ? 0 : space / 2;
        }
    }
}
