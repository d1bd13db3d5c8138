/*
 * GoodsListLoader owns the goods adapter, loading, refresh and error views, and receives the
 * chained request. This presenter only wraps the loader's adapter with the brand header. init must
 * run before loadData, because loadData uses the brand id, adapter and loader that init sets.
 */
package com.ixviren.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixviren.shoppingguide.model.response.ResponseGoodsList;
import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ApiService;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.brand.BrandDetailView;
import com.ixviren.shoppingguide.page.brand.adapter.BrandDetailAdapter;
import com.ixviren.shoppingguide.page.brand.bean.ResponseBrandList;
import com.ixviren.shoppingguide.util.intent.IntentHelper;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The brand detail: the brand (its id is the jump's value) as the list's first item, then its
 * goods. The change-title bar shows once that first item has scrolled away.
 */
public class BrandDetailPresenterImpl implements BrandDetailPresenter {

    private BrandDetailView view;
    private String brandId;
    private GoodsListLoader loader;
    private BrandDetailAdapter adapter;

    public BrandDetailPresenterImpl(BrandDetailView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Read once here; if the extra is missing, ParamSigner.sign sends empty text for it.
        brandId = view.getActivity().getIntent().getStringExtra(IntentHelper.EXTRA_VALUE);
        RecyclerView recycler = view.getRecyclerView();
        recycler.setLayoutManager(new LinearLayoutManager(view.getActivity()));
        loader = new GoodsListLoader(recycler, view.getSwipeLayout(), view.getLoadingLayout(),
                view.getErrorLayout(), view.getReloadButton(), null);
        // The loader's own goods adapter is wrapped so the header sits above the goods. The
        // wrapper is then handed back to the loader and set on the list.
        adapter = new BrandDetailAdapter(loader.getAdapter());
        loader.setListAdapter(adapter);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast holds because init set a LinearLayoutManager. An empty list reports -1,
                // so the bar stays hidden then, just as it does while the header is topmost.
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                view.getTitleBar().setVisibility(first > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Asks for the brand, shows it, then asks for its goods; the reload button asks for both again. */
    @Override
    public void loadData(int loadType) {
        // A new service is built for each load, and both chained requests use it.
        final ApiService api = ApiClient.create("http://api.guide.example/");
        Map<String, Object> brandParams = new HashMap<>();
        brandParams.put("", ParamSigner.sign("brand/list"));
        brandParams.put("id", ParamSigner.sign(brandId));
        final Map<String, Object> goodsParams = new HashMap<>();
        goodsParams.put("", ParamSigner.sign("brand/goods"));
        goodsParams.put("brand_id", ParamSigner.sign(brandId));
        // The brand answer is observed on the main thread so setBrand can touch the adapter. The
        // goods request is moved back to the io scheduler inside flatMap.
        Observable<ResponseGoodsList> request = api.fetchBrandList(ParamSigner.sign(brandParams, view.getActivity()))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBrandList, Observable<ResponseGoodsList>>() {
                    @Override
                    public Observable<ResponseGoodsList> call(ResponseBrandList response) {
                        // Only the first brand is shown. With no brands the header stays unbound,
                        // but the goods are still requested.
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            adapter.setBrand(response.getData().get(0));
                        }
                        return api.fetchGoodsList(ParamSigner.sign(goodsParams, view.getActivity()))
                                .subscribeOn(Schedulers.io());
                    }
                });
        // Nothing is sent until the loader subscribes to this chain.
        loader.load(request, loadType);
    }
}
