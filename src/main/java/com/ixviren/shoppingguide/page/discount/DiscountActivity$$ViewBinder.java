/*
 * Binds the seven DiscountActivity fields marked with @Bind to views found by id in the given
 * source, and clears them again in unbind. Each lookup uses findRequiredView, so a layout that
 * lacks one of these ids makes bind fail. The quoted field name is the label the finder uses when
 * it reports that failure.
 */
package com.ixviren.shoppingguide.page.discount;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app671632.R;

// Generated code from Butter Knife. Do not modify!
public class DiscountActivity$$ViewBinder<T extends DiscountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * castView converts each found view to the type of its target field, so a layout whose view type
   * differs from the field's type fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
    target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.img_title, "field 'img_title'");
    target.img_title = finder.castView(view, R.id.img_title, "field 'img_title'");
    view = finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_net_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    target.tvNetErrorGoNetSetting = finder.castView(view, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
    view = finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_net_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
  }

  /**
   * Sets every bound field to null so the views can be released; the target must not use them
   * again until it is bound again.
   */
  @Override public void unbind(T target) {
    target.linear_left_back = null;
    target.tv_title = null;
    target.img_title = null;
    target.linearErrorReload = null;
    target.tvNetErrorGoNetSetting = null;
    target.btnErrorReload = null;
    target.tab = null;
  }
}
