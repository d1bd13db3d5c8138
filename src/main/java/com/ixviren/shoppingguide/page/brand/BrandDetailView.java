/*
 * Contract that BrandDetailActivity implements so a presenter can reach its activity, title bar,
 * error and loading layouts, reload button, swipe layout and list without depending on the
 * concrete activity.
 */
package com.ixviren.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixviren.shoppingguide.ui.activity.base.BaseActivity;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 品牌详情interface
 */

public interface BrandDetailView {

    BaseActivity getActivity();

    LinearLayout getTitleBar();

    LinearLayout getErrorLayout();

    Button getReloadButton();

    LinearLayout getLoadingLayout();

    SwipeToLoadLayout getSwipeLayout();

    BetterRecyclerView getRecyclerView();
}
