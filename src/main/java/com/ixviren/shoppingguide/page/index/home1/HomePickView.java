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
    LinearLayout getFilterLayout();


    StaggeredGridLayoutManager getLayoutManager();

    Activity getHostActivity();

    View getTopBar();

    View getHeaderView();

    View getBannerView();

    View getTabView();

    View getBackgroundView();

    View getListView();

    View getSearchView();

    View getBottomView();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    boolean isHeaderShown();

    LinearLayout getErrorLayout();

    RelativeLayout getTitleBar();

    LinearLayout getSubtitleLayout();

    TextView getTitleView();

    TextView getSubtitleView();
}
