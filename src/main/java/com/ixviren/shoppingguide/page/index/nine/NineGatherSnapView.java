/*
 * Lets a presenter drive the goods list screen without depending on its activity class. Each
 * method returns the hosting activity or one of the screen's widgets, and
 * NineGatherSnapGoodsListActivity supplies them from its bound fields.
 */
package com.ixviren.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface NineGatherSnapView {

    /** 【所有】获取activity */
    Activity getActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerView();

    /**
     * The floating button group consists of this layout, its count layout with the current and
     * total text views, and its back-to-top layout.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    /** 【网络错误时的页面】的用于显示的view */
    LinearLayout getErrorReloadLayout();

    /** 【网络错误时的页面】的点击重载按钮 */
    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageView();

}
