package com.ixviren.shoppingguide.page.index.personal.presenter;

import com.ixviren.shoppingguide.page.index.personal.PersonalCenterView;

public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    private PersonalCenterView view;

    public IndexPersonalPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void refreshUserState() {
    }

    @Override
    public void refreshPointInfo() {
    }

    @Override
    public void refreshToolModules() {
    }
}
