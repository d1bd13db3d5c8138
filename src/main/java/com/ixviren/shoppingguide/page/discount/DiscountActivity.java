/*
 * Hosts the discount screen, which has a custom tab strip, a HackyViewPager and a network error
 * panel, and hands these to DiscountActivityPresenter through the DiscountActivityHost methods.
 * initPresenter must run before initView, because initView calls presenter.init(). The pager and
 * the floating button views are looked up in onCreate after super.onCreate returns. The fragments
 * inside the pager reach the floating views through the public getters. Only the back button and
 * the network settings link get click handlers here.
 */
package com.ixviren.shoppingguide.page.discount;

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
import com.ixviren.shoppingguide.page.discount.presenter.DiscountActivityPresenter;
import com.ixviren.shoppingguide.page.discount.presenter.DiscountPresenter;
import com.ixviren.shoppingguide.ui.activity.base.BaseFgActivity;
import com.ixviren.shoppingguide.ui.widget.HackyViewPager;
import com.ixviren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;

public class DiscountActivity extends BaseFgActivity implements DiscountActivityHost {

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_title)
    ImageView img_title;
    public HackyViewPager viewPager;
    /**
     * A default that initView replaces with the "intent_title" extra, which gives null when the
     * extra is missing.
     */
    private String title = "Title";
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.tab)
    FrameLayout tab;
    private CustomTabLayout tabLayout;
    private TextView currentNumText, totalNumText;
    private LinearLayout floatNumLayout, toTopLayout;
    private RelativeLayout floatButtonLayout;
    private DiscountPresenter presenter;

    @Override
    protected void initData() {

    }

    /**
     * Read by DiscountListFragment; each of these three getters returns null before onCreate has
     * found the views.
     */
    public RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    @Override
    public void initView(Bundle bundle) {
        // Inflated with attachToRoot set to false and then added by hand, so the findViewById on
        // tab in the next line can find the tab layout.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_discount, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // Both arguments are 15, so the tab text keeps a single size.
        tabLayout.setTabTextSize(15.0F, 15.0F);
        title = intent.getStringExtra("intent_title");
        presenter.init();
        // The activity itself is the listener, and onClick dispatches on the clicked view's id.
        linear_left_back.setOnClickListener(this);
        bindNetSettingClick();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    public void initPresenter() {
        presenter = new DiscountActivityPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the back button is ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These lookups come after super.onCreate, so anything the base class runs during
        // super.onCreate still sees these fields as null.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reports a page view each time the screen resumes.
        StatisticsUtil.trackPage(getApplicationContext(), "");
    }

    /**
     * 返回
     */
    public void goBack() {
        this.finish();
    }

    /**
     * 网络异常-去设置
     */
    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.goNetSetting(DiscountActivity.this);
            }
        });
    }

    /**
     * Returns the activity itself, because it is the BaseFgActivity the presenter asks for.
     */
    @Override
    public BaseFgActivity getActivity() {
        return this;
    }

    @Override
    public LinearLayout getNetErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getNetErrorButton() {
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
