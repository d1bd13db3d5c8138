/*
 * Describes what a snap-up list page gives its presenter: the host activity, the recycler and its
 * layout manager, the page id, name and source, and the swipe layout. It also covers the loading,
 * empty and error views, the reload button, and the floating count and back-to-top controls. The
 * fragment implements it, returning some views from itself and others from its activity.
 */
package com.ixviren.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 抢购列表页面
 */
public interface SnapUpListView {

    public RelativeLayout getFloatBtnLayout();// 获取悬浮按钮布局

    public TextView getCurrentNumText();

    public LinearLayout getLoadingLayout();

    public Activity getHostActivity();

    public BetterRecyclerView getRecyclerView();

    public int getPageId();

    public String getPageName();

    public String getPageFrom();

    public SwipeToLoadLayout getSwipeToLoadLayout();

    public LinearLayoutManager getLayoutManager();

    public RelativeLayout getEmptyLayout();

    public LinearLayout getFloatBtnNumLayout();

    public TextView getTotalNumText();

    public LinearLayout getFloatBtnToTopLayout();

    public LinearLayout getErrorLayout();// 获取无网络布局

    public Button getReloadButton();
}
