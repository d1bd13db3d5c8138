/*
 * Presenter contract for a screen that needs only a single init call.
 */
package com.ixviren.shoppingguide.page.discount.presenter;

public interface DiscountPresenter {

    void init();
}
