/*
 * Drives the nine index screen. loadData fetches the navigation and tabs in one request, then
 * fills a navigation grid and a pager with one list fragment per tab, or shows the error or empty
 * view instead. Each request runs on the io scheduler, answers on the main thread, and is kept in
 * one CompositeSubscription so that cancelRequests can drop it. refresh uses the fragments list to
 * choose between reloading the whole screen and reloading only the shown tab.
 */
package com.ixviren.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.index.nine.NineIndexView;
import com.ixviren.shoppingguide.page.index.nine.NineNewListFragment;
import com.ixviren.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.ixviren.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.ixviren.shoppingguide.page.index.nine.bean.ResponseNineNew;
import com.ixviren.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.ixviren.shoppingguide.util.intent.IntentHelper;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class IndexNinePresenter {

    private NineIndexView view;
    /**
     * One fragment per tab in tab order, so a pager position indexes this list directly. It stays
     * empty until a load succeeds with tabs.
     */
    private List<NineNewListFragment> fragments = new ArrayList<>();
    /**
     * clear() unsubscribes all pending requests and leaves this usable for later loads.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public IndexNinePresenter(NineIndexView view) {
        this.view = view;
    }

    /** 加载顶部导航和分类tab，每个tab一页商品列表 */
    public void loadData(final int loadType) {
        // A pull-to-refresh already shows the swipe indicator, so the full loading view appears
        // only for other load types.
        if (loadType != GoodsListLoader.LOAD_REFRESH) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Hiding the error and empty views first means a retry starts clean; the callbacks then
        // show whichever view applies.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getEmptyLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("nine/index"));
        subscriptions.add(ApiClient.create("http://api.guide.example/").fetchNineNew(ParamSigner.sign(params, view.getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseNineNew>() {
                    @Override
                    public void call(ResponseNineNew response) {
                        finishLoad();
                        // Anything but status 1 with data is treated as a failure. For example,
                        // status 0, or a missing data block, shows the retry view.
                        if (response.getStatus() != 1 || response.getData() == null) {
                            showErrorReload();
                            return;
                        }
                        view.getRecyclerView().setLayoutManager(new GridLayoutManager(view.getActivity(), 4));
                        view.getRecyclerView().setAdapter(new NineNavigationAdapter(view.getActivity(),
                                response.getData().getNavigation()));
                        fillTabs(response.getData().getTabs());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexNinePresenter-loadData-->" + throwable);
                        finishLoad();
                        showErrorReload();
                    }
                }));
    }

    /** 页面销毁：取消未完成的请求 */
    public void cancelRequests() {
        subscriptions.clear();
    }

    private void finishLoad() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void showErrorReload() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Each error sets a fresh listener. A retry runs a plain load, not a refresh, so the
        // loading view shows again.
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(GoodsListLoader.LOAD_PLAIN);
            }
        });
    }

    private void fillTabs(final List<NineNewTabBean> tabs) {
        if (tabs == null || tabs.isEmpty()) {
            view.getEmptyLayout().setVisibility(View.VISIBLE);
            return;
        }
        // Old fragments are dropped first, so a reload does not double the tabs.
        fragments.clear();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            // For example, three tabs give fragments 0, 1 and 2, with titles in the same order.
            fragments.add(NineNewListFragment.newInstance(tabs.get(i), i));
            titles.add(tabs.get(i).getTitle());
        }
        view.getViewPager().setAdapter(new FragmentListPagerAdapter(view.getFragmentManagerCompat(), fragments, titles));
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    /** 下拉刷新：重新加载当前tab的商品列表 */
    public void refresh() {
        // With no fragments yet, for example after a failed first load, a refresh reloads the
        // whole screen.
        if (fragments.isEmpty()) {
            loadData(GoodsListLoader.LOAD_REFRESH);
            return;
        }
        // Otherwise only the shown page's fragment reloads; the pager's current item is also its
        // index in fragments.
        fragments.get(view.getViewPager().getCurrentItem()).loadData();
    }

    /** 推送/页面携带的链接跳转 */
    public void jumpPage(String url) {
        IntentHelper.openUrl(view.getActivity(), url);
    }
}
