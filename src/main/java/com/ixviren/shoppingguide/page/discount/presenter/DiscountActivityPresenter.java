/*
 * Builds the discount screen's tab pager from the server's tab list. init hides the error layout,
 * sends the tabs request on an io thread and handles the answer on the main thread. A usable
 * answer goes to showTabs, which creates one DiscountListFragment per tab and binds the pager to
 * the tab strip. A bad answer or an error goes to showNetError, whose button calls init again.
 * Nothing is cached, so each retry builds a fresh adapter and fresh pages.
 */
package com.ixviren.shoppingguide.page.discount.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.discount.DiscountActivityHost;
import com.ixviren.shoppingguide.page.discount.DiscountListFragment;
import com.ixviren.shoppingguide.page.discount.bean.ResponseDiscountTabs;
import com.ixviren.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.ixviren.shoppingguide.util.intent.IntentHelper;
import com.ixviren.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DiscountActivityPresenter implements DiscountPresenter {

    private DiscountActivityHost view;

    public DiscountActivityPresenter(DiscountActivityHost view) {
        this.view = view;
    }

    /**
     * 加载折扣标签，每个标签一页商品列表
     */
    @Override
    public void init() {
        // Hidden first so that a retry from the error button clears the earlier error while the
        // new request runs.
        view.getNetErrorLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("discount/tabs"));

        // The params pass through ParamSigner.sign with the activity before the request; the work
        // runs on an io thread and both callbacks run on the main thread because they touch views.
        ApiClient.create("http://api.guide.example/").fetchDiscountTabs(ParamSigner.sign(params, view.getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseDiscountTabs>() {
                    @Override
                    public void call(ResponseDiscountTabs response) {
                        // A null answer, a status other than 1 or missing data all count as
                        // failure; an empty list passes and gives a pager with no pages.
                        if (response == null || response.getStatus() != 1 || response.getData() == null) {
                            showNetError();
                            return;
                        }
                        showTabs(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error from the request stream is logged and then shown the same way
                        // as a bad status.
                        LogUtil.error("DiscountActivityPresenter-init-->" + throwable);
                        showNetError();
                    }
                });
    }

    private void showTabs(final List<ResponseDiscountTabs.TabBean> tabs) {
        // The extra is read once from the activity's intent and handed to every page, so all tabs
        // get the same value.
        final String pageFrom = view.getActivity().getIntent().getStringExtra(IntentHelper.EXTRA_VALUE);
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // position is the tab's index and is also passed to its fragment; pages and titles are
        // filled in step, so index i of one pairs with index i of the other in the adapter.
        for (int position = 0; position < tabs.size(); position++) {
            ResponseDiscountTabs.TabBean tab = tabs.get(position);
            pages.add(DiscountListFragment.newInstance(tab.getId(), tab.getName(), position, tab.getStr_param(), pageFrom));
            titles.add(tab.getName());
        }
        // A new adapter replaces any earlier one, so a second successful init rebuilds every page.
        view.getViewPager().setAdapter(new FragmentListPagerAdapter(view.getActivity().getSupportFragmentManager(), pages, titles));
        // The strip is bound after setAdapter, so it sees the pages just built.
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    private void showNetError() {
        view.getNetErrorLayout().setVisibility(View.VISIBLE);
        // setOnClickListener replaces the previous listener, so repeated failures still leave one
        // listener and one tap starts a single reload.
        view.getNetErrorButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                init();
            }
        });
    }
}
