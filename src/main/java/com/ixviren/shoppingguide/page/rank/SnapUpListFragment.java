/*
 * Shows one page of snap-up goods as a vertical recycler inside the snap-up activity, and acts as
 * the view that its presenter drives. newInstance packs the page id, name, index and source into
 * arguments. initView unpacks them, sets up the list, marks the fragment prepared and tries the
 * lazy first load. The presenter gets the fragment's own loading, empty, error and refresh views,
 * while the floating count and back-to-top controls are fetched from the host activity. The
 * visibility callbacks record page statistics and decide whether to fetch data or only pass on the
 * scroll position.
 */
package com.ixviren.shoppingguide.page.rank;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.ixviren.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.ixviren.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;
import com.ixviren.shoppingguide.util.recycler.SpaceItemDecoration;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;

/**
 * 抢购-拆分
 */

public class SnapUpListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, SnapUpListView {

    /**
     * Shared by every instance rather than held per fragment. It is set to 1 when any instance
     * pauses and back to 0 when any instance resumes, so it reflects whichever instance changed
     * state last.
     */
    public static int resumeState = 0;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;// 无网络的父布局
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;// 设置网络
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;// 重新加载
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;// 加载部分
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;// 空布局

    /**
     * Host activity, captured in onAttach. The floating-button getters below read their views from
     * it, so those views are shared by every fragment attached to the same activity.
     */
    SnapUpNewActivity snapUpActivity;

    private int pageId; // 页面ID
    private String pageName; // 页面名称
    private String pageFrom; // 页面来源
    /**
     * Sent to statistics shifted by one, so an index of 0 is recorded as "1". It falls back to 1
     * when the argument is absent.
     */
    private int pageIndex; // 页面索引
    private LinearLayoutManager layoutManager;
    /**
     * Created in initPresenter. It must exist before lazyLoad or onRefresh run, because both call
     * it without a null check.
     */
    private SnapUpListPresenter presenter; // P
    private int pendingLoads = 0;

    /**
     * The keys written here must match the ones read in initView and onVisible. When they are read
     * back, a missing id defaults to -1 and a missing index to 1.
     */
    public static SnapUpListFragment newInstance(int pageId, String pageName, int pageIndex, String pageFrom) {
        Bundle b = new Bundle(); // 用来存储数据
        b.putInt("page_id", pageId);
        b.putString("page_name", pageName);
        b.putInt("page_index", pageIndex);
        b.putString("page_from", pageFrom);
        SnapUpListFragment f = new SnapUpListFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Binding uses the root view returned by the superclass, so the annotated fields are set
        // only after super.onCreateView returns. The matching unbind is in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be the snap-up activity; attaching this fragment to any
        // other activity throws ClassCastException here.
        snapUpActivity = (SnapUpNewActivity) context;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return snapUpActivity.getFloatBtnLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return snapUpActivity.getCurrentNumText();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isViewCreated) {
            LogUtil.log("SnapUpListFragment--onVisible--pageName-->" + pageName);
            // A null pageName is taken to mean the fields are not filled yet, so the id, name and
            // index are read straight from the arguments. pageFrom is not read on this path.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
            }

            StatisticsUtil.recordPage(getContext(), "" + pageName);
            // The event is keyed by pageIndex + 1 and carries the name and the id as text. For
            // example, a fragment created with index 2 and id 7 records "3" and "7".
            StatisticsUtil.recordEvent(getContext(), "" + (pageIndex + 1), "", pageName, "" + pageId);

            LogUtil.log("SnapUpListFragment--onVisible--pageName-->" + pageName);
            LogUtil.log("SnapUpListFragment--onVisible--pageId-->" + pageId);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {

        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        // Loads only when the fragment is both visible and prepared. initView sets the prepared
        // flag and calls this at once, so a page that is already visible loads then, and on that
        // call a hidden page does nothing.
        if (isVisible && isPrepared) {
            // Position 1 is the default handed to the presenter. It is overwritten below when the
            // list already has an adapter.
            presenter.setCurrentPosition(1);
            // No adapter yet means nothing was loaded, so the presenter initialises and fetches
            // the first page, but only while the base activity reference is set. With an adapter
            // present, the data is kept and only the last visible row is passed on, so returning
            // to the page does not reload it.
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    presenter.initData();
                    presenter.loadData(GoodsListLoader.LOAD_FIRST);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }

    /**
     * Opens the system network settings from the error view's settings link. It must run after
     * binding, because it uses the bound text view.
     */
    public void setNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startSystemIntentActivity(SnapUpListFragment.this.getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * Pull-to-refresh reloads through the presenter in refresh mode. initView turns refresh off,
     * so this fires only once something turns it back on for the swipe layout.
     */
    @Override
    public void onRefresh() {// 下拉刷新
        presenter.loadData(GoodsListLoader.LOAD_REFRESH);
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
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
    }

    @Override
    protected void initView() {
        // Reads the arguments written by newInstance, with -1 and 1 as fallbacks for a missing id
        // and a missing index.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFrom = getArguments().getString("page_from");

        // Fixed size lets the recycler skip re-measuring itself when items change. The layout
        // manager is kept in a field because lazyLoad reads the last visible position from it.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));

        // The prepared flag must be set before lazyLoad, which checks it. The layout manager is
        // already in place at this point, since lazyLoad may read from it.
        isPrepared = true;//初始化完成
        lazyLoad();//初始化调用懒加载

        // The listener is registered but refresh is turned off, so the first load comes only from
        // lazyLoad, not from a pull gesture.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(false);

        setNetSettingListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field, so getters such as getRecyclerView and getErrorLayout return
        // null from here until the view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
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
    public LinearLayout getFloatBtnNumLayout() {
        return snapUpActivity.getFloatBtnNumLayout();
    }

    @Override
    public TextView getTotalNumText() {
        return snapUpActivity.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return snapUpActivity.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeState = 1;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeState = 0;
    }
}
