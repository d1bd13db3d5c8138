package com.ixviren.shoppingguide.page.index.nine.presenter;

import com.ixviren.shoppingguide.page.index.nine.NineGatherSnapView;

public class GatherGoodsListPresenter implements GoodsListPresenter {

    private NineGatherSnapView view;

    public GatherGoodsListPresenter(NineGatherSnapView view) {
        this.view = view;
    }

    @Override
    public void initGoodsList() {
    }

    @Override
    public void requestGoodsList(int loadType) {
    }
}
