/*
 * Wires the payment-password screen's views to its activity. bind looks up each view by id in the
 * source, casts it into the matching field of the target, and attaches the click handlers; unbind
 * clears the same fields. The string given with each id only names the field or method in the
 * error raised when that view is missing from the layout.
 */
package com.zallevik.market.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class ChangePayPwdActivity$$ViewBinder<T extends ChangePayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_login_tel_name, "field 'etLoginTelName'");
    target.etLoginTelName = finder.castView(view, R.id.et_login_tel_name, "field 'etLoginTelName'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'");
    target.etPwdConfirm = finder.castView(view, R.id.et_pwd_confirm, "field 'etPwdConfirm'");
    view = finder.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = finder.castView(view, R.id.tv_send_sms, "field 'tvSendSms'");
    // Both listeners forward to the one onViewClicked, which tells the two buttons apart by view
    // id. The debouncing base drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The commit button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etLoginTelName = null;
    target.etCode = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.tvSendSms = null;
  }
}
