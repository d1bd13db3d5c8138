package com.ixviren.shoppingguide.page.index.home1.presenter;

import com.ixviren.shoppingguide.page.index.home1.HomePickView;

public class HomePickPresenterImpl {

    public static String jumpUrl = "";

    private HomePickView view;

    public HomePickPresenterImpl(HomePickView view) {
        this.view = view;
    }

    public void loadData() {
    }

    public void setCurrentIndex(int index) {
    }

    public void handlePushJump(String url) {
    }
}
