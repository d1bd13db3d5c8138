/*
 * Call init once before loadData, which takes a load type.
 */
package com.ixviren.shoppingguide.page.brand.presenter;

public interface BrandDetailPresenter {

    void init();

    void loadData(int loadType);
}
