/*
 * Defines how the rush-buy rounds are loaded.
 */
package com.ixviren.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {

    void loadData();
}
