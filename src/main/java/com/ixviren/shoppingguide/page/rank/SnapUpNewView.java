/*
 * Gives the presenter the activity, its view pager and tab layout, and the network error view and
 * reload button.
 */
package com.ixviren.shoppingguide.page.rank;

import android.widget.Button;
import android.widget.LinearLayout;

import com.ixviren.shoppingguide.ui.activity.base.BaseFgActivity;
import com.ixviren.shoppingguide.ui.widget.HackyViewPager;
import com.ixviren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 抢购拆分页面
 */

public interface SnapUpNewView {

    BaseFgActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorLayout();

    Button getReloadButton();

}
