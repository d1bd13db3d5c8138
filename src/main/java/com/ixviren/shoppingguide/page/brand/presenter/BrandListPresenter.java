/*
 * Call init once before loadData, which takes a load type.
 */
package com.ixviren.shoppingguide.page.brand.presenter;

public interface BrandListPresenter {

    void init();

    void loadData(int loadType);
}
