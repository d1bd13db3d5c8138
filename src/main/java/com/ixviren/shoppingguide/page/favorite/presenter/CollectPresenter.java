/*
 * Contract of the favourites presenter: set-up, loading by type and cancelling running loads.
 */
package com.ixviren.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    void init();

    void loadData(int loadType);

    void cancelRequests();
}
