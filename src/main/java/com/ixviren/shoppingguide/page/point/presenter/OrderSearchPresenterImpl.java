package com.ixviren.shoppingguide.page.point.presenter;

import com.ixviren.shoppingguide.page.point.OrderSearchView;

public class OrderSearchPresenterImpl implements OrderSearchPresenter {

    private OrderSearchView view;

    public OrderSearchPresenterImpl(OrderSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }
}
