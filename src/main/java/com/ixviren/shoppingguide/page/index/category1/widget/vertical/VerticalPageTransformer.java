/*
 * Places each pager page for a vertical slide and hides every page that is more than one position
 * away from the current one.
 */
package com.ixviren.shoppingguide.page.index.category1.widget.vertical;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Makes a ViewPager's pages slide vertically: the horizontal move is undone and the page is moved
 * down by its position times its height.
 */
public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0);
        } else {
            page.setAlpha(1);
            // At position 0.5, a 1080x1920 page is shifted left by 540 to cancel the pager's own
            // horizontal offset and moved down by 960, so it sits half a page below.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        }
    }
}
