package com.ixviren.shoppingguide.page.brand.presenter;

import com.ixviren.shoppingguide.page.brand.BrandListView;

public class BrandPickPresenterImpl implements BrandListPresenter {

    private BrandListView view;

    public BrandPickPresenterImpl(BrandListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
