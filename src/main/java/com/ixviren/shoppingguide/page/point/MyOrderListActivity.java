package com.ixviren.shoppingguide.page.point;

import android.os.Bundle;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.ui.activity.base.BaseFgActivity;

/**
 * The orders screen: a tab per OrderTabBean.
 */
public class MyOrderListActivity extends BaseFgActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }
}
