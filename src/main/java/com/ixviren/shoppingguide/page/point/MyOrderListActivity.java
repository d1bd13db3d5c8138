/*
 * Builds the orders screen from the launching intent's title and one fragment per configured tab
 * name, then puts those fragments in a pager and links a custom tab strip to it. Each tab's
 * OrderTabBean carries its status to its fragment. Status 0 makes the tab list orders stored on
 * the device instead of asking the server. Clicks on the back area and the search entry arrive at
 * onClick, because BaseActivity is the click listener.
 */
package com.ixviren.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.point.bean.OrderTabBean;
import com.ixviren.shoppingguide.ui.activity.base.BaseFgActivity;
import com.ixviren.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.ixviren.shoppingguide.ui.widget.HackyViewPager;
import com.ixviren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ixviren.shoppingguide.util.intent.IntentHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The orders screen: a tab per OrderTabBean, the server's statuses each on a MyOrderListFragment
 * and the orders kept on the device (status 0) on a MyOrderListLocalFragment; a search entry.
 */
public class MyOrderListActivity extends BaseFgActivity {

    /** The statuses of the tabs named by order_tab_names; 0 is the orders kept on the device. */
    private static final int[] TAB_STATUS = {1, 2, 3, 0};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // intent is the launching intent, which BaseActivity stores before initView runs; without
        // an EXTRA_TITLE the screen falls back to the generic my-orders string.
        String title = intent.getStringExtra(IntentHelper.EXTRA_TITLE);
        ((TextView) findViewById(R.id.tv_top_title)).setText(title != null ? title : getString(R.string.personal_my_order));
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.tv_order_list_search).setOnClickListener(this);

        // Names and TAB_STATUS are matched by index, so the i-th name gets the i-th status; the
        // string array may hold at most as many entries as TAB_STATUS has, which is four.
        final String[] names = getResources().getStringArray(R.array.order_tab_names);
        final List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            OrderTabBean tabBean = new OrderTabBean();
            tabBean.setTabName(names[i]);
            tabBean.setStatus(TAB_STATUS[i]);
            // With the statuses above, only the last tab has status 0 and gets the device list;
            // every other tab gets a server list. Both kinds receive the tab, its index and the
            // "my_order" source tag.
            pages.add(tabBean.getStatus() == 0 ? MyOrderListLocalFragment.newInstance(tabBean, i, "my_order")
                    : MyOrderListFragment.newInstance(tabBean, i, "my_order"));
        }
        HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        // The same names array supplies the page titles, so the tab labels stay in step with the
        // fragments built above.
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), pages, Arrays.asList(names)));
        ((CustomTabLayout) findViewById(R.id.custom_smart_text_tab)).setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_order_list_search:
                // Opens the order search screen with no extra arguments.
                IntentHelper.jump(this, IntentHelper.JUMP_ORDER_SEARCH, null, null);
                break;
        }
    }
}
