package com.ixviren.shoppingguide.page.index.nine.presenter;

import com.ixviren.shoppingguide.page.index.nine.NineGatherSnapView;

public class NineGatherSnapPresenter implements GoodsListPresenter {

    private NineGatherSnapView view;

    public NineGatherSnapPresenter(NineGatherSnapView view) {
        this.view = view;
    }

    @Override
    public void initGoodsList() {
    }

    @Override
    public void requestGoodsList(int loadType) {
    }
}
