/*
 * Looks up each view that ForgetPwdActivity marks with @Bind in the inflated layout, casts it to
 * the field's declared type and stores it on the activity. It also sends clicks on the send-code
 * and commit views to onViewClicked. ButterKnife.bind(this) reaches this binder from the
 * activity's onCreate, after setContentView, because every lookup searches source for an id.
 * unbind clears the same fields afterwards.
 */
package com.zallevik.market.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when source lacks the id, so binding
    // stops at the first missing view. Fields assigned before that point keep their values.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'");
    target.mainHeaderBar = finder.castView(view, R.id.main_header_bar, "field 'mainHeaderBar'");
    view = finder.findRequiredView(source, R.id.forget_cb_type_store, "field 'forgetCbTypeStore'");
    target.forgetCbTypeStore = finder.castView(view, R.id.forget_cb_type_store, "field 'forgetCbTypeStore'");
    view = finder.findRequiredView(source, R.id.forget_cb_type_buyer, "field 'forgetCbTypeBuyer'");
    target.forgetCbTypeBuyer = finder.castView(view, R.id.forget_cb_type_buyer, "field 'forgetCbTypeBuyer'");
    view = finder.findRequiredView(source, R.id.et_login_tel_name, "field 'etLoginTelName'");
    target.etLoginTelName = finder.castView(view, R.id.et_login_tel_name, "field 'etLoginTelName'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // One lookup both fills tvSendSms and receives the click listener, so the description names
    // the field and the method together.
    view = finder.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = finder.castView(view, R.id.tv_send_sms, "field 'tvSendSms'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'");
    target.etPwdConfirm = finder.castView(view, R.id.et_pwd_confirm, "field 'etPwdConfirm'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order; the click listeners stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.mainHeaderBar = null;
    target.forgetCbTypeStore = null;
    target.forgetCbTypeBuyer = null;
    target.etLoginTelName = null;
    target.etCode = null;
    target.tvSendSms = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.tvCommit = null;
  }
}
