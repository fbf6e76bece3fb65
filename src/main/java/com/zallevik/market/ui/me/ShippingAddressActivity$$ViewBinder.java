/*
 * Connects ShippingAddressActivity's ten view fields to the views found in source, casting each
 * view to its field's type. Taps on the add button and on the back arrow both go to the activity's
 * single onViewClicked method. unbind sets the same ten fields back to null so the activity stops
 * referring to the views.
 */
package com.zallevik.market.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class ShippingAddressActivity$$ViewBinder<T extends com.zallevik.market.ui.me.ShippingAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id in turn and reuses the one local view variable for every id. The quoted text
   * names the field, and the method where there is one, for the error findRequiredView reports
   * when a view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.address_ll_none, "field 'addressLlNone'");
    target.addressLlNone = finder.castView(view, R.id.address_ll_none, "field 'addressLlNone'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    // The debouncing listener ignores a tap that follows too closely on an earlier one, so a quick
    // double tap on add is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_shipping_address, "field 'activityShippingAddress'");
    target.activityShippingAddress = finder.castView(view, R.id.activity_shipping_address, "field 'activityShippingAddress'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Back shares onViewClicked with the add button, and the activity tells the two apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnClose and the header views are bound as fields only; no click listener is set on them
    // here.
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'");
    target.ivRightTitle = finder.castView(view, R.id.iv_right_title, "field 'ivRightTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'");
    target.mainHeaderBar = finder.castView(view, R.id.main_header_bar, "field 'mainHeaderBar'");
  }

  /**
   * Clears exactly the fields that bind set. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.addressLlNone = null;
    target.btnAdd = null;
    target.activityShippingAddress = null;
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
  }
}
