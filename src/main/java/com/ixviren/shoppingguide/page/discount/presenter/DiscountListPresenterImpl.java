package com.ixviren.shoppingguide.page.discount.presenter;

import com.ixviren.shoppingguide.page.discount.DiscountListView;

public class DiscountListPresenterImpl implements DiscountListPresenter {

    private DiscountListView view;

    public DiscountListPresenterImpl(DiscountListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int loadType) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void setUserVisible(boolean visible) {
    }
}
