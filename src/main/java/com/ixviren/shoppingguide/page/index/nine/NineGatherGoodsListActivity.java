/*
 * Shows a titled, pull-to-refresh list of goods with floating count and back-to-top buttons and
 * with loading, error and retry views. List work goes to a GatherGoodsListPresenter, which reaches
 * these views through the NineGatherSnapView getters. The title and page tag come from launch
 * intent extras. initData has the presenter set up the list and request it once while the recycler
 * has no adapter, and a refresh pull requests it again in refresh mode. The back area closes the
 * activity, and the network setting text hands off to IntentUtil.goNetSetting.
 */
package com.ixviren.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.index.nine.presenter.GatherGoodsListPresenter;
import com.ixviren.shoppingguide.page.index.nine.presenter.GoodsListPresenter;
import com.ixviren.shoppingguide.ui.activity.base.BaseActivity;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

/**
 * Function:聚合商品列表
 */
public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGatherSnapView {


    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    /**
     * Held through the GoodsListPresenter type, so only that type's methods are called.
     * initPresenter fills it, and initData and onRefresh need it set first.
     */
    private GoodsListPresenter presenter;
    private String title = "Title";


    @Override
    public void initView(Bundle savedInstanceState) {
        // If the launch intent has no intent_title extra, title becomes null and replaces the
        // default.
        title = intent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Clicks on the back area go to this activity's onClick, which finishes it.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        setNetSettingListener();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public void onRefresh() {
        // Uses refresh mode rather than the plain mode that initData uses for the first load.
        presenter.requestGoodsList(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    public void setNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.goNetSetting(NineGatherGoodsListActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initPresenter() {
        presenter = new GatherGoodsListPresenter(this);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    protected void initData() {
        // The adapter check stops a second call from resetting the list. initGoodsList runs before
        // the first plain request, and neither runs once the recycler has an adapter.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initGoodsList();
            presenter.requestGoodsList(GoodsListLoader.LOAD_PLAIN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back area is the only view whose click is handled; any other id falls through
            // and nothing happens.
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void initTag() {
        // String concatenation turns a missing intent_tag into the text null, giving the tag
        // "_null"; with the tag abc it is "_abc".
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }
}
