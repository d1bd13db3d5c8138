package com.ixviren.shoppingguide.page.discount.presenter;

import com.ixviren.shoppingguide.page.discount.DiscountActivityHost;

public class DiscountActivityPresenter implements DiscountPresenter {

    private DiscountActivityHost view;

    public DiscountActivityPresenter(DiscountActivityHost view) {
        this.view = view;
    }

    @Override
    public void init() {
    }
}
