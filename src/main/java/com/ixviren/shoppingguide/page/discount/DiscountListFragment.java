/*
 * Shows one goods list inside DiscountActivity's pager. The list scrolls vertically, refreshes
 * when pulled, and has its own loading, empty and network error panels. newInstance stores the
 * page id, name, index, string parameter and origin in the arguments, and inflateLayout and
 * onVisible read them back under the same keys. DiscountListPresenterImpl does the loading and
 * reaches the views through the DiscountListView methods; the floating button views come from the
 * host activity. The first load starts from lazyLoad only once the fragment is both visible and
 * prepared, and onRefresh reloads the list.
 */
package com.ixviren.shoppingguide.page.discount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.discount.presenter.DiscountListPresenter;
import com.ixviren.shoppingguide.page.discount.presenter.DiscountListPresenterImpl;
import com.ixviren.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;
import com.ixviren.shoppingguide.util.recycler.SpaceItemDecoration;

public class DiscountListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, DiscountListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList; // 信息RecyclerView
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout; // 刷新View
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload; // 错误布局
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading; // 加载布局
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase; // 空布局
    private LinearLayoutManager layoutManager; // 用于Recycler布局列表显示
    /**
     * Read from "page_index", and 1 when that is absent; tracking adds one, so index 0 is reported
     * as "1".
     */
    private int pageIndex;
    /**
     * Static, so it is shared by every instance: any instance's onPause sets it to 1 and any
     * onResume sets it back to 0, and the last call decides the value.
     */
    public static int resumeFlag = 0; // fragment页面的判断标志
    private String pageName;
    private int pageId;
    private String strParam;
    private String pageFrom;
    /**
     * Set in onAttach; the floating button getters below return through it, so they only work once
     * the fragment is attached.
     */
    DiscountActivity activity;
    private DiscountListPresenter presenter;

    /**
     * 创建实例
     */
    public static DiscountListFragment newInstance(int pageId, String pageName, int index, String strParam, String pageFrom) {
        // Integers are stored with putSerializable and read back with getInt, which works because
        // the value is stored as a boxed Integer. These keys must match the ones read in
        // inflateLayout and onVisible.
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_id", pageId);
        bundle.putSerializable("page_name", pageName);
        bundle.putSerializable("page_index", index);
        bundle.putSerializable("PAGE_STR_PARAM1", strParam);
        bundle.putString("page_from", pageFrom);
        DiscountListFragment fragment = new DiscountListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 页面可见时
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isViewCreated) {
            // Reads the arguments again only while pageName is still null; if the "page_name"
            // argument itself is null, this runs on every visible call.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
                strParam = getArguments().getString("PAGE_STR_PARAM1");
                pageFrom = getArguments().getString("page_from");
            }
            StatisticsUtil.trackPage(getContext(), "" + pageName);
            StatisticsUtil.trackTab(getContext(), "" + (pageIndex + 1), "", pageName, "" + pageId);
            LogUtil.log("DiscountListFragment---onVisible--pageId-->" + pageId);
            // presenter is null until initPresenter has run, and in that case the visibility
            // change is not passed on.
            if (presenter != null) {
                presenter.setUserVisible(true);
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
            if (presenter != null) {
                presenter.setUserVisible(false);
            }
        }
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        // isPrepared is only set near the end of initView, so earlier calls do nothing.
        if (isVisible && isPrepared) {
            // Position 1 is the starting value; if the list already has an adapter, it is replaced
            // below by the last visible item.
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList != null) {
                // No adapter means nothing has been loaded yet, so the presenter is initialised
                // and the first load runs. Otherwise the loaded data is kept and only the scroll
                // position is passed on.
                if (recyclerGoodsList.getAdapter() == null) {
                    if (mActivity != null) {
                        presenter.init();
                        presenter.loadData(GoodsListLoader.LOAD_FIRST);
                    }
                } else {
                    // layoutManager is set in initView before isPrepared, so it exists whenever
                    // this branch runs.
                    presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
                }
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new DiscountListPresenterImpl(this);
    }


    @Override
    public BetterRecyclerView getGoodsRecycler() {
        return recyclerGoodsList;
    }

    @Override
    public String getStrParam() {
        return strParam;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }


    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // activity is null before onAttach, so calling this earlier throws.
        return activity.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return activity.getFloatNumLayout();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return activity.getToTopLayout();
    }

    @Override
    public LinearLayout getNetErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getNetErrorButton() {
        return btnErrorReload;
    }

    /**
     * 网络异常-去设置
     */
    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.goNetSetting(getActivity());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by super.onCreateView, so that view must contain every
        // bound id, and the bound fields stay null until this line.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read here as well as in onVisible, with -1 for a missing page id and 1
        // for a missing index; missing strings come back as null.
        this.rootView = inflater.inflate(R.layout.fragment_discount_list, container, false);
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        strParam = getArguments().getString("PAGE_STR_PARAM1");
        pageFrom = getArguments().getString("page_from");
    }

    @Override
    protected void initView() {

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);

        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10015, 5));
        // isPrepared is set only after the recycler has its layout manager, and lazyLoad is tried
        // at once so a page that is already visible loads without waiting.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        bindNetSettingClick();
    }

    @Override
    public void onRefresh() {
        // A swipe refresh asks for LOAD_REFRESH, while lazyLoad asks for LOAD_FIRST.
        presenter.loadData(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views back to null once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is attached to any other activity.
        activity = (DiscountActivity) context;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeFlag = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeFlag = 0;
    }

    private int retryCount = 0;
}
