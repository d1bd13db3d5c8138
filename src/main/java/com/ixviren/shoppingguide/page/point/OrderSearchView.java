package com.ixviren.shoppingguide.page.point;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixviren.shoppingguide.ui.activity.base.BaseActivity;
import com.ixviren.shoppingguide.ui.widget.CleanableEditText;

/**
 * Lets OrderSearchPresenterImpl read the typed order number, hook the search button, switch the
 * loading layout and reach the result and error views through the activity.
 */
public interface OrderSearchView {

    BaseActivity getActivity();

    CleanableEditText getEdtOrderSearchOrderNo();

    LinearLayout getLinearOrderSearchDoSearch();

    LinearLayout getLinearLoading();

    TextView getCustomDialogProgressMessage();
}

