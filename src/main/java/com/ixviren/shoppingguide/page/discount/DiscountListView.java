/*
 * Lists what DiscountListFragment exposes to its list presenter: the page parameters, the recycler
 * and its layout manager, the swipe layout, the loading, empty and error panels, and the floating
 * button views taken from the host activity.
 */
package com.ixviren.shoppingguide.page.discount;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface DiscountListView {

    BetterRecyclerView getGoodsRecycler();

    String getStrParam();

    int getPageId();

    String getPageName();

    String getPageFrom();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    LinearLayout getToTopLayout();

    LinearLayout getNetErrorLayout();

    LinearLayout getLoadingLayout();

    Button getNetErrorButton();

    /**
     * DiscountListFragment meets this with its inherited getActivity rather than with a method of
     * its own.
     */
    Activity getActivity();
}
