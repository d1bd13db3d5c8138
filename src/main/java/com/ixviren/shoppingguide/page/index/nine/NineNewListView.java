/*
 * Gives a presenter the activity, tab bean and widgets of one tab's goods list.
 * NineNewListFragment returns its own bound loading, list, scroll and error views. It answers the
 * three floating-button methods and the swipe-layout method from its parent fragment, so those
 * four views come from the enclosing screen rather than from the tab.
 */
package com.ixviren.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixviren.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface NineNewListView {

    /** 【所有】获取activity */
    Activity getActivity();

    /** 【所有】获取加载布局 */
    LinearLayout getLoadingLayout();

    /** 【所有】获取recyclerView */
    BetterRecyclerView getRecyclerView();

    /** 【所有】获取所有所需的tab信息 */
    NineNewTabBean getTabBean();

    /** 【所有】获取ScrollView */
    NestedScrollView getScrollView();

    /** 【所有】获取错误布局 */
    LinearLayout getErrorLayout();

    /** 【所有】获取错误重试按钮 */
    Button getErrorReloadButton();

    /** 【所有】获取悬浮按钮布局 */
    RelativeLayout getFloatBtnLayout();

    /** 【所有】获取悬浮数据布局 */
    LinearLayout getFloatBtnNumLayout();

    /** 【所有】获取悬浮回到顶部按钮的布局 */
    LinearLayout getFloatBtnToTopLayout();

    /** 【所有】获取下拉刷新布局 */
    SwipeToLoadLayout getSwipeToLoadLayout();

}
