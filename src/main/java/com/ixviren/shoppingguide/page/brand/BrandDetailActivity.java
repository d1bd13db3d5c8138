/*
 * Shows a brand detail page: the activity inflates activity_brand_detail, wires its back controls,
 * pull-to-refresh and network-settings link, and hands the loading itself to a
 * BrandDetailPresenterImpl. The presenter is built with the activity as its BrandDetailView and
 * reaches the title bar, error, loading, swipe and list views only through that interface's
 * getters. initPresenter must run before initView, because initView calls presenter.init and the
 * first load on that field. A pull gesture later asks the same presenter for LOAD_REFRESH.
 */
package com.ixviren.shoppingguide.page.brand;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.brand.presenter.BrandDetailPresenter;
import com.ixviren.shoppingguide.page.brand.presenter.BrandDetailPresenterImpl;
import com.ixviren.shoppingguide.ui.activity.base.BaseActivity;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

/**
 * 品牌详情页
 */
public class BrandDetailActivity extends BaseActivity implements OnRefreshListener,
        BrandDetailView {

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.tv_top_title)
    TextView tv_top_title;
    @Bind(R.id.linear_brand_change_title_base)
    LinearLayout linear_brand_change_title_base;


    @Bind(R.id.linear_left_back1)
    LinearLayout linear_left_back1;
    @Bind(R.id.tv_top_title1)
    TextView tv_top_title1;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView swipe_target;

    // 网络错误
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    // 数据加载中

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Starts as a placeholder and is replaced with the page title in initView, before either title
     * view shows it.
     */
    private String title = "Title";
    private BrandDetailPresenter presenter;


    @Override
    protected void initTag() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Both title TextViews and both back controls are set up the same way, so either
        // title/back pair behaves identically.
        title = "品牌详情";
        tv_top_title.setText(title);
        tv_top_title1.setText(title);

        // The activity itself is the click listener; onClick tells the two back controls apart by
        // id and finishes the activity in both cases.
        linear_left_back.setOnClickListener(this);
        linear_left_back1.setOnClickListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initNetErrorListener();
        presenter.init();
        presenter.loadData(GoodsListLoader.LOAD_FIRST);
    }

    @Override
    public void initPresenter() {
        presenter = new BrandDetailPresenterImpl(this);

    }


    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void initListener() {
    }


    public void goBack() {
        finish();
    }


    /**
     * Any other view id matches no case and is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
            case R.id.linear_left_back1:
                goBack();
                break;
        }
    }

    /**
     * Called by SwipeToLoadLayout on a pull gesture, because initView registered this activity as
     * its refresh listener.
     */
    @Override
    public void onRefresh() {
        presenter.loadData(GoodsListLoader.LOAD_REFRESH);
    }

    /**
     * The getters below hand the presenter the views bound by ButterKnife, and they return null
     * once the binder's unbind has cleared them.
     */
    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public LinearLayout getTitleBar() {
        return linear_brand_change_title_base;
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
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return swipe_target;
    }

    /**
     * Only the settings text gets a listener here; the reload button is handed out through
     * getReloadButton and is not wired in this class.
     */
    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.goNetSetting(BrandDetailActivity.this);
            }
        });
    }
}
