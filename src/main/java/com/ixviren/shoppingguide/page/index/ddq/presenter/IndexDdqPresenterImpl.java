/*
 * Loads the rush-buy rounds and builds the pager. loadData shows the loading view, asks for the
 * rounds on an io thread and handles the answer on the main thread. A good answer becomes one
 * IndexDdqNewListFragment per round, titled with the round's display text. The pages are set on
 * the view's pager and indicator, and the pager opens at the current round. A bad answer or an
 * error shows the reload view, whose button runs loadData again.
 */
package com.ixviren.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ixviren.shoppingguide.model.RushBuyRoundBean;
import com.ixviren.shoppingguide.model.response.ResponseRushBuyRound;
import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.ixviren.shoppingguide.page.index.ddq.IndexDdqView;
import com.ixviren.shoppingguide.ui.adapter.FragmentListPagerAdapter;
import com.ixviren.shoppingguide.ui.widget.HackyViewPager;
import com.ixviren.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.ixviren.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    /**
     * 请求场次，每个场次一页商品列表
     */
    @Override
    public void loadData() {
        // Hides any earlier error, so a retry starts from the loading view.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("ddq/rounds"));

        ApiClient.create("http://api.guide.example/").fetchRushBuyRounds(ParamSigner.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseRushBuyRound>() {
                    @Override
                    public void call(ResponseRushBuyRound response) {
                        // Only status 1 with data counts as success. A null response, any other
                        // status or missing data all lead to the reload view.
                        if (response != null && response.getStatus() == 1 && response.getData() != null) {
                            showRounds(response.getData());
                        } else {
                            showErrorReload();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexDdqPresenterImpl_call---HTTP_ERROR->" + throwable.toString());
                        showErrorReload();
                    }
                });
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        // Stops when the view no longer returns a pager, so a late answer touches nothing.
        if (view.getViewPager() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        List<String> titles = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        // Starts at the first round and ends on the last round marked is_current 1. For rounds A,
        // B (current) and C, the pager opens B at index 1.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            titles.add(rounds.get(i).getRound_show());
            // The index passed to the fragment is the round's position in the pager.
            pages.add(IndexDdqNewListFragment.newInstance(rounds.get(i), i));
            if (rounds.get(i).getIs_current() == 1) {
                current = i;
            }
        }
        HackyViewPager viewPager = view.getViewPager();
        viewPager.setAdapter(new FragmentListPagerAdapter(view.getFragmentManagerCompat(), pages, titles));
        // Passing false jumps to the page without the slide animation.
        viewPager.setCurrentItem(current, false);
        RecyclerIndicatorView indicator = view.getRecyclerIndicator();
        // The indicator gets the same titles list as the adapter and then follows the pager.
        indicator.setTitles(titles);
        indicator.setViewPager(viewPager);
    }

    /**
     * 加载失败，显示重新加载
     */
    private void showErrorReload() {
        // Skips when the view no longer returns its error layout.
        if (view.getErrorReloadLayout() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The listener is set again on every failure and replaces the earlier one, so one tap runs
        // loadData once.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
