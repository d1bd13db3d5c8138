package com.ixviren.shoppingguide.page.brand.presenter;

import com.ixviren.shoppingguide.page.brand.BrandDetailView;

public class BrandDetailPresenterImpl implements BrandDetailPresenter {

    private BrandDetailView view;

    public BrandDetailPresenterImpl(BrandDetailView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
