package com.ixviren.shoppingguide.page.index.ddq.presenter;

import com.ixviren.shoppingguide.page.index.ddq.IndexDdqView;

public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
