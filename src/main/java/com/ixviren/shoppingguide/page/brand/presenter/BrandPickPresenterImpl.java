/*
 * loadData sends the route plus whatever putFilter adds; subclasses override only putFilter. Both
 * the answer and any error reach showAnswer on the main thread. showAnswer first clears the
 * loading and error views, then either shows the error layout with a reload or fills the adapter.
 */
package com.ixviren.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.brand.BrandListView;
import com.ixviren.shoppingguide.page.brand.adapter.BrandListAdapter;
import com.ixviren.shoppingguide.page.brand.bean.ResponseBrandList;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A brand list page's brands: here the picked ones (BrandCategoryPresenter asks for a category's).
 * Load types: LOAD_FIRST shows the loading view; LOAD_REFRESH stops the pull-to-refresh once answered.
 */
public class BrandPickPresenterImpl implements BrandListPresenter {

    /**
     * Protected so a subclass's putFilter can read the page id.
     */
    protected BrandListView view;
    private BrandListAdapter adapter;

    public BrandPickPresenterImpl(BrandListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getActivity()));
        // The adapter is not attached here; showAnswer attaches it on the first successful answer.
        adapter = new BrandListAdapter(view.getActivity());
    }

    /** Puts the parameter that picks this page's brands. */
    protected void putFilter(Map<String, Object> params) {
        // This class asks for pick 1; BrandCategoryPresenter overrides this and sends cid instead.
        params.put("pick", ParamSigner.sign("1"));
    }

    @Override
    public void loadData(final int loadType) {
        if (loadType == GoodsListLoader.LOAD_FIRST) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("brand/list"));
        putFilter(params);
        ApiClient.create("http://api.guide.example/").fetchBrandList(ParamSigner.sign(params, view.getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBrandList>() {
                    @Override
                    public void call(ResponseBrandList response) {
                        showAnswer(response, loadType);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("BrandPickPresenterImpl-loadData-->" + throwable);
                        // A failure is passed on as a null answer, which takes the error branch
                        // below.
                        showAnswer(null, loadType);
                    }
                });
    }

    private void showAnswer(ResponseBrandList response, int loadType) {
        // Stops when the view no longer gives a list, so a late answer touches no views.
        if (view.getRecyclerView() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorLayout().setVisibility(View.GONE);
        // This runs before the status check, so a failed refresh also stops the indicator.
        if (loadType == GoodsListLoader.LOAD_REFRESH) {
            view.getSwipeLayout().setRefreshing(false);
        }
        if (response == null || response.getStatus() != 1) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
            view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A reload counts as a first load, so the loading layout shows again.
                    loadData(GoodsListLoader.LOAD_FIRST);
                }
            });
            return;
        }
        // A success with null data empties the list, because setData treats null as empty.
        adapter.setData(response.getData());
        // The adapter is attached only once; later answers just refill the same adapter.
        if (view.getRecyclerView().getAdapter() != adapter) {
            view.getRecyclerView().setAdapter(adapter);
        }
    }
}
