/*
 * Asks the server for the tab's orders and feeds them into one OrderListAdapter. init attaches the
 * adapter and makes the reload button retry as a first load. loadOrderList signs the request, runs
 * it on an IO thread and handles the answer on the main thread. Success fills the list and shows
 * the empty view when nothing came back; failure logs and shows the reload layout. Both paths
 * first call finishLoad, which hides the loading layout and stops the refresh spinner.
 */
package com.ixviren.shoppingguide.page.point.presenter;

import android.view.View;

import com.dataoke.shoppingguide.app671632.R;
import com.ixviren.shoppingguide.model.db.User_Info;
import com.ixviren.shoppingguide.model.response.ResponseOrderList;
import com.ixviren.shoppingguide.network.ApiClient;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.ixviren.shoppingguide.page.point.OrderListView;
import com.ixviren.shoppingguide.page.point.adapter.OrderListAdapter;
import com.ixviren.shoppingguide.util.log.LogUtil;
import com.ixviren.shoppingguide.util.recycler.GoodsListLoader;

import org.litepal.crud.DataSupport;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the signed-in user's orders of the tab's status from the server.
 */
public class NetOrderListPresenter implements OrderListPresenter {

    private OrderListView view;
    private OrderListAdapter adapter = new OrderListAdapter();

    public NetOrderListPresenter(OrderListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerView().setAdapter(adapter);
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry counts as a first load, so the full loading layout shows again while it
                // runs.
                loadOrderList(GoodsListLoader.LOAD_FIRST);
            }
        });
    }

    @Override
    public void loadOrderList(final int loadType) {
        // Only a first load shows the full loading layout; a refresh relies on the swipe spinner
        // instead.
        if (loadType == GoodsListLoader.LOAD_FIRST) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // Hides an error left by an earlier failure before trying again.
        view.getLinearErrorReload().setVisibility(View.GONE);
        // The first stored user decides the id; when none is stored or that user is not logged in,
        // an empty id is signed in its place.
        User_Info user = DataSupport.findFirst(User_Info.class);
        Map<String, Object> params = new HashMap<>();
        params.put("", ParamSigner.sign("orders/list"));
        params.put("user_id", ParamSigner.sign(user != null && user.isLogin() ? user.getU_id() : ""));
        // The tab's status is sent unsigned, as the order filter.
        params.put("status", view.getTabBean().getStatus());

        // The callbacks are observed on the main thread so they may touch the views.
        ApiClient.create("http://api.guide.example/").fetchOrderList(ParamSigner.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseOrderList>() {
                    @Override
                    public void call(ResponseOrderList response) {
                        if (view.getRecyclerView() == null) {
                            return;// the page's views are gone
                        }
                        finishLoad(loadType);
                        // setData replaces the list instead of appending to it, so every load type
                        // shows the server's full answer.
                        adapter.setData(response.getData());
                        ((View) view.getSwipeToLoadLayout().getParent()).findViewById(R.id.relative_empty_base)
                                .setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("NetOrderListPresenter-loadOrderList-->" + throwable);
                        // Same guard as on the success path: the page's views may be gone by the
                        // time the failure arrives.
                        if (view.getRecyclerView() == null) {
                            return;
                        }
                        finishLoad(loadType);
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Shared tail of both callbacks: hides the loading layout whatever started the load, and stops
     * the spinner only for a refresh.
     */
    private void finishLoad(int loadType) {
        view.getLinearLoading().setVisibility(View.GONE);
        if (loadType == GoodsListLoader.LOAD_REFRESH) {
            view.getSwipeToLoadLayout().setRefreshing(false);
        }
    }
}
