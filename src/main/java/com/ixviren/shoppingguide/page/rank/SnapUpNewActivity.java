/*
 * Hosts the snap-up pages: a tab strip over a view pager whose tabs the presenter sets up through
 * initTabs. It also holds a back button and a floating counter and back-to-top button. Views come
 * from two sources, ButterKnife fields and direct lookups in onCreate. The getters hand both kinds
 * to the presenter and to the list fragments, which forward the floating-button getters here.
 * initView inflates the custom tab layout into the tab frame before it asks the presenter to build
 * the tabs.
 */
package com.ixviren.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.rank.presenter.SnapUpNewPresenter;
import com.ixviren.shoppingguide.page.rank.presenter.SnapUpNewPresenterImpl;
import com.ixviren.shoppingguide.ui.activity.base.BaseFgActivity;
import com.ixviren.shoppingguide.ui.widget.HackyViewPager;
import com.ixviren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;

/**
 * 抢购新页面
 */

public class SnapUpNewActivity extends BaseFgActivity implements SnapUpNewView {

    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;
    /**
     * Public and looked up in onCreate rather than bound, so it stays null until onCreate runs its
     * lookups after super.onCreate.
     */
    public HackyViewPager viewPager;
    @Bind(R.id.tab)
    FrameLayout tab;
    /**
     * Not bound, because it sits inside a layout that initView inflates into the tab frame, and it
     * is found there after inflation.
     */
    private CustomTabLayout tabLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;// 无网络的父布局
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;// 设置网络
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;// 重新加载

    /**
     * The floating count and back-to-top views below are found in onCreate and exposed through the
     * getters. Each list fragment returns these same objects, so all pages share one set.
     */
    private TextView currentNumText;
    private TextView totalNumText;
    private LinearLayout floatBtnNumLayout;
    private LinearLayout floatBtnToTopLayout;
    private RelativeLayout floatBtnLayout;

    private SnapUpNewPresenter presenter; // P
    private String title = "Title";

    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public TextView getCurrentNumText() {
        return currentNumText;
    }

    public TextView getTotalNumText() {
        return totalNumText;
    }

    public LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The inflater uses the frame only for layout parameters and does not attach the result,
        // so the tab view is then added to the frame explicitly.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        // Searching the frame rather than the whole window finds the tab layout that was just
        // added. Both text sizes are then set to the same 15.0F.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15.0F, 15.0F);

        title = intent.getStringExtra("intent_title");
        // Runs after tabLayout is assigned, so getTabLayout returns the inflated layout rather
        // than null while the tabs are set up.
        presenter.initTabs();

        // The activity itself handles this click, and onClick closes the page for this id.
        linear_snap_up_back.setOnClickListener(this);
        setNetSettingListener();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    public void setNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startSystemIntentActivity(SnapUpNewActivity.this);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpNewPresenterImpl(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups run after super.onCreate and find views only if the content view is set by
        // then. findViewById returns null for any id the layout lacks.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumText = (TextView) this.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) this.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) this.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) this.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) this.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is dispatched; a click from any other view that reaches this
        // listener is ignored.
        switch (v.getId()) {
            case R.id.linear_snap_up_back:
                closeActivity();
                break;
        }
    }

    public void closeActivity() {
        finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the page with an empty name on every resume. This is separate from the per-page
        // records the list fragments make when they become visible.
        StatisticsUtil.recordPage(getApplicationContext(), "");
    }

}
