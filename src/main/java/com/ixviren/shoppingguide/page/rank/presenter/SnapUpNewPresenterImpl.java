package com.ixviren.shoppingguide.page.rank.presenter;

import com.ixviren.shoppingguide.page.rank.SnapUpNewView;

public class SnapUpNewPresenterImpl implements SnapUpNewPresenter {

    private SnapUpNewView view;

    public SnapUpNewPresenterImpl(SnapUpNewView view) {
        this.view = view;
    }

    @Override
    public void initTabs() {
    }
}
