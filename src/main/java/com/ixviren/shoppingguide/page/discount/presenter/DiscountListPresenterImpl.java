/*
 * Drives one discount tab's goods list through a GoodsListLoader built from the view's recycler,
 * swipe, loading, error and empty layouts. init must run before loadData, which hands the loader a
 * request for this tab's id and sort value together with the load type. The floating button views
 * belong to every page, so a page rebinds them to its own loader when setCurrentPosition reaches
 * it and hides them in setUserVisible when it goes out of sight.
 */
package com.ixviren.shoppingguide.page.discount.presenter;

import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.discount.DiscountListView;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

public class DiscountListPresenterImpl implements DiscountListPresenter {

    private DiscountListView view;
    private GoodsListLoader loader;

    public DiscountListPresenterImpl(DiscountListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Guarded so that a repeated init keeps the first loader and whatever it has already
        // loaded.
        if (loader == null) {
            loader = new GoodsListLoader(view.getGoodsRecycler(), view.getSwipeLayout(), view.getLoadingLayout(),
                    view.getNetErrorLayout(), view.getNetErrorButton(), view.getEmptyLayout());
            bindFloatButton();
        }
    }

    /**
     * 加载本标签的商品，按标签参数排序
     */
    @Override
    public void loadData(int loadType) {
        // Requires init to have run, since loader is only created there.
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("discount/goods"));
        // The tab id goes in as it is, while the sort value passes through ParamSigner.sign like
        // the route.
        params.put("tab", view.getPageId());
        params.put("sort", ParamSigner.sign(view.getStrParam()));
        // loadType is passed on unchanged; the loader subscribes to the request and updates the
        // list and layouts itself.
        loader.load(ApiClient.create("http://api.guide.example/").fetchGoodsList(ParamSigner.sign(params, view.getActivity())), loadType);
    }

    /**
     * 页面再次显示：悬浮按钮(页面共用)改为本页的位置和总数，回到顶部回到本页顶部
     */
    @Override
    public void setCurrentPosition(int position) {
        // Skipped until the loader exists and holds items, so an empty or not yet loaded page
        // leaves the shared button as it is.
        if (loader != null && loader.getAdapter().getItemCount() > 0) {
            bindFloatButton();
            // position is zero-based and shown one-based: position 0 on a page of 20 items reads 1
            // and 20.
            floatText(R.id.tv_float_btn_num_current).setText(String.valueOf(position + 1));
            floatText(R.id.tv_float_btn_num_total).setText(String.valueOf(loader.getAdapter().getItemCount()));
        }
    }

    /**
     * 页面隐藏时，隐藏本页的悬浮按钮
     */
    @Override
    public void setUserVisible(boolean visible) {
        // Becoming visible does nothing here; the button is taken back by setCurrentPosition.
        if (!visible) {
            view.getFloatButtonLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Hands the loader the float views so it can update and use them; setCurrentPosition calls it
     * again so the shared views follow this page's loader.
     */
    private void bindFloatButton() {
        loader.bindFloatButton(view.getFloatButtonLayout(), view.getFloatNumLayout(),
                floatText(R.id.tv_float_btn_num_current), floatText(R.id.tv_float_btn_num_total), view.getToTopLayout());
    }

    /**
     * Looks the count text up inside the float number layout on every call, so that layout must
     * contain a view with the given id.
     */
    private TextView floatText(int id) {
        return (TextView) view.getFloatNumLayout().findViewById(id);
    }
}
