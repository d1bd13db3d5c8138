package com.ixviren.shoppingguide.page.index.nine.presenter;

import com.ixviren.shoppingguide.page.index.nine.NineNewListView;

public class NineNewListPresenter implements NineNewListPresenterApi {

    private NineNewListView view;

    public NineNewListPresenter(NineNewListView view) {
        this.view = view;
    }

    @Override
    public void initGoodsList() {
    }

    @Override
    public void requestGoodsList(int loadType) {
    }

    @Override
    public void updateFloatButton(int position) {
    }
}
