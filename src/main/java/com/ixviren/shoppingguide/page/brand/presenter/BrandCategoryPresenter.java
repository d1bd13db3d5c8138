package com.ixviren.shoppingguide.page.brand.presenter;

import com.ixviren.shoppingguide.page.brand.BrandListView;

public class BrandCategoryPresenter implements BrandListPresenter {

    private BrandListView view;

    public BrandCategoryPresenter(BrandListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
