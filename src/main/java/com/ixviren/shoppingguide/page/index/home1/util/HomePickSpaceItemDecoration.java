/*
 * Sets each pick-list item's offsets from one space that is converted from dp to pixels once.
 * Every item gets that space below it. An item in a staggered column also gets half the space on
 * the side facing the other column, so two neighbours together make one full gap.
 */
package com.ixviren.shoppingguide.page.index.home1.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.ixviren.shoppingguide.util.common.DensityUtil;

/**
 * Spacing of the two-column staggered pick list: half the space on the inner side of each
 * column, the space below each item.
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        this.space = DensityUtil.dip2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Full-span items keep only the bottom space.
            if (params.isFullSpan()) {
                return;
            }
            // Integer halves: for example, a space of 21 px puts 10 px right of column 0 and 10 px
            // left of column 1.
            if (params.getSpanIndex() == 0) {
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
            }
        }
    }
}
