/*
 * Connects UserInfoActivity's eleven view fields to the views found in source, casting each view
 * to its field's type. Taps on the name text, the avatar and the avatar arrow all go to the
 * activity's single onViewClicked method. unbind sets the same eleven fields back to null so the
 * activity stops referring to the views.
 */
package com.zallevik.market.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class UserInfoActivity$$ViewBinder<T extends com.zallevik.market.ui.me.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id in turn and reuses the one local view variable for every id. The quoted text
   * names the field, and the method where there is one, for the error findRequiredView reports
   * when a view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName' and method 'onViewClicked'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    // The debouncing listener ignores a tap that follows too closely on an earlier one, so a quick
    // double tap on the name opens one edit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    // Back is bound as a field only; no click listener is set on it here.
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
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onViewClicked'");
    target.civAvatar = finder.castView(view, R.id.civ_avatar, "field 'civAvatar'");
    // The avatar and its arrow each get their own listener, and both call the same onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar_arrow, "field 'ivAvatarArrow' and method 'onViewClicked'");
    target.ivAvatarArrow = finder.castView(view, R.id.iv_avatar_arrow, "field 'ivAvatarArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivNameArrow is bound without a listener; taps on the name are handled through tvCustomerName
    // alone.
    view = finder.findRequiredView(source, R.id.iv_name_arrow, "field 'ivNameArrow'");
    target.ivNameArrow = finder.castView(view, R.id.iv_name_arrow, "field 'ivNameArrow'");
  }

  /**
   * Clears exactly the fields that bind set. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvCustomerName = null;
    target.tvTel = null;
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.civAvatar = null;
    target.ivAvatarArrow = null;
    target.ivNameArrow = null;
  }
}
