package com.ixviren.shoppingguide.page.point.presenter;

import com.ixviren.shoppingguide.page.point.OrderListView;

public class NetOrderListPresenter implements OrderListPresenter {

    private OrderListView view;

    public NetOrderListPresenter(OrderListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadOrderList(int loadType) {
    }
}
