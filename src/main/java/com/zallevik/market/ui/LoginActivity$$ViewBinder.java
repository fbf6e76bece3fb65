/*
 * Fills LoginActivity's @Bind fields from the inflated layout and attaches click listeners to the
 * back, login, forget-password and register views, each forwarding to onViewClicked. Fields are
 * assigned in order, and findRequiredView fails with the quoted description on the first id the
 * layout lacks. unbind nulls all nine fields.
 */
package com.zallevik.market.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // back both fills a field and takes a click, so its lookup description names the method as
    // well.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'etPasswd'");
    target.etPasswd = finder.castView(view, R.id.et_passwd, "field 'etPasswd'");
    view = finder.findRequiredView(source, R.id.login_cb_type_store, "field 'loginCbTypeStore'");
    target.loginCbTypeStore = finder.castView(view, R.id.login_cb_type_store, "field 'loginCbTypeStore'");
    view = finder.findRequiredView(source, R.id.login_cb_type_buyer, "field 'loginCbTypeBuyer'");
    target.loginCbTypeBuyer = finder.castView(view, R.id.login_cb_type_buyer, "field 'loginCbTypeBuyer'");
    view = finder.findRequiredView(source, R.id.login_tv_login, "field 'loginTvLogin' and method 'onViewClicked'");
    target.loginTvLogin = finder.castView(view, R.id.login_tv_login, "field 'loginTvLogin'");
    // Debouncing keeps a fast double tap on login from reaching doLogin twice, which would start
    // two requests and two loading dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // cbRememberMe gets no listener; the activity only reads its checked state, when the form
    // loads and when a login succeeds.
    view = finder.findRequiredView(source, R.id.cb_remember_me, "field 'cbRememberMe'");
    target.cbRememberMe = finder.castView(view, R.id.cb_remember_me, "field 'cbRememberMe'");
    view = finder.findRequiredView(source, R.id.login_tv_forget, "field 'loginTvForget' and method 'onViewClicked'");
    target.loginTvForget = finder.castView(view, R.id.login_tv_forget, "field 'loginTvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv_register, "field 'loginTvRegister' and method 'onViewClicked'");
    target.loginTvRegister = finder.castView(view, R.id.login_tv_register, "field 'loginTvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the fields only; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.etAccount = null;
    target.etPasswd = null;
    target.loginCbTypeStore = null;
    target.loginCbTypeBuyer = null;
    target.loginTvLogin = null;
    target.cbRememberMe = null;
    target.loginTvForget = null;
    target.loginTvRegister = null;
  }
}
