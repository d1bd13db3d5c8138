/*
 * Lists the activity and the views that DiscountActivity exposes to its presenter.
 */
package com.ixviren.shoppingguide.page.discount;

import android.widget.Button;
import android.widget.LinearLayout;

import com.ixviren.shoppingguide.ui.activity.base.BaseFgActivity;
import com.ixviren.shoppingguide.ui.widget.HackyViewPager;
import com.ixviren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface DiscountActivityHost {
    BaseFgActivity getActivity();

    LinearLayout getNetErrorLayout();

    Button getNetErrorButton();

    CustomTabLayout getTabLayout();

    /**
     * DiscountActivity returns null here until its onCreate has run.
     */
    HackyViewPager getViewPager();
}
