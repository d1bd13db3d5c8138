/*
 * Fills the six view fields of the local order list fragment from its layout by resource id, and
 * empties them on unbind. The fragment's onCreateView triggers bind through ButterKnife.bind, and
 * onDestroyView triggers unbind.
 */
package com.ixviren.shoppingguide.page.point;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app671632.R;

public class MyOrderListLocalFragment$$ViewBinder<T extends MyOrderListLocalFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Both lookups are strict. A missing id makes findRequiredView throw, and a view of the
        // wrong type makes castView throw, each quoting the field name.
        target.mSwipeToLoadLayout = finder.castView(finder
                .findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.recyclerOrderList = finder.castView(finder
                .findRequiredView(source, R.id.swipe_target, "field 'recyclerOrderList'"), R.id.swipe_target, "field 'recyclerOrderList'");
        target.linearErrorReload = finder.castView(finder
                .findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView(finder
                .findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView(finder
                .findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.linearLoading = finder.castView(finder
                .findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");

    }

    @Override
    public void unbind(final T target) {

        // After this, the fragment holds no references to the old views, and its view getters
        // return null until the next bind.
        target.mSwipeToLoadLayout = null;
        target.recyclerOrderList = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;

    }
}
