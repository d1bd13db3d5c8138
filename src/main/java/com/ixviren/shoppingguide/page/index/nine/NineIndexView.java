/*
 * Describes a tabbed index screen to code that holds only this interface. It exposes the tab
 * layout and view pager, a support fragment manager, the app bar and frame container, and the
 * swipe, list, empty, error, loading and retry views.
 */
package com.ixviren.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ixviren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface NineIndexView {

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    /**
     * 【所有】获取activity
     */
    Activity getActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerView();

    /**
     * The return type is the support-library FragmentManager, so implementations hand back the
     * support manager rather than the platform one.
     */
    FragmentManager getFragmentManagerCompat();

    AppBarLayout getAppBarLayout();

    FrameLayout getFrameLayout();

    LinearLayout getEmptyLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getRetryButton();

}
