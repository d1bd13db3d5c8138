/*
 * Contract that BrandPickListFragment implements for its presenter: besides the list, swipe, error
 * and loading views, it exposes the page id, name and origin read from the fragment's arguments,
 * plus a background image and a second brand RecyclerView.
 */
package com.ixviren.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 品牌列表View
 */

public interface BrandListView {
    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    int getPageId();

    String getPageName();

    String getPageFrom();

    ImageView getBackgroundImage();

    RecyclerView getBrandRecycler();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();

}
