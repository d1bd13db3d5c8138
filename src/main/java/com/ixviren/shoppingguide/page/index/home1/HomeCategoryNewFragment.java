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
import com.ixviren.shoppingguide.util.recycler.SpaceItemDecoration;

public class HomeCategoryNewFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.b_2,
        com.bigkoo.convenientbanner.listener.a_2, HomeCategoryView {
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
    private String categoryId = "";
    private String categoryName = "";
    private int pageIndex = 1;

    public static HomeCategoryNewFragment newInstance(String pageName, int pageId, int pageIndex) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName + "");
        args.putString("page_id", pageId + "");
        args.putInt("page_index", pageIndex);
        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
        fragment.g(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void a(int position) {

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
        if (categoryId == null) {
            categoryName = af_().getString("page_name");
            categoryId = af_().getString("page_id");
            pageIndex = af_().getInt("page_index", 1);
        }
        StatisticsUtil.recordPage(l(), categoryName);
        StatisticsUtil.recordPageEvent(l(), pageIndex + "", "", categoryName, categoryId);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {

        }
    }

    @Override
    protected void loadData() {
        if (isVisibleToUser && isPrepared) {
            presenter.setCurrentIndex(1);
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initOrderBy();
                presenter.loadGoods(70002);
            } else {
                presenter.setCurrentIndex(layoutManager.q());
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
    public View getHeaderView() {
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getBannerView() {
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
    public LinearLayout getTopLayout() {
        return IndexHomeNewFragment.getDragFloatAdBase();
    }

    @Override
    public RelativeLayout getTitleLayout() {
        return IndexHomeNewFragment.getFloatBtnBase();
    }

    @Override
    public LinearLayout getTabLayout() {
        return IndexHomeNewFragment.getFloatBtnNumBase();
    }

    @Override
    public TextView getTitleView() {
        return IndexHomeNewFragment.getNumCurrentText();
    }

    @Override
    public TextView getSubtitleView() {
        return IndexHomeNewFragment.getNumTotalText();
    }

    @Override
    public LinearLayout getFilterLayout() {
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
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }


    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.goNetSetting(n());
            }
        });
    }


    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    @Override
    protected void initEvents() {

        String str_category_ID = af_().getString("page_id");
        if (!TextUtils.isEmpty(str_category_ID)) {
            categoryId = str_category_ID;
        }
        String str_category_Name = af_().getString("page_name");
        if (!TextUtils.isEmpty(str_category_Name)) {
            categoryName = str_category_Name;
        }
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(n(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration
                (n().getApplicationContext(), 10024, 0);
        recyclerGoodsList.a(spaceItemDecoration);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        isPrepared = true;
        loadData();
        bindNetSettingClick();
    }

    @Override
    public void d_() {
        presenter.loadGoods(70001);
    }

    @Override
    public void h() {
        super.h();
        ButterKnife.unbind(this);
    }

    @Override
    public void r_() {
        super.r_();
    }

    @Override
    public void s_() {
        super.s_();
    }
}
