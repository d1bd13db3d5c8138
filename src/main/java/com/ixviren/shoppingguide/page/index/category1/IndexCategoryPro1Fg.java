/*
 * Shows a two-pane category browser, with a vertical tab list of top-level categories beside a
 * vertical pager of second-level pages, and keeps the two panes on the same index. inflateLayout
 * finds the tab layout and pager, marks the view as created and calls lazyLoad. Once the fragment
 * is both visible and created, lazyLoad refreshes the search hint from HomeDataHolder and, if the
 * pager has no adapter yet, calls loadCategories. loadCategories shows the loading panel, installs
 * an empty pager adapter and requests the category tree on an io thread. On the main thread the
 * tree is turned into one tab and one page per category; on failure a reload panel is shown whose
 * button, like pull-to-refresh, loads again. Pending requests are held in a CompositeSubscription
 * that onDestroyView clears before unbinding the views.
 */
package com.ixviren.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.ixviren.shoppingguide.page.index.category.util.StringUtils;
import com.ixviren.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.ixviren.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.ixviren.shoppingguide.page.index.category1.adapter.CategoryLevel2Adapter;
import com.ixviren.shoppingguide.page.index.category1.adapter.CategoryPagerAdapter;
import com.ixviren.shoppingguide.page.index.category1.adapter.CategoryTabAdapter;
import com.ixviren.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.ixviren.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.ixviren.shoppingguide.page.index.category1.widget.vertical.VerticalPageTransformer;
import com.ixviren.shoppingguide.page.index.category1.widget.vertical.XVerticalViewPager;
import com.ixviren.shoppingguide.page.index.category1.widget.verticaltablayout.TabItem;
import com.ixviren.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.ixviren.shoppingguide.page.index.home1.presenter.HomeDataHolder;
import com.ixviren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.ixviren.shoppingguide.util.common.DensityUtil;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.intent.IntentHelper;
import com.ixviren.shoppingguide.util.navigation.StatisticsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    VerticalTabLayout tabLayout;
    XVerticalViewPager viewPager;
    /**
     * Replaced by a new instance on every loadCategories call; setCategories does nothing while
     * this is still null.
     */
    CategoryPagerAdapter adapter;
    FragmentActivity activity;
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Hot word picked by updateSearchHint and handed to the search screen when the search bar is
     * tapped; it stays null until updateSearchHint has run.
     */
    Goods_Search_Hot_New searchHotWord;
    /**
     * Collects every category request so that onDestroyView can cancel any that are still pending.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Stores the tag under the "tag" argument key; nothing in this class reads it back.
     */
    public static IndexCategoryPro1Fg newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 填充分类到一级分类列表
     */
    public void fillTabs(List<CategoryLevel1> tabDatas) {
        // The 45 dp tab height is converted to pixels and set before the adapter, so the tabs are
        // created at that height.
        tabLayout.setTabHeight(DensityUtil.dip2px(45.0F));
        CategoryTabAdapter tabAdapter = new CategoryTabAdapter(activity, tabDatas);
        tabLayout.setTabAdapter(tabAdapter);
    }

    /**
     * 搜索关键词变化
     */
    private void updateSearchHint() {
        // Guards the case where the views are not bound yet or have already been unbound by
        // onDestroyView.
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HomeDataHolder.searchHotList;
            LogUtil.info("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            // Starts from an empty hot word so getName can be called even when no entry is marked.
            // The loop keeps the last entry whose assign equals 1; for example, with entries
            // marked 0, 1, 1 the third one wins.
            searchHotWord = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New hotNew : hotSearchList) {
                if (hotNew.getAssign() == 1) {
                    searchHotWord = hotNew;
                }
            }
            String keyWord = searchHotWord.getName();
            // A null or empty name clears the text instead of leaving an older keyword on screen.
            if (!TextUtils.isEmpty(keyWord)) {
                tvSearch.setText(keyWord);
            } else {
                tvSearch.setText("");
            }

        }
    }

    /**
     * 绑定一级、二级分类联动监听器
     */
    private void bindTabListeners() {
        // The two listeners mirror each other: picking a tab moves the pager, and settling on a
        // page selects the tab. Tab index and page index must therefore refer to the same
        // category, which loadCategories ensures by building both lists in the same order.
        tabLayout.setOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabItem tab, int position) {
                //一级分类变化，二级分类同步滚动
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabItem tab, int position) {
            }
        });
        viewPager.setOnPageChangeListener(new XVerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //二级分类滚动，一级分类同步变化
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * 更新二级分类列表数据
     */
    public void setCategories(List<CategoryLevel2Base> categories) {
        // A call made before loadCategories has created an adapter is ignored.
        if (adapter != null) {
            adapter.setData(categories);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set; inflateLayout calls this right after setting isViewCreated, so
        // the first load runs whether the view is created or becomes visible last.
        if (!isVisible || !isViewCreated) {
            return;
        }
        updateSearchHint();
        try {

            // Categories load only once per pager adapter; later visits only refresh the search
            // hint, while pull-to-refresh and the reload button force a new request.
            if (viewPager.getAdapter() == null) {
                loadCategories();
            }
        } catch (Exception ex) {
            // Any exception from the hint update or the load is logged and swallowed, so a bad
            // state leaves the screen as it is instead of crashing.
            LogUtil.error("IndexFragments-error-->" + ex.toString());
        }
    }

    @Override
    protected void onPageStop() {
        super.onPageStop();
        //数据统计-页面-结束
        StatisticsUtil.recordPageEnd(getContext(), "");
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        if (isPageStarted) {

        }
    }

    @Override
    protected void initView() {
        // Opens the search screen with the currently selected hot word, which may still be null if
        // the hint has not been computed.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击搜索框，启动搜索关键词列表Activity
                IntentHelper.startActivity(activity, "intent_search_from_normal_start", searchHotWord);
            }
        });

        bindTabListeners();
        // The refresh layout is looked up from rootView, so inflateLayout must already have run
        // when initView is called.
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (XVerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        viewPager.setPageTransformer(false, new VerticalPageTransformer());
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        // The activity is kept for building adapters, getting the fragment manager and resources,
        // and starting intents.
        activity = getActivity();
        // Set before lazyLoad so its guard can pass on this call.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is stopped at once; progress is shown by the loading panel that
        // loadCategories makes visible.
        swipeToLoadLayout.setRefreshing(false);
        loadCategories();
    }

    /**
     * 加载一级、二级分类列表
     */
    private void loadCategories() {
        linearLoading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE hides the content but keeps its layout space while loading.
        linearCategoryBase.setVisibility(View.INVISIBLE);
        List<CategoryLevel2Base> categoryLevel2BaseList = new ArrayList<>();
        // A new adapter over an empty list drops any pages from an earlier load until the response
        // arrives, and it uses the activity's fragment manager for its pages.
        adapter = new CategoryPagerAdapter(activity.getSupportFragmentManager(), categoryLevel2BaseList);
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(DensityUtil.dip2px(80.0));// 页面之间的页边距，这里是80dp
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));//  可见的页面之间的页面边距drawable

        // Hides the error panel in case this call is a retry from it.
        linearErrorReload.setVisibility(View.GONE);
        // Each value is signed on its own, and then the whole map is signed together with the
        // activity before the request is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("home/agg-class"));
        params.put("type", ParamSigner.sign("0"));

        // The request runs on an io thread, and the result is delivered on the main thread because
        // both callbacks change views. The subscription is added to the composite so it can be
        // cancelled when the view is destroyed.
        subscriptions.add(ApiClient.create("http://api.guide.example/").fetchCategoryPro(ParamSigner.sign(params, getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategoryPro) {
                        LogUtil.info("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                        if (responseCategoryPro != null) {
                            List<ResponseCategoryPro.DataBean> categoryProList = responseCategoryPro.getData();
                            List<CategoryLevel1> subCategoryLevel1s = new ArrayList<>();
                            List<CategoryLevel2Base> subCategoryLevel2s = new ArrayList<>();

                            // For category i, one tab entry is built, plus one page containing, in
                            // order: a title row if the name is non-empty, a banner row if a
                            // banner is set, and one row per sub class, each tagged with
                            // parentPosition i. For example, a category at index 2 with a name, a
                            // banner and three sub classes gives a page of five rows (TITLE,
                            // BANNER, SUB_CLASS ×3), all with parentPosition 2.
                            for (int i = 0; i < categoryProList.size(); i++) {
                                ResponseCategoryPro.DataBean dataBean = categoryProList.get(i);
                                //处理一级分类数据
                                CategoryLevel1 subCategoryLevel1 = new CategoryLevel1();
                                subCategoryLevel1.setC_id(dataBean.getCid());
                                subCategoryLevel1.setTitle(dataBean.getName());
                                subCategoryLevel1s.add(subCategoryLevel1);

                                //处理二级分类数据
                                String className = dataBean.getName();

                                CategoryLevel2Base subCategoryLevel2Base = new CategoryLevel2Base();
                                List<CategoryLevel2> subCategoryLevel2List = new ArrayList<>();
                                // With an empty name the page gets neither an id nor a name, and
                                // it has no title row.
                                if (!StringUtils.isEmpty(className)) {
                                    //大类名称
                                    subCategoryLevel2Base.setC_id(dataBean.getCid());
                                    subCategoryLevel2Base.setC_name(className);
                                    //大类
                                    CategoryLevel2 subCategoryLevel2First = new CategoryLevel2();
                                    subCategoryLevel2First.setParentPosition(i);
                                    subCategoryLevel2First.setC_id(dataBean.getCid());
                                    subCategoryLevel2First.setItem_type(CategoryLevel2Adapter.TYPE_TITLE);
                                    subCategoryLevel2First.setTitle(dataBean.getName());
                                    subCategoryLevel2First.setJump_type(dataBean.getJump_type());
                                    subCategoryLevel2First.setJump_value(dataBean.getJump_value());
                                    subCategoryLevel2List.add(subCategoryLevel2First);
                                }


                                //子分类Banner
                                String categoryBanner = dataBean.getBanner();
                                if (!StringUtils.isEmpty(categoryBanner)) {
                                    CategoryLevel2 subCategoryLevel2Second = new CategoryLevel2();
                                    subCategoryLevel2Second.setParentPosition(i);
                                    subCategoryLevel2Second.setC_id(dataBean.getCid());
                                    subCategoryLevel2Second.setItem_type(CategoryLevel2Adapter.TYPE_BANNER);
                                    subCategoryLevel2Second.setTitle(dataBean.getName());
                                    subCategoryLevel2Second.setPic(categoryBanner);
                                    subCategoryLevel2Second.setJump_type(dataBean.getJump_type());
                                    subCategoryLevel2Second.setJump_value(dataBean.getJump_value());
                                    subCategoryLevel2List.add(subCategoryLevel2Second);
                                }

                                //子分类列表
                                List<ResponseCategoryPro.DataBean.SubClassBean> subClassList = dataBean.getSub_class();
                                // Sub-class rows take their title, icon and jump target from the
                                // sub class but keep the parent category's id.
                                for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : subClassList) {
                                    CategoryLevel2 subCategoryLevel3 = new CategoryLevel2();
                                    subCategoryLevel3.setParentPosition(i);
                                    subCategoryLevel3.setC_id(dataBean.getCid());
                                    subCategoryLevel3.setItem_type(CategoryLevel2Adapter.TYPE_SUB_CLASS);
                                    subCategoryLevel3.setTitle(subClassBean.getName());
                                    subCategoryLevel3.setPic(subClassBean.getIcon());
                                    subCategoryLevel3.setJump_type(subClassBean.getJump_type());
                                    subCategoryLevel3.setJump_value(subClassBean.getJump_value());
                                    subCategoryLevel2List.add(subCategoryLevel3);
                                }

                                subCategoryLevel2Base.setCategoryLevel2(subCategoryLevel2List);
                                subCategoryLevel2s.add(subCategoryLevel2Base);

                            }
                            // The panels are swapped before tabs and pages are filled; fillTabs
                            // and setCategories receive lists of equal length, which the tab and
                            // page listeners rely on.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            fillTabs(subCategoryLevel1s);
                            setCategories(subCategoryLevel2s);
                        } else {
                            showErrorReload();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure of the request, including an exception thrown inside the
                        // success callback, ends up here and shows the reload panel.
                        showErrorReload();
                        LogUtil.info("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * 加载失败，显示重新加载
     */
    private void showErrorReload() {
        // Skipped once the views are unbound. Setting the listener again on each failure replaces
        // the old one, so the button only ever triggers one loadCategories, which hides this panel
        // again.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing cancels pending requests so their callbacks do not touch unbound views, and it
        // leaves the composite usable if the view is created again; unbind then nulls the @Bind
        // fields.
        subscriptions.clear();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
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
