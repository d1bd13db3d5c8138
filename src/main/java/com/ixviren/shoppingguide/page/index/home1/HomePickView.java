/*
 * Lists what the pick presenter may ask of its screen: the host activity, the list with its
 * staggered layout manager, the page background and list views, the refresh layout, whether the
 * category popup is open, and the home screen's shared floating buttons, counters, background
 * views and snap lines. HomePickNewFragment implements it.
 */
package com.ixviren.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface HomePickView {
    LinearLayout getFloatBtnToTopBase();


    StaggeredGridLayoutManager getLayoutManager();

    Activity getHostActivity();

    View getBacBannerView();

    View getBacNorView();

    View getPickFixationBase1();

    View getPickFixationBase2();

    View getBackgroundView();

    View getListView();

    View getSnapTopLine();

    View getSnapBottomLine();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    boolean isCategoryPopOpen();

    LinearLayout getDragFloatAdBase();

    RelativeLayout getFloatBtnBase();

    LinearLayout getFloatBtnNumBase();

    TextView getNumCurrentText();

    TextView getNumTotalText();
}
