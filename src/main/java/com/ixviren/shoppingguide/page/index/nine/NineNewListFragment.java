/*
 * Shows one tab's goods list inside a parent IndexNineNewFragment, built from the tab bean and
 * page index passed through newInstance. Views are bound in onCreateView and unbound in
 * onDestroyView. inflateLayout reads the arguments, and initView marks the fragment prepared and
 * calls lazyLoad, which sets up the list and requests the first page only when the fragment is
 * both visible and prepared. onVisible records statistics for the tab once the view exists. The
 * presenter gets the list, scroll, error and loading views from this fragment, but the floating
 * buttons and the swipe layout from the parent.
 */
package com.ixviren.shoppingguide.page.index.nine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.ixviren.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.ixviren.shoppingguide.page.index.nine.presenter.NineNewListPresenter;
import com.ixviren.shoppingguide.page.index.nine.presenter.NineNewListPresenterApi;
import com.ixviren.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

public class NineNewListFragment extends BaseFragment implements NineNewListView,
        com.bigkoo.convenientbanner.listener.OnItemClickListener {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.scroll_load_status_base)
    NestedScrollView scrollLoadStatusBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    private String tabTitle;
    private int tabId;
    private int pageIndex;
    /**
     * The field starts as an empty bean, so getTabBean has an object before the arguments are
     * read; inflateLayout and onVisible replace it.
     */
    private NineNewTabBean tabBean = new NineNewTabBean();
    private NineNewListPresenterApi presenter;
    /** 标志fragment是否可见 */
    public static int visibleFlag = 0;

    /**
     * The keys page_obj and page_index must match the ones read back in inflateLayout and
     * onVisible. The int is autoboxed to an Integer for putSerializable, and getInt still reads
     * it.
     */
    public static NineNewListFragment newInstance(NineNewTabBean bean, int pageIndex) {
        NineNewListFragment fragment = new NineNewListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", bean);
        bundle.putSerializable("page_index", pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new_list, container, false);
        // A fragment created without newInstance has no arguments, so it fails here.
        tabBean = (NineNewTabBean) getArguments().getSerializable("page_obj");
        tabTitle = tabBean.getTitle();
        tabId = tabBean.getId();
        /** 获取pageIndex */
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void initView() {
        // isPrepared must be set before lazyLoad, which does nothing until isVisible also holds.
        // If the fragment is not visible yet, no data is requested at this point.
        isPrepared = true;
        lazyLoad();
        setNetErrorClickListener();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Statistics are recorded only after the view is created. The title is reloaded from the
        // arguments if it has not been read yet. The custom event sends a one-based position, so
        // pageIndex 0 is sent as "1", followed by an empty field, the title and the tab id as
        // text.
        if (isViewCreated) {
            if (tabTitle == null) {
                tabBean = (NineNewTabBean) getArguments().getSerializable("page_obj");
                tabTitle = tabBean.getTitle();
                tabId = tabBean.getId();
                /** 获取pageIndex */
                pageIndex = getArguments().getInt("page_index");
            }
            /** 统计计数 */
            StatisticsUtil.recordEvent(getContext(), "" + tabTitle);
            /** 统计计数 -- 自定义统计 */
            StatisticsUtil.recordEvent(getContext(), "" + (pageIndex + 1), "", tabTitle, "" + tabId);
        }
    }

    @Override
    protected void afterUserVisible() {
        super.afterUserVisible();
        if (isViewCreated) {

        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            /** 处理悬浮按钮显示状态 */
            presenter.updateFloatButton(1);

            // A non-null adapter means the list was already set up, so returning to the tab does
            // not reload page one. No setup happens while mActivity is null.
            if (recyclerGoodsList.getAdapter() == null && mActivity != null) {
                presenter.initGoodsList();
                /** 请求第一页数据 */
                presenter.requestGoodsList(GoodsListLoader.LOAD_FIRST);
            }
        }
    }

    /**
     * lazyLoad calls the presenter without a null check, so this must run before lazyLoad can pass
     * its visibility and prepared checks.
     */
    @Override
    public void initPresenter() {
        /** 初始化presenter */
        presenter = new NineNewListPresenter(this);
    }

    /**
     * This sends the refresh through a new NineNewListPresenter bound to this fragment, not
     * through the stored presenter field.
     */
    public void loadData() {
        new NineNewListPresenter(this).requestGoodsList(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    /**
     * getActivity here is the fragment's host activity, and it returns null once the fragment is
     * detached.
     */
    public void setNetErrorClickListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** 跳转到无网络设置页面 */
                IntentUtil.goNetSetting(getActivity());
            }
        });
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public NineNewTabBean getTabBean() {
        return tabBean;
    }

    @Override
    public NestedScrollView getScrollView() {
        return scrollLoadStatusBase;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // This getter and the next three cast getParentFragment to IndexNineNewFragment, so the
        // fragment must be nested in one. Otherwise the cast fails, or, with no parent, the call
        // on null throws.
        return ((IndexNineNewFragment) getParentFragment()).getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return ((IndexNineNewFragment) getParentFragment()).getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return ((IndexNineNewFragment) getParentFragment()).getLinearFloatBtnToTop();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return ((IndexNineNewFragment) getParentFragment()).getSwipeToLoadLayout();
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        // visibleFlag is static and therefore shared by all instances. It shows whichever tab
        // fragment last started or stopped.
        visibleFlag = 1;
    }

    @Override
    public void onPageStop() {
        super.onPageStop();
        visibleFlag = 0;
    }

    @Override
    public void onItemClick(int i) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every bound field, so getters such as getRecyclerView return
        // null once the view is destroyed.
        ButterKnife.unbind(this);
    }

}
