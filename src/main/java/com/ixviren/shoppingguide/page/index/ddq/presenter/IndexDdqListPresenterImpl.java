package com.ixviren.shoppingguide.page.index.ddq.presenter;

import com.ixviren.shoppingguide.page.index.ddq.IndexDdqListView;

public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    private IndexDdqListView view;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void handleEvent(int loadType) {
    }

    @Override
    public void setCurrentPosition(int position) {
    }
}
