package com.ixviren.shoppingguide.page.favorite.presenter;

import com.ixviren.shoppingguide.page.favorite.CollectView;

public class CollectPresenterImpl implements CollectPresenter {

    private CollectView view;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int loadType) {
    }
}
