package com.ixviren.shoppingguide.page.point.presenter;

public interface OrderSearchPresenter {

    void init();
}
