/*
 * Loads one snap-up tab's goods through a GoodsListLoader, which drives the list, the swipe layout
 * and the loading, error and empty views. initData must run before loadData because it creates the
 * loader, and it creates it only once per presenter. setCurrentPosition rebinds the floating
 * button shared by all tab pages to this page's loader and writes this page's position and item
 * count into it.
 */
package com.ixviren.shoppingguide.page.rank.presenter;

import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.rank.SnapUpListView;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private SnapUpListView view;
    private GoodsListLoader loader;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // The guard keeps repeat calls from building a second loader or rebinding the float button
        // again.
        if (loader == null) {
            loader = new GoodsListLoader(view.getRecyclerView(), view.getSwipeToLoadLayout(), view.getLoadingLayout(),
                    view.getErrorLayout(), view.getReloadButton(), view.getEmptyLayout());
            bindFloatButton();
        }
    }

    /**
     * 加载本场抢购的商品
     */
    @Override
    public void loadData(int loadType) {
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("snap-up/goods"));
        // The page id tells the server which snap-up tab's goods to return.
        params.put("tab", view.getPageId());
        loader.load(ApiClient.create("http://api.guide.example/").fetchGoodsList(ParamSigner.sign(params, view.getHostActivity())), loadType);
    }

    /**
     * 页面再次显示：悬浮按钮(页面共用)改为本页的位置和总数，回到顶部回到本页顶部
     */
    @Override
    public void setCurrentPosition(int position) {
        // Nothing happens before the loader exists or while its list is empty, so an empty page
        // leaves the float button as the previous page set it.
        if (loader != null && loader.getAdapter().getItemCount() > 0) {
            bindFloatButton();
            // The position is zero-based, so position 0 shows "1"; with 20 loaded items the total
            // shows "20".
            view.getCurrentNumText().setText(String.valueOf(position + 1));
            view.getTotalNumText().setText(String.valueOf(loader.getAdapter().getItemCount()));
        }
    }

    private void bindFloatButton() {
        loader.bindFloatButton(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), view.getFloatBtnToTopLayout());
    }
}
