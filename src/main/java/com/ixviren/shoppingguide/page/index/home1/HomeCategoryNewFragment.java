/*
 * Shows one shopping category's goods in a two-column grid with pull-to-refresh, a sort bar, a
 * loading panel and a network-error panel, and leaves the list logic to a presenter. The category
 * name, id and tab index arrive as arguments from newInstance. initView copies them into fields,
 * sets up the grid and marks the view prepared. lazyLoad starts the first load through the
 * presenter only when the fragment is both visible and prepared; on a later call it only moves the
 * presenter's index to the grid's scroll position. The getters expose this fragment's views and,
 * through static calls, widgets of IndexHomeNewFragment that every instance shares.
 */
package com.ixviren.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.ixviren.shoppingguide.page.index.home1.presenter.HomeCategoryPresenter;
import com.ixviren.shoppingguide.page.index.home1.presenter.HomeCategoryPresenterImpl;
import com.ixviren.shoppingguide.ui.fragment.base.BaseFragment;
import com.ixviren.shoppingguide.ui.widget.GoodsListOrderByView;
import com.ixviren.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.intent.IntentUtil;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;
import com.ixviren.shoppingguide.util.recycler.SpaceItemDecoration;

public class HomeCategoryNewFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, HomeCategoryView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private GridLayoutManager layoutManager;
    IndexHomeNewFragment indexHomeFragment = new IndexHomeNewFragment();
    private HomeCategoryPresenter presenter;
    /**
     * Stays empty until it is read from the arguments; onVisible treats an empty id as not yet
     * read.
     */
    private String categoryId = "";
    private String categoryName = "";
    /**
     * The tab position reported to statistics; it is 1 when the argument is missing.
     */
    private int pageIndex = 1;

    /**
     * Both name and id are stored as strings: pageId 12 becomes "12", and a null pageName becomes
     * the text "null". As a result the id argument is never empty.
     */
    public static HomeCategoryNewFragment newInstance(String pageName, int pageId, int pageIndex) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName + "");
        args.putString("page_id", pageId + "");
        args.putInt("page_index", pageIndex);
        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow inflation, because ButterKnife searches the view returned here for
        // each @Bind id.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // Falls back to the arguments while categoryId still holds its initial empty value, so the
        // statistics calls below use the argument values instead of blanks.
        if (TextUtils.isEmpty(categoryId)) {
            categoryName = getArguments().getString("page_name");
            categoryId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
        }
        StatisticsUtil.recordPage(getContext(), categoryName);
        StatisticsUtil.recordPageEvent(getContext(), pageIndex + "", "", categoryName, categoryId);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {

        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set before anything loads. initView sets isPrepared and then calls
        // this method, and presenter must already have been created by initPresenter.
        if (isVisible && isPrepared) {
            presenter.setCurrentIndex(1);
            // No adapter means nothing has been loaded yet, so the method builds the list and sort
            // bar and requests goods in plain load mode. Otherwise the existing data is kept, and
            // the index is moved to the last visible grid position. For example, it becomes 7 when
            // items 6 and 7 end the screen, replacing the 1 set above.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initOrderBy();
                presenter.loadGoods(GoodsListLoader.LOAD_PLAIN);
            } else {
                presenter.setCurrentIndex(layoutManager.findLastVisibleItemPosition());
            }
        }
    }


    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public void initPresenter() {
        presenter = new HomeCategoryPresenterImpl(this);
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public View getSnapTopLine() {
        // Delegates to static getters on IndexHomeNewFragment, so these views belong to the parent
        // screen and are the same objects for every category page.
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getSnapBottomLine();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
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

    @Override
    public LinearLayout getFloatBtnToTopBase() {
        return IndexHomeNewFragment.getFloatBtnToTopBase();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Makes the text in the error panel open the device network settings through IntentUtil.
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
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    @Override
    protected void initView() {

        // The arguments overwrite the fields only when they are non-empty; otherwise the ""
        // defaults stay.
        String str_category_ID = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(str_category_ID)) {
            categoryId = str_category_ID;
        }
        String str_category_Name = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(str_category_Name)) {
            categoryName = str_category_Name;
        }
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);

        recyclerGoodsList.setHasFixedSize(true);
        // Two columns per row. lazyLoad reads this manager's last visible position, so it must
        // exist before isPrepared is set.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration
                (getActivity().getApplicationContext(), 10024, 0);
        recyclerGoodsList.addItemDecoration(spaceItemDecoration);

        // Pulling the list down calls onRefresh below.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Setting isPrepared before calling lazyLoad lets the first load run immediately if the
        // fragment is already visible.
        isPrepared = true;
        lazyLoad();
        bindNetSettingClick();
    }

    @Override
    public void onRefresh() {
        // A pull reloads goods in refresh mode and does not rebuild the list or the sort bar the
        // way lazyLoad does.
        presenter.loadGoods(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; nothing may use them after this until the view is created
        // and bound again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
