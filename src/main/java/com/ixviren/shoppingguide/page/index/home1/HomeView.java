/*
 * Lists the views and context that the home page hands to HomeDataHolder. These include the
 * signed-in and signed-out areas, the strategy row, the search text, the category grid, the pager
 * with its tab layout, the error area and the draggable float ad. HomeDataHolder reads them
 * whenever a load finishes.
 */
package com.ixviren.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixviren.shoppingguide.ui.widget.HackyViewPager;
import com.ixviren.shoppingguide.ui.widget.MyGridView;
import com.ixviren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HomeView {

    LinearLayout getNotSignBase();

    LinearLayout getSignBase();

    View getPlaceholderView();

    LinearLayout getStrategyContainer();

    LinearLayout getStrategyBtn();

    RelativeLayout getSignContainer();

    /**
     * The pager's pages are added through this fragment's child fragment manager.
     */
    Fragment getFragment();

    Activity getHostActivity();

    TextView getSearchRecommendText();

    MyGridView getCategoryGrid();

    HackyViewPager getViewPager();

    /**
     * Must contain the view with id btn_net_error_reload, which HomeDataHolder looks up inside it.
     */
    LinearLayout getErrorReloadBase();

    LinearLayout getDragFloatContainer();

    CustomTabLayout getTabLayout();

    LinearLayout getFloatCloseBase();

    ImageView getFloatContentImage();
}

