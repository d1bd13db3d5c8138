/*
 * Shows one round's goods list as a page nested in IndexDdqNewFragment: the round bean and page
 * index come from the arguments, and an IndexDdqListPresenter fills the recycler and the empty,
 * loading and error layouts through the IndexDdqListView getters. lazyLoad starts the first load
 * once the page is visible and prepared, and onRefresh reloads on pull-to-refresh. A touch
 * listener on the swipe layout works with the parent's app bar through the static
 * IndexDdqNewFragment.scrollOffset. The floating-button and app bar getters come from the parent
 * fragment, so the page works only when nested in an IndexDdqNewFragment.
 */
package com.ixviren.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.ixviren.shoppingguide.model.RushBuyRoundBean;
import com.ixviren.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.ixviren.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.ixviren.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;
import com.ixviren.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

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

    /**
     * Raw screen coordinates of the last DOWN or MOVE event, so each MOVE yields the distance
     * since the previous event rather than since the touch began.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    private LinearLayoutManager layoutManager;
    private IndexDdqListPresenter presenter;
    /**
     * Starts as an empty bean and is replaced from the page_obj argument in inflateLayout;
     * getRoundBean exposes it through IndexDdqListView.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private String roundShowText;
    private int pageIndex;
    /**
     * Static, so one value is shared by every instance: set to 1 in onPause and back to 0 in
     * onResume.
     */
    public static int visibleState = 0;
    private int loadState = 0;

    public IndexDdqNewListFragment() {
    }

    /**
     * pageIndex goes in through putSerializable as a boxed Integer, which getInt in inflateLayout
     * still reads back; the bean must be Serializable to be stored in the Bundle.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex) {
        Bundle b = new Bundle();
        b.putSerializable("page_obj", roundBean);
        b.putSerializable("page_index", pageIndex);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after super returns the view fills the @Bind fields through
        // IndexDdqNewListFragment$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int i) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent i) {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisible) {
            // Re-reads the arguments only when roundBean is null; inflateLayout normally sets it
            // first.
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShowText = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            // Appending "" turns a null text into the string "null" rather than passing null; the
            // second event reports the page number 1-based, so page index 0 is sent as "1".
            StatisticsUtil.onEvent(getContext(), roundShowText + "");
            StatisticsUtil.onEvent(getContext(), (pageIndex + 1) + "", "", roundShowText, roundShowText + "");
        }
    }

    @Override
    protected void afterUserVisible() {
        super.afterUserVisible();
        if (isVisible) {
            if (roundBean.getRound_show() != null) {
            }
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            // Resets the presenter's position to 1 first, then either loads the list or overwrites
            // the position with the last visible row.
            presenter.setCurrentPosition(1);
            // 没有适配器时加载数据
            if (recyclerGoodsList.getAdapter() == null) {
                // With no activity nothing is requested; otherwise the list is set up before the
                // LOAD_FIRST request is sent.
                if (mActivity != null) {
                    presenter.initGoodsList();
                    presenter.requestGoodsList(GoodsListLoader.LOAD_FIRST);
                }
            } else {
                // An adapter means data is already shown, so only the position is synced: with
                // rows 0 to 7 on screen the presenter gets 7. layoutManager is assigned in
                // initView before the first lazyLoad, so it is non-null here.
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // The page_obj argument must hold a non-null bean, or reading its round text throws; these
        // values feed the statistics events in onVisible.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShowText = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void initView() {

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on item changes.
        recyclerGoodsList.setHasFixedSize(true);
        // 设置布局管理器
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // recycler——item间隔
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        // isPrepared is set only after the recycler has its layout manager, so lazyLoad's else
        // branch can safely call findLastVisibleItemPosition.
        isPrepared = true;
        lazyLoad();

        // The refresh listener is attached after the first lazyLoad; each pull then sends a
        // LOAD_REFRESH request through onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Hands a downward pull to the parent's app bar first. Example: the finger moves from y
        // 400 to 430, so offsetY is 30; if scrollOffset is -120 the bar is expanded with animation
        // and refresh is disabled, so this pull does not refresh; once the bar reports 0, the next
        // downward move re-enables refresh. Upward moves leave the refresh state as it was.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                int touchEventId = ev.getAction();
                int eventX = (int) ev.getRawX();
                int eventY = (int) ev.getRawY();
                switch (touchEventId) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = eventX;
                        lastTouchY = eventY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int offsetX = eventX - lastTouchX;
                        int offsetY = eventY - lastTouchY;
                        lastTouchX = eventX;
                        lastTouchY = eventY;
                        if (offsetY > 0) { // 向下
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                getAppBarLayout().setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                }
                // Returning false leaves the event unconsumed, so SwipeToLoadLayout and the
                // recycler still handle the touch.
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        presenter.requestGoodsList(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public BetterRecyclerView getGoodsRecycler() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShowText() {
        return null;
    }

    @Override
    public String getRoundTip() {
        return null;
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
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // getParentFragment must be an IndexDdqNewFragment: with no parent this throws a
        // NullPointerException, with any other parent a ClassCastException.
        return ((IndexDdqNewFragment) getParentFragment()).getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return ((IndexDdqNewFragment) getParentFragment()).getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return ((IndexDdqNewFragment) getParentFragment()).getFloatBtnToTopLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return ((IndexDdqNewFragment) getParentFragment()).getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        // Same parent cast; the touch listener calls this to expand the bar.
        return ((IndexDdqNewFragment) getParentFragment()).getAppBarLayout();
    }

    // 错误子View
    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because visibleState is static, pausing any list page sets it for all of them until the
        // next onResume.
        visibleState = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 0;
    }
}
