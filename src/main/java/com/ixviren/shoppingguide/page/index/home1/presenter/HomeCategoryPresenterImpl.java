package com.ixviren.shoppingguide.page.index.home1.presenter;

import com.ixviren.shoppingguide.page.index.home1.HomeCategoryView;

public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {

    private HomeCategoryView view;

    public HomeCategoryPresenterImpl(HomeCategoryView view) {
        this.view = view;
    }

    @Override
    public void initList() {
    }

    @Override
    public void initOrderBy() {
    }

    @Override
    public void loadGoods(int loadType) {
    }

    @Override
    public void setCurrentIndex(int index) {
    }
}
