/*
 * The request runs on the io scheduler and the answer is handled on the main thread. Only status 1
 * with a non-null data list builds the pager; every other answer and any thrown error take the
 * same error path. Each success sets a new pager adapter, so calling loadData again rebuilds all
 * pages.
 */
package com.ixviren.shoppingguide.page.brand.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.brand.BrandCategoryListFragment;
import com.ixviren.shoppingguide.page.brand.BrandPickListFragment;
import com.ixviren.shoppingguide.page.brand.BrandTabView;
import com.ixviren.shoppingguide.page.brand.bean.ResponseBrandCategory;
import com.ixviren.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.ixviren.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The brand tabs: the pick page first, then one page per brand category from the server. A failed
 * load shows the net-error view, whose reload button loads again.
 */
public class BrandActivityPresenter implements BrandPresenter {

    private BrandTabView view;

    public BrandActivityPresenter(BrandTabView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Hides an error left from a previous failed attempt before asking again.
        view.getErrorLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        // The route is sent as a parameter because every request goes to the same path.
        params.put("", ParamSigner.sign("brand/category"));
        ApiClient.create("http://api.guide.example/").fetchBrandCategory(ParamSigner.sign(params, view.getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBrandCategory>() {
                    @Override
                    public void call(ResponseBrandCategory response) {
                        // An empty category list still counts as success and gives just the pick
                        // tab.
                        if (response == null || response.getStatus() != 1 || response.getData() == null) {
                            showError();
                        } else {
                            showTabs(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("BrandActivityPresenter-loadData-->" + throwable);
                        showError();
                    }
                });
    }

    private void showError() {
        view.getErrorLayout().setVisibility(View.VISIBLE);
        // Each failure sets the listener again, replacing the old one, so repeated failures still
        // leave a single reload action.
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private void showTabs(List<ResponseBrandCategory.DataBean> categories) {
        final List<Fragment> pages = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        titles.add(view.getActivity().getString(R.string.brand_pick));
        // The pick page gets id -1 and index 0; its title is the pick string just added.
        pages.add(BrandPickListFragment.newInstance(-1, titles.get(0), 0, "brand"));
        for (ResponseBrandCategory.DataBean category : categories) {
            titles.add(category.getName());
            // pages.size() is read before the add, so it equals this page's index. With categories
            // A and B, A gets 1 and B gets 2, matching their titles' positions.
            pages.add(BrandCategoryListFragment.newInstance(category.getCid(), category.getName(), pages.size(), "brand"));
        }
        view.getViewPager().setAdapter(new FragmentListPagerAdapter(view.getActivity().getSupportFragmentManager(), pages, titles));
        // The tab strip is bound only after the pager has its new adapter.
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
