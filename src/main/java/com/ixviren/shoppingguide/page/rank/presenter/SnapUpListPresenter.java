package com.ixviren.shoppingguide.page.rank.presenter;

public interface SnapUpListPresenter {

    void initData();

    void loadData(int loadType);

    void setCurrentPosition(int position);
}
