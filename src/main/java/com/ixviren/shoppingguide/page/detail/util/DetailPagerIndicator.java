/*
 * Draws one dot per page of a ViewPager into a LinearLayout and restyles the dots whenever a page
 * is selected. The constructor reads the page count from the pager's adapter, so the adapter must
 * be set before it runs, and the number of dots stays fixed from then on. The selected dot is 15dp
 * wide and drawn with selectedId; the others are 5dp square and drawn with normalId. The dots only
 * follow page changes once the caller registers this instance as the pager's page change listener.
 */
package com.ixviren.shoppingguide.page.detail.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixviren.shoppingguide.util.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情-商品PagerIndicator
 */

public class DetailPagerIndicator implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private Context context;
    private int pageCount;
    /**
     * Holds the dots in page order; onPageSelected relies on index i being the dot for page i.
     */
    private List<View> dotViews;
    private LinearLayout indicatorContainer;
    private int normalId;
    private int selectedId;

    public DetailPagerIndicator(Context context, ViewPager viewPager, LinearLayout indicatorContainer, int normalId, int selectedId) {
        dotViews = new ArrayList<View>();
        this.context = context;
        this.viewPager = viewPager;
        this.indicatorContainer = indicatorContainer;
        this.normalId = normalId;
        this.selectedId = selectedId;
        pageCount = this.viewPager.getAdapter().getCount(); // 获取页数

        // With zero pages no dots are added, and the container is left as it was.
        for (int i = 0; i < pageCount; i++) {
            View dotView = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            params.leftMargin = DensityUtil.dp2px(2.5);
            params.rightMargin = DensityUtil.dp2px(2.5);
            // Dot 0 starts selected because a fresh pager shows its first page.
            if (i == 0) {
                dotView.setBackgroundResource(selectedId);
                params.height = DensityUtil.dp2px(5.0);
                params.width = DensityUtil.dp2px(15.0);
            } else {
                dotView.setBackgroundResource(normalId);
                params.height = DensityUtil.dp2px(5.0);
                params.width = DensityUtil.dp2px(5.0);

            }
            // The container is not cleared first, so a second indicator built on the same
            // container appends a second set of dots.
            this.indicatorContainer.addView(dotView, params);
            dotViews.add(dotView);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        for (int i = 0; i < pageCount; i++) {
            // The modulo maps any position onto a dot. For example, with 3 dots, pos 7 gives 7 % 3
            // = 1, so dot 1 is selected, while a position inside the range selects its own dot.
            // With zero pages the loop body never runs, so no division by zero happens.
            if (pos % pageCount == i) {// 设置被选中样式
                // A whole new params object replaces the dot's old one, so the margins are set
                // again along with the 15dp width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                params.leftMargin = DensityUtil.dp2px(2.5);
                params.rightMargin = DensityUtil.dp2px(2.5);
                params.height = DensityUtil.dp2px(5.0);
                params.width = DensityUtil.dp2px(15.0);
                dotViews.get(i).setLayoutParams(params);
                dotViews.get(i).setBackgroundResource(selectedId);
            } else {// 设置未被选中样式
                // The unselected branch shrinks every other dot back to 5dp, including the one
                // that was wide before.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                params.leftMargin = DensityUtil.dp2px(2.5);
                params.rightMargin = DensityUtil.dp2px(2.5);
                params.height = DensityUtil.dp2px(5.0);
                params.width = DensityUtil.dp2px(5.0);
                dotViews.get(i).setLayoutParams(params);
                dotViews.get(i).setBackgroundResource(normalId);
            }
        }
    }
}
