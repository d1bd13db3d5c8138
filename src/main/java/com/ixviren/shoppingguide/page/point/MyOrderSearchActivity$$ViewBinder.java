/*
 * Fills the ten view fields of the order search screen from the inflated layout, and nulls them
 * again on unbind. Each lookup is by resource id and is required, so a layout that lacks any of
 * these ids fails at bind time rather than later inside the activity.
 */
package com.ixviren.shoppingguide.page.point;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app671632.R;

public class MyOrderSearchActivity$$ViewBinder<T extends MyOrderSearchActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView converts the found view to the field's declared type. If the types differ, it
        // throws with the quoted field name.
        target.linear_left_back = finder.castView(finder
                .findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'");
        target.tv_top_title = finder.castView(finder
                .findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title'"), R.id.tv_top_title, "field 'tv_top_title'");
        // view_title_cut_line is declared as a plain View, so the result of findRequiredView is
        // stored without a castView step.
        target.view_title_cut_line = finder
                .findRequiredView(source, R.id.view_title_cut_line, "field 'view_title_cut_line'");
        target.edt_order_search_order_no = finder.castView(finder
                .findRequiredView(source, R.id.edt_order_search_order_no, "field 'edt_order_search_order_no'"), R.id.edt_order_search_order_no, "field 'edt_order_search_order_no'");
        target.linear_order_search_do_search = finder.castView(finder
                .findRequiredView(source, R.id.linear_order_search_do_search, "field 'linear_order_search_do_search'"), R.id.linear_order_search_do_search, "field 'linear_order_search_do_search'");
        target.linearLoading = finder.castView(finder
                .findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.custom_dialog_progress_message = finder.castView(finder
                .findRequiredView(source, R.id.custom_dialog_progress_message, "field 'custom_dialog_progress_message'"), R.id.custom_dialog_progress_message, "field 'custom_dialog_progress_message'");
        // These last three belong to the network-error area. Of them, tvNetErrorGoNetSetting is
        // the one the activity gives a click listener, in setNetSettingListener.
        target.linearErrorReload = finder.castView(finder
                .findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView(finder
                .findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView(finder
                .findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
    }

    @Override
    public void unbind(final T target) {
        // Clearing every reference keeps the activity from holding on to the old view hierarchy.
        // Its getters return null after this point.
        target.linear_left_back = null;
        target.tv_top_title = null;
        target.view_title_cut_line = null;
        target.edt_order_search_order_no = null;
        target.linear_order_search_do_search = null;
        target.linearLoading = null;
        target.custom_dialog_progress_message = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
    }
}
