/*
 * Runs a gathered goods list. initGoodsList sets a vertical layout and builds the GoodsListLoader
 * with the view's loading, error and float-button views. requestGoodsList then posts the route and
 * gather value and lets that loader handle the answer for the given load type, so initGoodsList
 * must run first. Subclasses change only route().
 */
package com.ixviren.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.index.nine.NineGatherSnapView;
import com.ixviren.shoppingguide.util.intent.IntentHelper;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

public class GatherGoodsListPresenter implements GoodsListPresenter {

    private NineGatherSnapView view;
    private GoodsListLoader loader;

    public GatherGoodsListPresenter(NineGatherSnapView view) {
        this.view = view;
    }

    @Override
    public void initGoodsList() {
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getActivity()));
        loader = new GoodsListLoader(view.getRecyclerView(), view.getSwipeToLoadLayout(), view.getLoadingLayout(),
                view.getErrorReloadLayout(), view.getErrorReloadButton(), null);
        loader.bindFloatButton(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getFloatBtnNumCurrent(),
                view.getFloatBtnNumTotal(), view.getFloatBtnToTopLayout());
    }

    /** The route of this list's goods. */
    protected String route() {
        return "nine/gather-goods";
    }

    @Override
    public void requestGoodsList(int loadType) {
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign(route()));
        // The gather value is the activity intent's EXTRA_VALUE string, so the screen must be
        // opened with that extra.
        params.put("gather", ParamSigner.sign(view.getActivity().getIntent().getStringExtra(IntentHelper.EXTRA_VALUE)));
        loader.load(ApiClient.create("http://api.guide.example/").fetchGoodsList(ParamSigner.sign(params, view.getActivity())), loadType);
    }
}
