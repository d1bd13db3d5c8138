/*
 * Loads the pick page's goods list. The first loadData call builds one GoodsListLoader around the
 * view's list, swipe layout and network-error views, and binds the home page's float button to it.
 * Every call then requests the pick route's goods and hands them to that same loader.
 * setCurrentIndex only acts once a loader exists, so it has no effect before the first loadData.
 */
package com.ixviren.shoppingguide.page.index.home1.presenter;

import android.view.View;
import android.widget.Button;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.index.home1.HomePickView;
import com.ixviren.shoppingguide.util.intent.IntentHelper;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * The pick page's presenter: the server's pick goods in the page's list, with the home page's
 * float button, and the push that the home page hands on.
 */
public class HomePickPresenterImpl {

    public static String jumpUrl = "";

    private HomePickView view;
    private GoodsListLoader loader;

    public HomePickPresenterImpl(HomePickView view) {
        this.view = view;
    }

    public void loadData() {
        if (loader == null) {
            // The error views are looked up in the swipe layout's parent, so the swipe layout must
            // already sit in the page's view tree when loadData first runs.
            View page = (View) view.getSwipeLayout().getParent();
            loader = new GoodsListLoader(view.getRecyclerView(), view.getSwipeLayout(), null,
                    page.findViewById(R.id.linear_net_error_reload),
                    (Button) page.findViewById(R.id.btn_net_error_reload), null);
            bindFloatButton();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("home/pick-goods"));
        // A swipe already in progress makes this a refresh. Any other call, including later ones,
        // goes to the loader as a first load.
        loader.load(ApiClient.create("http://api.guide.example/")
                        .fetchGoodsList(ParamSigner.sign(params, view.getHostActivity())),
                view.getSwipeLayout().isRefreshing() ? GoodsListLoader.LOAD_REFRESH : GoodsListLoader.LOAD_FIRST);
    }

    private void bindFloatButton() {
        loader.bindFloatButton(view.getFloatBtnBase(), view.getFloatBtnNumBase(), view.getNumCurrentText(),
                view.getNumTotalText(), view.getFloatBtnToTopBase());
    }

    /** The float button is the home page's, shared by its pages: the shown page takes it over. */
    public void setCurrentIndex(int index) {
        if (loader != null) {
            bindFloatButton();
            // The shown number is one-based: index 0 shows 1.
            view.getNumCurrentText().setText(String.valueOf(index + 1));
        }
    }

    public void handlePushJump(String url) {
        IntentHelper.openUrl(view.getHostActivity(), url);
    }
}
