/*
 * Shows the brand page: a tab strip inflated into the tab container, a HackyViewPager, and a
 * network-error panel with reload and go-to-settings controls. initPresenter creates a
 * BrandActivityPresenter with this activity as its BrandTabView. initView uses that presenter, so
 * initPresenter must have run first. initView inflates the tabs, reads the title extra and asks
 * the presenter to load. Through the BrandTabView getters the presenter can reach the tab layout,
 * view pager, error layout and reload button without keeping its own references.
 */
package com.ixviren.shoppingguide.page.brand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.brand.presenter.BrandActivityPresenter;
import com.ixviren.shoppingguide.page.brand.presenter.BrandPresenter;
import com.ixviren.shoppingguide.ui.activity.base.BaseFgActivity;
import com.ixviren.shoppingguide.ui.widget.HackyViewPager;
import com.ixviren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;

public class BrandActivity extends BaseFgActivity implements BrandTabView {

    private CustomTabLayout tabLayout;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;//返回
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;//断网时跳转到网络设置
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;//重新加载

    public HackyViewPager viewPager;

    private TextView floatNumCurrent;
    private TextView floatNumTotal;
    private LinearLayout floatNumLayout;
    private LinearLayout floatToTopLayout;
    private RelativeLayout floatButtonLayout;

    private BrandPresenter presenter;
    private String title = "Title";
    @Override
    public void initView(Bundle savedInstanceState) {
        // The tab layout is inflated with tab as parent but attachToRoot false, so it receives
        // tab's layout params and is then attached explicitly by addView.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up,tab,false));
        // The lookup runs on tab, not the whole activity, because the tab widget lives in the
        // layout just added.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        //设置tab字体大小
        tabLayout.setTabTextSize(15.0F,15.0F);
        // intent is a field of the base activity. The extra replaces the "Title" default, and
        // title becomes null when the extra is absent.
        title = intent.getStringExtra("intent_title");
        // Loading is requested only after the tab layout has been found, so getTabLayout returns
        // that view from this point on.
        presenter.loadData();

        // The activity itself is the click listener, and onClick routes by view id.
        linear_left_back.setOnClickListener(this);
        setNetErrorListener();
    }

    public void setNetErrorListener(){
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.openNetSetting(BrandActivity.this);
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new BrandActivityPresenter(this);
    }

    /**
     * Only linear_left_back is handled. Clicks with any other id fall through to default and do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.linear_left_back:
                closePage();
                break;
            default:
                break;
        }
    }

    public void closePage(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These views are looked up by id after super.onCreate instead of through @Bind.
        // findViewById yields null for an id the current content view lacks, and getViewPager
        // would then return null.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        floatNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtil.recordPage(getApplicationContext(),"");
    }

    @Override
    protected void initTag() {
    }

    /**
     * These getters implement BrandTabView. They hand out the bound views, which unbind sets back
     * to null.
     */
    @Override
    public BaseFgActivity getActivity() {
        return this;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }
}
