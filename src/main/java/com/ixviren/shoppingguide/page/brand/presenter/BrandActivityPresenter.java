package com.ixviren.shoppingguide.page.brand.presenter;

import com.ixviren.shoppingguide.page.brand.BrandTabView;

public class BrandActivityPresenter implements BrandPresenter {

    private BrandTabView view;

    public BrandActivityPresenter(BrandTabView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
