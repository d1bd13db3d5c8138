/*
 * Shows the home screen's pick page as a two-column staggered list with pull-to-refresh and a
 * network-error panel, and leaves data loading to HomePickPresenterImpl. The page name, id and
 * index come from newInstance arguments and feed page statistics whenever the page becomes
 * visible. initView builds the list and marks the view prepared. After that, lazyLoad loads data
 * once the page is visible, or on later calls only moves the presenter's index to the scroll
 * position. onNewIntent passes a push jump value to the presenter, and a pull refresh reloads this
 * page, the parent home fragment and the host activity.
 */
package com.ixviren.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.aapush.bean.IntentDataBean;
import com.ixviren.shoppingguide.page.index.aindex.IndexActivity;
import com.ixviren.shoppingguide.page.index.home1.presenter.HomePickPresenterImpl;
import com.ixviren.shoppingguide.page.index.home1.util.HomePickSpaceItemDecoration;
import com.ixviren.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;

public class HomePickNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener, HomePickView {
    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    private boolean isTimerStarted = false;
    /**
     * True while the page is shown. onVisible (with an attached activity) and lazyLoad set it, and
     * onInvisible clears it.
     */
    private boolean isShowTop = false;
    private boolean isDataLoaded = false;

    // 页面埋点
    private String pageName;
    /**
     * Stays null until it is read from the arguments; onVisible uses null as the sign that they
     * have not been read.
     */
    private String pageId;
    private int pageIndex;

    private StaggeredGridLayoutManager layoutManager;

    private HomePickPresenterImpl presenter;

    /**
     * Unlike the category page, the values are stored unconverted, so a null name or id stays
     * null.
     */
    public static HomePickNewFragment newInstance(String pageName, String pageId, int pageIndex) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        args.putString("page_id", pageId);
        args.putInt("page_index", pageIndex);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("HomePickNewFragment----->" + intent);
        LogUtil.log("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        // Acts only when the intent carries both a source type and an IntentDataBean; otherwise
        // the intent is ignored. The jump url is saved in the static jumpUrl, which is shared
        // across presenter instances, before the presenter handles it. jumpType is only logged.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean data = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("HomePickNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && data != null) {
            int jumpType = data.getType();
            String jumpValue = data.getUrl();
            LogUtil.log("HomePickNewFragment--onNewIntent-push-jumpType-->" + jumpType);
            LogUtil.log("HomePickNewFragment--onNewIntent-push-jumpValue-->" + jumpValue);
            HomePickPresenterImpl.jumpUrl = jumpValue;
            presenter.handlePushJump(jumpValue);
        }
    }

    @Override
    public LinearLayout getFloatBtnToTopBase() {
        return IndexHomeNewFragment.getFloatBtnToTopBase();
    }

    @Override
    public StaggeredGridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->"
                + isShowTop + "_" + isTimerStarted);
        // Statistics are recorded only while an activity is attached, and the arguments are read
        // again while pageId is still null.
        if (mActivity != null) {
            isShowTop = true;
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
            }
            StatisticsUtil.recordPage(getContext(), pageName);
            StatisticsUtil.recordPageEvent(getContext(), pageIndex + "", "", pageName, pageId);
        }
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->"
                + isShowTop + "_" + isTimerStarted);
        super.onInvisible();
        isShowTop = false;
        if (isLoaded && mActivity != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set, and presenter must already exist from initPresenter.
        if (isVisible && isPrepared) {
            presenter.setCurrentIndex(1);
            isTimerStarted = true;
            isDataLoaded = true;
            isShowTop = true;
            // Without an adapter nothing has loaded yet, so the full data load starts. Otherwise
            // findLastVisibleItemPositions fills one slot per span, so the array needs at least
            // two entries for the two spans. last[1] is the second column's last visible item; for
            // example, {6, 7} gives 7, which replaces the 1 set above.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadData();
            } else {
                int[] last = new int[2];
                last = layoutManager.findLastVisibleItemPositions(last);
                //动态设置当前的索引
                presenter.setCurrentIndex(last[1]);
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenterImpl(this);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public View getBacBannerView() {
        // Delegates to static getters of IndexHomeNewFragment, so these views belong to the parent
        // screen and every pick page instance gets the same objects.
        return IndexHomeNewFragment.getBacBannerView();
    }

    @Override
    public View getBacNorView() {
        return IndexHomeNewFragment.getBacNorView();
    }

    @Override
    public View getPickFixationBase1() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getPickFixationBase2() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getBackgroundView() {
        // The background view and the list come from this page's own layout.
        return vHomePickBac;
    }

    @Override
    public View getListView() {
        return recyclerNewsArrival;
    }

    @Override
    public View getSnapTopLine() {
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getSnapBottomLine();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public boolean isCategoryPopOpen() {
        // Reads a static flag of IndexHomeNewFragment, not state held by this page.
        return IndexHomeNewFragment.isCategoryPopOpen;
    }

    @Override
    public LinearLayout getDragFloatAdBase() {
        return IndexHomeNewFragment.getDragFloatAdBase();
    }

    @Override
    public RelativeLayout getFloatBtnBase() {
        return IndexHomeNewFragment.getFloatBtnBase();
    }

    @Override
    public LinearLayout getFloatBtnNumBase() {
        return IndexHomeNewFragment.getFloatBtnNumBase();
    }

    @Override
    public TextView getNumCurrentText() {
        return IndexHomeNewFragment.getNumCurrentText();
    }

    @Override
    public TextView getNumTotalText() {
        return IndexHomeNewFragment.getNumTotalText();
    }

    /**
     * Makes the text in the error panel open the device network settings.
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
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    protected void initView() {
        // Reads the arguments unconditionally, unlike the category page, which keeps its defaults
        // when they are empty.
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);
        recyclerNewsArrival.setHasFixedSize(true);
        // Two vertical spans; the two-slot array in lazyLoad depends on this count.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        HomePickSpaceItemDecoration homePickSpaceItemDecoration
                = new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8);
        recyclerNewsArrival.addItemDecoration(homePickSpaceItemDecoration);

        // isPrepared must be set before lazyLoad, which can then load at once if the page is
        // already visible. The refresh listener is attached only afterwards.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        bindNetSettingClick();
    }

    @Override
    public void onRefresh() {
        // Refresh reaches beyond this page. It refreshes the parent home fragment through its
        // static method, clears the jumpUrl saved by onNewIntent, reloads this page's data and
        // asks the host activity to refresh. The cast requires the fragment to be attached to an
        // IndexActivity.
        IndexHomeNewFragment.refreshData();
        HomePickPresenterImpl.jumpUrl = "";
        presenter.loadData();
        IndexActivity activity = (IndexActivity) getActivity();
        activity.refreshIndexData();
        activity.refreshIndexViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are null after this until the view is bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->"
                + isShowTop + "_" + isTimerStarted);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->"
                + isShowTop + "_" + isTimerStarted);
    }
}
