/*
 * Set a goods list up once, then request its goods for a given load type.
 */
package com.ixviren.shoppingguide.page.index.nine.presenter;

public interface GoodsListPresenter {

    void initGoodsList();

    void requestGoodsList(int loadType);
}
