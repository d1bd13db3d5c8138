/*
 * Runs one tab's goods list. initGoodsList stores its GoodsListLoader as the RecyclerView's tag,
 * and every later call reads the loader back from there, so initGoodsList must come before
 * requestGoodsList and the float-button binding. requestGoodsList posts the tab id and, before the
 * loader sees each answer, shows or hides the scroll view holding the status views.
 * updateFloatButton also rebinds the button to this list's loader.
 */
package com.ixviren.shoppingguide.page.index.nine.presenter;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.model.response.ResponseGoodsList;
import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.index.nine.NineNewListView;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NineNewListPresenter implements NineNewListPresenterApi {

    private NineNewListView view;

    public NineNewListPresenter(NineNewListView view) {
        this.view = view;
    }

    /** 列表的加载器挂在列表上，loadData()新建的presenter也用同一个 */
    private GoodsListLoader loader() {
        // Returns null until initGoodsList has set the tag.
        return (GoodsListLoader) view.getRecyclerView().getTag();
    }

    @Override
    public void initGoodsList() {
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getActivity()));
        view.getRecyclerView().setTag(new GoodsListLoader(view.getRecyclerView(), view.getSwipeToLoadLayout(),
                view.getLoadingLayout(), view.getErrorLayout(), view.getErrorReloadButton(),
                view.getScrollView().findViewById(R.id.relative_empty_base)));
        bindFloatButton();
    }

    @Override
    public void requestGoodsList(int loadType) {
        final NestedScrollView scrollView = view.getScrollView();
        // A first load shows the scroll view so its loading view can be seen before any answer
        // arrives. Other load types leave it as it is.
        if (loadType == GoodsListLoader.LOAD_FIRST) {
            scrollView.setVisibility(View.VISIBLE);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("nine/goods"));
        // The tab id goes in as a plain int, not through ParamSigner.sign like the route.
        params.put("tab", view.getTabBean().getId());
        // 加载中、出错和空页面都在scrollView里，没有商品时显示它
        loader().load(ApiClient.create("http://api.guide.example/").fetchGoodsList(ParamSigner.sign(params, view.getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ResponseGoodsList>() {
                    @Override
                    public void call(ResponseGoodsList response) {
                        // A status other than 1, null data or an empty list all count as no goods
                        // and keep the scroll view with its empty view showing. For example,
                        // status 1 with three goods hides it.
                        boolean noGoods = response.getStatus() != 1 || response.getData() == null || response.getData().isEmpty();
                        scrollView.setVisibility(noGoods ? View.VISIBLE : View.GONE);
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error keeps the scroll view shown, so the error view inside it can be
                        // seen.
                        scrollView.setVisibility(View.VISIBLE);
                    }
                }), loadType);
    }

    /** 悬浮按钮：从第5个商品起显示，并跟随当前显示的列表 */
    @Override
    public void updateFloatButton(int position) {
        // Positions are zero-based: position 4 still hides the button and position 5 shows it.
        view.getFloatBtnLayout().setVisibility(position > 4 ? View.VISIBLE : View.GONE);
        // Before initGoodsList there is no loader to bind to, so only the visibility changes.
        if (loader() != null) {
            bindFloatButton();
        }
    }

    private void bindFloatButton() {
        // The number text views are found inside the float base rather than asked of the view.
        RelativeLayout floatBase = view.getFloatBtnLayout();
        loader().bindFloatButton(floatBase, view.getFloatBtnNumLayout(),
                (TextView) floatBase.findViewById(R.id.tv_float_btn_num_current),
                (TextView) floatBase.findViewById(R.id.tv_float_btn_num_total), view.getFloatBtnToTopLayout());
    }
}
