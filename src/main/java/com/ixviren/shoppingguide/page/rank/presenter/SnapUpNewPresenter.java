package com.ixviren.shoppingguide.page.rank.presenter;

public interface SnapUpNewPresenter {

    void initTabs();
}
