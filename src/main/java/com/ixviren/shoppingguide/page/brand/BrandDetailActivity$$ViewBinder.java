/*
 * Binds BrandDetailActivity's eleven annotated view fields to the views of its inflated layout,
 * and clears them again. bind looks up each view by resource id in source, then casts it to the
 * field's type before assigning it. unbind sets the same eleven fields back to null. The quoted
 * field names are used only in the error message when a lookup or cast fails.
 */
package com.ixviren.shoppingguide.page.brand;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app671632.R;

public class BrandDetailActivity$$ViewBinder<T extends com.ixviren.shoppingguide.page.brand.BrandDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
    target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title'");
    target.tv_top_title = finder.castView(view, R.id.tv_top_title, "field 'tv_top_title'");
    view = finder.findRequiredView(source, R.id.linear_brand_change_title_base, "field 'linear_brand_change_title_base'");
    target.linear_brand_change_title_base = finder.castView(view, R.id.linear_brand_change_title_base, "field 'linear_brand_change_title_base'");
    view = finder.findRequiredView(source, R.id.linear_left_back1, "field 'linear_left_back1'");
    target.linear_left_back1 = finder.castView(view, R.id.linear_left_back1, "field 'linear_left_back1'");
    view = finder.findRequiredView(source, R.id.tv_top_title1, "field 'tv_top_title1'");
    target.tv_top_title1 = finder.castView(view, R.id.tv_top_title1, "field 'tv_top_title1'");
    // The id is swipeToLoadLayout but the field is mSwipeToLoadLayout, so the description string
    // carries the field name, not the id.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipe_target'");
    target.swipe_target = finder.castView(view, R.id.swipe_target, "field 'swipe_target'");
    view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
  }

  /**
   * Once this runs, the activity's getters such as getTitleBar and getSwipeLayout return null, so
   * nothing may reach the views through them afterwards.
   */
  @Override
  public void unbind(T target) {
    target.linear_left_back = null;
    target.tv_top_title = null;
    target.linear_brand_change_title_base = null;
    target.linear_left_back1 = null;
    target.tv_top_title1 = null;
    target.mSwipeToLoadLayout = null;
    target.swipe_target = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.linearLoading = null;
  }
}
