package com.ixviren.shoppingguide.page.point.presenter;

public interface OrderListPresenter {

    void init();

    void loadOrderList(int loadType);
}
