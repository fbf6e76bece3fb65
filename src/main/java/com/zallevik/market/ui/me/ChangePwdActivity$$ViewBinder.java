/*
 * Wires the login-password screen's views to its activity. bind finds each required view by id in
 * the source, casts it to the type of the target's field and stores it. The header views, the row
 * containers and the input fields are all bound so the activity can hide rows by role. unbind
 * nulls each field that bind set. A view missing from the layout makes findRequiredView fail, and
 * the description string names the field in that error.
 */
package com.zallevik.market.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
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
    view = finder.findRequiredView(source, R.id.et_login_tel_name, "field 'etLoginTelName'");
    target.etLoginTelName = finder.castView(view, R.id.et_login_tel_name, "field 'etLoginTelName'");
    view = finder.findRequiredView(source, R.id.change_ll_mobile, "field 'changeLlMobile'");
    target.changeLlMobile = finder.castView(view, R.id.change_ll_mobile, "field 'changeLlMobile'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // tv_send_sms is both a field and a click target. The field lets the countdown change its text
    // and enabled state, and the listener starts the SMS request.
    view = finder.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = finder.castView(view, R.id.tv_send_sms, "field 'tvSendSms'");
    // The debouncing base drops a repeat click that arrives before the previous one is handled.
    // The listener passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_ll_code, "field 'changeLlCode'");
    target.changeLlCode = finder.castView(view, R.id.change_ll_code, "field 'changeLlCode'");
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'");
    target.etOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'etOldPwd'");
    view = finder.findRequiredView(source, R.id.change_ll_ole, "field 'changeLlOle'");
    target.changeLlOle = finder.castView(view, R.id.change_ll_ole, "field 'changeLlOle'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'");
    target.etPwdConfirm = finder.castView(view, R.id.et_pwd_confirm, "field 'etPwdConfirm'");
    // Unlike the payment-password binder, the commit button is also bound as a field here, and it
    // gets the same forwarding listener.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.etLoginTelName = null;
    target.changeLlMobile = null;
    target.etCode = null;
    target.tvSendSms = null;
    target.changeLlCode = null;
    target.etOldPwd = null;
    target.changeLlOle = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.tvCommit = null;
  }
}
