/*
 * A presenter contract with a single call, loadData, that starts its screen's loading.
 */
package com.ixviren.shoppingguide.page.brand.presenter;

public interface BrandPresenter {

    void loadData();
}
