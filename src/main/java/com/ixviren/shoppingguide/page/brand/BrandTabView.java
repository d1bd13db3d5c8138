package com.ixviren.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.LinearLayout;

import com.ixviren.shoppingguide.ui.activity.base.BaseFgActivity;
import com.ixviren.shoppingguide.ui.widget.HackyViewPager;
import com.ixviren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Views a brand tab page hands out: net-error view, reload button, tab layout and pager.
 */
public interface BrandTabView {
    BaseFgActivity getActivity();

    LinearLayout getErrorLayout();

    Button getReloadButton();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

}
