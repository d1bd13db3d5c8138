/*
 * Contract through which IndexDdqPresenter drives IndexDdqNewFragment: the tab strip and its
 * background layout, the view pager, the loading and error-reload views, the host activity and a
 * fragment manager.
 */
package com.ixviren.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixviren.shoppingguide.ui.widget.HackyViewPager;
import com.ixviren.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqView {

    // error
    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    Activity getHostActivity();

    /**
     * IndexDdqNewFragment returns its child fragment manager here.
     */
    FragmentManager getFragmentManagerCompat();

    RelativeLayout getTabBackground();// 包裹tab的 layout

    RecyclerIndicatorView getRecyclerIndicator();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();
}
