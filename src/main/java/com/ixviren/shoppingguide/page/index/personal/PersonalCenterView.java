/*
 * Lists the widgets and the host activity that the personal center presenter reads and fills. The
 * fragment implements it by returning its bound views and its activity, so every widget getter
 * returns null once the views are unbound. Each layout/grid pair, such as the tools base layout
 * and the tools grid, is a container plus the grid inside it.
 */
package com.ixviren.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixviren.shoppingguide.ui.widget.MyGridView;

public interface PersonalCenterView {

  LinearLayout getActivityBaseLayout();

  MyGridView getActivityGrid();

  Activity getHostActivity();

  LinearLayout getPointInfoLayout();

  TextView getPointNumText();

  TextView getEstimateMonthText();

  LinearLayout getToolsBaseLayout();

  MyGridView getToolsGrid();

  ImageView getUserLogo();

  TextView getLoginRegisterText();

  RelativeLayout getSignBaseLayout();

  TextView getSignRemindText();

  LinearLayout getSignInLayout();

  LinearLayout getNotSignRemindLayout();

  TextView getNotSignRemindText();

  LinearLayout getPointRulesLayout();

  LinearLayout getPointWithdrawLayout();

  LinearLayout getPointStoreLayout();

  TextView getEstimateTodayText();

  LinearLayout getGoodsStatusLayout();

  LinearLayout getMyOrderLayout();

  LinearLayout getCollectLayout();

  LinearLayout getFootprintLayout();

  LinearLayout getTkToolsBaseLayout();

  MyGridView getTkToolsGrid();
}
