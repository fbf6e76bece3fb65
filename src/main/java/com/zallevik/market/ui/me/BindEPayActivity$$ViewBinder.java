/*
 * Connects BindEPayActivity's header views, the name and number inputs, the document-type spinner
 * and the bind button to the activity's fields. Clicks on back and on the bind button both go to
 * onViewClicked, which tells them apart by view id. unbind nulls the ten fields, but the two click
 * listeners stay attached to their views.
 */
package com.zallevik.market.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class BindEPayActivity$$ViewBinder<T extends BindEPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // back is both a field and a click target here, so its click goes to onViewClicked and is
    // distinguished there by R.id.back.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnClose is only stored; no listener is attached to it.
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
    view = finder.findRequiredView(source, R.id.bind_epay_et_name, "field 'bindEpayEtName'");
    target.bindEpayEtName = finder.castView(view, R.id.bind_epay_et_name, "field 'bindEpayEtName'");
    // castView returns the type of the target field, a Spinner here, so a layout view of another
    // type fails at bind time instead of at first use.
    view = finder.findRequiredView(source, R.id.bind_epay_sp_type, "field 'bindEpaySpType'");
    target.bindEpaySpType = finder.castView(view, R.id.bind_epay_sp_type, "field 'bindEpaySpType'");
    view = finder.findRequiredView(source, R.id.bind_epay_et_number, "field 'bindEpayEtNumber'");
    target.bindEpayEtNumber = finder.castView(view, R.id.bind_epay_et_number, "field 'bindEpayEtNumber'");
    // Same routing as back, with a debounced listener capturing the final target.
    view = finder.findRequiredView(source, R.id.bind_epay_tv_bind, "field 'bindEpayTvBind' and method 'onViewClicked'");
    target.bindEpayTvBind = finder.castView(view, R.id.bind_epay_tv_bind, "field 'bindEpayTvBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.bindEpayEtName = null;
    target.bindEpaySpType = null;
    target.bindEpayEtNumber = null;
    target.bindEpayTvBind = null;
  }
}
