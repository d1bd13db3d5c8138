/*
 * Wire the tab's clicks once; refresh its user, points and tool grids on demand.
 */
package com.ixviren.shoppingguide.page.index.personal.presenter;

public interface IndexPersonalPresenter {

    void initViews();

    void refreshUserState();

    void refreshPointInfo();

    void refreshToolModules();
}
