/*
 * Lists what the category presenter may ask of its screen: the host activity, the goods list with
 * its grid layout manager, the refresh layout, the sort bar, the loading and error panels, and the
 * home screen's shared floating buttons, counters and snap lines. HomeCategoryNewFragment
 * implements it and hands itself to its presenter.
 */
package com.ixviren.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixviren.shoppingguide.ui.widget.GoodsListOrderByView;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface HomeCategoryView {
    Button getRetryButton();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    String getCategoryName();

    View getSnapTopLine();

    View getSnapBottomLine();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getDragFloatAdBase();

    RelativeLayout getFloatBtnBase();

    LinearLayout getFloatBtnNumBase();

    TextView getNumCurrentText();

    TextView getNumTotalText();

    LinearLayout getFloatBtnToTopBase();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderView();
}
