/*
 * Shows a page with a top navigation list, a tab strip and a swipe pager inside a collapsing app
 * bar. Data loading, refresh and page jumps go to an IndexNinePresenter, which reads the views
 * back through the NineIndexView getters. inflateLayout builds the root view and looks up the
 * swipe, coordinator and app bar views by hand, and initView then relies on them: it adds the tab
 * layout, ties refresh to the app bar offset, marks the fragment prepared and tries the first
 * load. lazyLoad asks for data only while the fragment is visible and prepared and the pager still
 * has no adapter. onDestroyView cancels presenter requests and clears the bound views.
 */
package com.ixviren.shoppingguide.page.index.nine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.aapush.bean.IntentDataBean;
import com.ixviren.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.ixviren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixviren.shoppingguide.ui.widget.HackyViewPager;
import com.ixviren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

public class IndexNineNewFragment extends BaseChildFragment implements
        View.OnClickListener, OnRefreshListener, NineIndexView
{
    /**
     * Last offset reported by the app bar listener: 0 when fully expanded and negative as the bar
     * collapses. Because it is static, it is one value shared by every instance and can be read
     * without a fragment reference.
     */
    public static int verticalOffset = 0;

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    private CustomTabLayout tabLayout;
    private IndexNinePresenter presenter;

    /**
     * Set by inflateLayout rather than by ButterKnife, so it stays null until the layout has been
     * inflated.
     */
    public SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    private RelativeLayout relativeFloatBtn;
    private LinearLayout linearFloatBtnNum;
    private LinearLayout linearFloatBtnToTop;
    private TextView tvFloatBtnNumCurrent;
    private TextView tvFloatBtnNumTotal;
    public AppBarLayout appBarLayout;

    //页面/消息携带内容跳转
    private String jumpUrl = "";
    /**
     * Set and cleared within a single onNewIntent call, so it is false between calls.
     */
    private boolean jumpPending = false;
    public CoordinatorLayout coordinatorLayout;

    /**
     * Returns true for every key except back; only keyCode is checked.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * The title is stored in the arguments under the key "tag", and the platform keeps fragment
     * arguments when the fragment is recreated.
     */
    public static IndexNineNewFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->"+intent_from_type);
        // Acts only when the intent carries both the INTENT_FROM_TYPE string and an intentBean;
        // any other intent is only logged. The jump is forwarded right away, so the presenter must
        // already exist.
        if(intent_from_type != null && intentBean != null){
            jumpUrl = intentBean.getUrl();
            jumpPending = true;
            LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->"+jumpUrl);
            if(jumpPending){
                presenter.jumpPage(jumpUrl);
                jumpPending = false;
            }
        }
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true. Because initView sets isPrepared, a call made before the views
        // exist does nothing. If the pager already has an adapter the request is skipped, so
        // repeated calls don't reload.
        if (isVisible && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(GoodsListLoader.LOAD_PLAIN);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a statistics entry each time the fragment becomes visible.
        StatisticsUtil.record(getContext(),"");
    }

    @Override
    protected void afterUserVisible() {
        super.afterUserVisible();
        if (needUpdate) {
        }
    }

    public void setNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.goNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void initView() {
        // The view is inflated with attachToRoot false and then added by hand, so its layout
        // params apply inside indicatorBase. The tab layout can only be found by the lookup below
        // after this add.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled. The offset listener below turns it on once the app bar reports
        // an offset of 0 or more.
        swipeToLoadLayout.setRefreshEnabled(false);
        // These float button views are looked up on rootView rather than bound, so they stay null
        // until initView has run.
        relativeFloatBtn=(RelativeLayout)rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum=(LinearLayout)rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop=(LinearLayout)rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent=(TextView)rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal=(TextView)rootView.findViewById(R.id.tv_float_btn_num_total);
        // pull-to-refresh is only allowed while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                verticalOffset=offset;
                if(verticalOffset>=0){
                    swipeToLoadLayout.setRefreshEnabled(true);
                }else{
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // Must be set before lazyLoad, which returns without loading unless isPrepared is true.
        isPrepared = true;
        lazyLoad();
        setNetSettingListener();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Has to run before initView. The swipeToLoadLayout, coordinatorLayout and appBarLayout
        // found here are used there, and initView would hit null without them.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new,container,false);
        swipeToLoadLayout=(SwipeToLoadLayout)rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout=(CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout=(AppBarLayout)rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Only reaches the presenter while the app bar is fully expanded, since refresh is
        // disabled at any negative offset.
        presenter.refresh();
    }

    @Override
    public android.support.v4.app.FragmentManager getFragmentManagerCompat() {
        // Returns the child manager, so fragments the presenter places in the pager are nested in
        // this fragment and follow its lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending presenter requests; ButterKnife.unbind then runs the binder's unbind,
        // which nulls the bound view fields. After this, getters such as getViewPager return null.
        presenter.cancelRequests();
        ButterKnife.unbind(this);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getFrameLayout() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getEmptyLayout() {
        // Looked up on each call rather than cached, so it needs rootView to exist but no binding.
        return (LinearLayout) rootView.findViewById(R.id.linear_empty_base);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
    }

    @Override
    public void onPageStop() {
        super.onPageStop();
    }
}
