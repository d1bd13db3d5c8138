/*
 * Contract of one tab's goods list: set-up, loading by type, position and visibility.
 */
package com.ixviren.shoppingguide.page.discount.presenter;

public interface DiscountListPresenter {

    void init();

    void loadData(int loadType);

    void setCurrentPosition(int position);

    void setUserVisible(boolean visible);
}
