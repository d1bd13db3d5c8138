/*
 * Defines the actions of one home category goods page.
 */
package com.ixviren.shoppingguide.page.index.home1.presenter;

public interface HomeCategoryPresenter {

    void initList();

    void initOrderBy();

    void loadGoods(int loadType);

    void setCurrentIndex(int index);
}
