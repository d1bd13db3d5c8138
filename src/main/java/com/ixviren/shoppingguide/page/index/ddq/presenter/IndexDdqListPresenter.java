/*
 * Defines the actions of one rush-buy round's goods list page.
 */
package com.ixviren.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqListPresenter {

    void initGoodsList();

    void requestGoodsList(int loadType);

    void setCurrentPosition(int position);
}
