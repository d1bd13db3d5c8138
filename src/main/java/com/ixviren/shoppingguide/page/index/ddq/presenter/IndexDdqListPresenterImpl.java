/*
 * Drives one rush-buy round's goods list. initGoodsList builds a GoodsListLoader on the view's
 * list, refresh, loading, error and empty views, then binds the float button. requestGoodsList
 * signs a request for the round and hands the resulting call to the loader together with the load
 * type. The float button is one set of views shared by all rounds, so setCurrentPosition rebinds
 * it to this round's loader when the round's page shows again.
 */
package com.ixviren.shoppingguide.page.index.ddq.presenter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.index.ddq.IndexDdqListView;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    private IndexDdqListView view;
    /**
     * Null until initGoodsList runs. requestGoodsList needs it, and setCurrentPosition skips its
     * work without it.
     */
    private GoodsListLoader loader;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void initGoodsList() {
        loader = new GoodsListLoader(view.getGoodsRecycler(), view.getSwipeLayout(), view.getLoadingLayout(),
                view.getErrorReloadLayout(), view.getErrorReloadButton(), view.getEmptyBaseLayout());
        bindFloatButton();
    }

    /**
     * 请求本场次的商品
     */
    @Override
    public void requestGoodsList(int loadType) {
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("ddq/goods"));
        // The round comes from the view's round bean, so each page asks only for its own round.
        params.put("round", ParamSigner.sign(view.getRoundBean().getRound()));
        loader.load(ApiClient.create("http://api.guide.example/")
                .fetchGoodsList(ParamSigner.sign(params, view.getHostActivity())), loadType);
    }

    /**
     * 场次页再次可见：悬浮按钮（各场次共用）回到本页列表
     */
    @Override
    public void setCurrentPosition(int position) {
        if (loader == null) {
            return;
        }
        bindFloatButton();
        // The position is zero-based, so page 0 shows 1. The total shown is the item count of the
        // loader's adapter.
        LinearLayout numLayout = view.getFloatBtnNumLayout();
        ((TextView) numLayout.findViewById(R.id.tv_float_btn_num_current)).setText(String.valueOf(position + 1));
        ((TextView) numLayout.findViewById(R.id.tv_float_btn_num_total))
                .setText(String.valueOf(loader.getAdapter().getItemCount()));
    }

    /**
     * The current and total number texts are found by id inside the number layout.
     */
    private void bindFloatButton() {
        LinearLayout numLayout = view.getFloatBtnNumLayout();
        loader.bindFloatButton(view.getFloatBtnLayout(), numLayout,
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_current),
                (TextView) numLayout.findViewById(R.id.tv_float_btn_num_total), view.getFloatBtnToTopLayout());
    }
}
