package com.ixviren.shoppingguide.page.index.nine.presenter;

import com.ixviren.shoppingguide.page.index.nine.NineIndexView;

public class IndexNinePresenter {

    private NineIndexView view;

    public IndexNinePresenter(NineIndexView view) {
        this.view = view;
    }

    public void loadData(int loadType) {
    }

    public void refresh() {
    }

    public void jumpPage(String url) {
    }
}
