/*
 * Displays one tab of the order list, filled by LocalOrderListPresenter instead of a network
 * presenter. newInstance stores the tab bean, page index and origin in the arguments, which
 * inflateLayout reads back when the layout is inflated. initView prepares a vertical list and runs
 * lazyLoad, which starts the first load only while the fragment is visible and prepared and the
 * list still lacks an adapter. Pull-to-refresh triggers a refresh load. The presenter gets views
 * and tab data through the OrderListView getters, so the bound fields must stay valid while it
 * runs.
 */
package com.ixviren.shoppingguide.page.point;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.point.bean.OrderTabBean;
import com.ixviren.shoppingguide.page.point.presenter.LocalOrderListPresenter;
import com.ixviren.shoppingguide.page.point.presenter.OrderListPresenter;
import com.ixviren.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;
import com.ixviren.shoppingguide.util.recycler.SpaceItemDecoration;

public class MyOrderListLocalFragment extends BaseFragment
        implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, OrderListView {

    private int pageIndex;//当前页索引
    private String pageFrom;//从哪里过来
    /**
     * One static value for all instances. onResume writes 1 and onPause writes 0, so the last
     * instance to change it decides its value.
     */
    public static int visibleFlag = 0;
    /**
     * Bind
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;//下拉刷新
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerOrderList;//列表
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * 传入数据
     */
    private OrderTabBean tabBean = new OrderTabBean();
    /**
     * Comes from tabBean. A null value tells onFirstVisible that the arguments were not read yet.
     */
    private String tabName;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Set by initPresenter. Both lazyLoad and onRefresh dereference it directly, so it has to be
     * created before either runs.
     */
    private OrderListPresenter presenter;
    private LinearLayoutManager layoutManager;

    private int pendingCount = 0;

    /**
     * Arguments go into a Bundle so they survive the fragment being recreated. inflateLayout and
     * onFirstVisible read them back under the same three keys.
     */
    public static MyOrderListLocalFragment newInstance(OrderTabBean tabBean,
                                                       int pageIndex, String pageFrom) {

        // pageIndex goes in through putSerializable as an Integer. getInt can still read it
        // because the stored object is an Integer.
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", tabBean);
        bundle.putSerializable("page_index", pageIndex);
        bundle.putString("page_from", pageFrom);
        MyOrderListLocalFragment fragment = new MyOrderListLocalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields. This must happen before initView or setNetSettingListener touch
        // any of them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * 加载布局并读取传入参数
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        // Depends on newInstance having supplied "page_obj". Without it, tabBean is null and the
        // getTabName call throws.
        tabBean = (OrderTabBean) getArguments().getSerializable("page_obj");
        tabName = tabBean.getTabName();
        pageIndex = getArguments().getInt("page_index");
        pageFrom = getArguments().getString("page_from");
    }

    @Override
    protected void initView() {

        recyclerOrderList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);//设置的纵向线性布局
        recyclerOrderList.setLayoutManager(layoutManager);// 设置列表布局管理器
        recyclerOrderList.addItemDecoration(new SpaceItemDecoration(getActivity()
                .getApplicationContext(), 10026, 0));
        // lazyLoad checks isPrepared, so the flag must be set before the call. If the fragment is
        // not visible at this moment, no load starts here.
        this.isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        setNetSettingListener();
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        presenter.loadOrderList(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    protected void onFirstVisible() {
        //  调用父类方法
        super.onFirstVisible();
        // Reads the arguments a second time if tabName is still null at this point. The keys match
        // newInstance, so an absent "page_obj" fails the same way.
        if (tabName == null) {
            tabBean = (OrderTabBean) getArguments().getSerializable("page_obj");
            tabName = tabBean.getTabName();
            pageIndex = getArguments().getInt("page_index");
            pageFrom = getArguments().getString("page_from");
        }
    }

    @Override
    protected void onVisible() {
        //  调用父类方法
        super.onVisible();
        if (this.isViewCreated) {

        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + this.isVisible);
        // The adapter check lets this load happen only once: when an adapter is present, the call
        // does nothing, and later reloads go through onRefresh. Example: visible and prepared with
        // no adapter gives a LOAD_FIRST request; otherwise nothing happens.
        if (this.isVisible && this.isPrepared && recyclerOrderList != null
                && recyclerOrderList.getAdapter() == null
                && getActivity() != null) {
            presenter.init();
            // 首次加载
            presenter.loadOrderList(GoodsListLoader.LOAD_FIRST);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new LocalOrderListPresenter(this);
    }

    /**
     * The presenter uses these OrderListView getters to get the list, layout manager, error and
     * loading views, host activity and tab data. The view getters return null while the view is
     * unbound.
     */
    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerOrderList;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public OrderTabBean getTabBean() {
        return tabBean;
    }

    @Override
    public String getTabName() {
        return tabName;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    /**
     * 网络异常->去网络设置
     */
    public void setNetSettingListener() {
        // A tap on the network-settings text sends the user to the system network settings through
        // IntentUtil, from the fragment's activity.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.openNetSetting(MyOrderListLocalFragment.this.getActivity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears every @Bind field once the view has been torn down.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleFlag = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleFlag = 0;
    }
}
