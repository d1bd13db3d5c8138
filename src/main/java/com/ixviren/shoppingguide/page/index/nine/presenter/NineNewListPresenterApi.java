/*
 * Set up once, request goods per load type, and move the float button with the scroll position.
 */
package com.ixviren.shoppingguide.page.index.nine.presenter;

public interface NineNewListPresenterApi {

    void initGoodsList();

    void requestGoodsList(int loadType);

    void updateFloatButton(int position);
}
