package com.ixviren.shoppingguide.page.point;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixviren.shoppingguide.page.point.bean.OrderTabBean;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Gives the order list presenters the page's views, host activity and tab without tying them to a
 * fragment class; presenters read the tab's status and switch the loading, error and empty views
 * through it.
 */
public interface OrderListView {

    BetterRecyclerView getRecyclerView();

    LinearLayoutManager getLayoutManager();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();

    /**
     * Presenters find the empty-state view through this layout's parent, so that view must sit in
     * the same parent.
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    Activity getHostActivity();

    OrderTabBean getTabBean();

    String getTabName();

    String getPageFrom();
}

