package com.ixviren.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqListPresenter {

    void loadData();

    void handleEvent(int loadType);

    void setCurrentPosition(int position);
}
