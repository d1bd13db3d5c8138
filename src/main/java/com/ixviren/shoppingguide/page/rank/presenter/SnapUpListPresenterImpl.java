package com.ixviren.shoppingguide.page.rank.presenter;

import com.ixviren.shoppingguide.page.rank.SnapUpListView;

public class SnapUpListPresenterImpl implements SnapUpListPresenter {

    private SnapUpListView view;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData(int loadType) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }
}
