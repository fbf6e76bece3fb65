/*
 * Connects the views of the shop-application layout to the activity's fields, and sends clicks on
 * three of those views to the activity's single click handler. In bind, the Finder looks up each
 * view by id in source and casts it to the field's type before the view is stored in the target.
 * findRequiredView makes every one of these ids mandatory, so a layout that lacks one fails at
 * bind time. The description string passed with each id names the field in that failure message.
 * unbind clears the same sixteen fields.
 */
package com.zallevik.market.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class ApplyForOpeningShopActivity$$ViewBinder<T extends ApplyForOpeningShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the three views that need both a field and a click listener: back, the logo image
    // and the commit text.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // one has been handled. This keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found, cast and assigned in a single expression.
    target.btnClose = finder.castView(finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'");
    target.tvHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.ivRightTitle = finder.castView(finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'"), R.id.iv_right_title, "field 'ivRightTitle'");
    target.tvRightTitle = finder.castView(finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'"), R.id.tv_right_title, "field 'tvRightTitle'");
    target.mainHeaderBar = finder.castView(finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'"), R.id.main_header_bar, "field 'mainHeaderBar'");
    target.storeEtName = finder.castView(finder.findRequiredView(source, R.id.store_et_name, "field 'storeEtName'"), R.id.store_et_name, "field 'storeEtName'");
    target.storeEtMobile = finder.castView(finder.findRequiredView(source, R.id.store_et_mobile, "field 'storeEtMobile'"), R.id.store_et_mobile, "field 'storeEtMobile'");
    target.storeEtIdcard = finder.castView(finder.findRequiredView(source, R.id.store_et_idcard, "field 'storeEtIdcard'"), R.id.store_et_idcard, "field 'storeEtIdcard'");
    target.storeEtAddress = finder.castView(finder.findRequiredView(source, R.id.store_et_address, "field 'storeEtAddress'"), R.id.store_et_address, "field 'storeEtAddress'");
    view = finder.findRequiredView(source, R.id.store_iv_store_logo, "field 'storeIvStoreLogo' and method 'onViewClicked'");
    target.storeIvStoreLogo = finder.castView(view, R.id.store_iv_store_logo, "field 'storeIvStoreLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The introduction field comes between the logo and the commit button, so view is reassigned
    // again at the next step.
    target.storeEtIntroduce = finder.castView(finder.findRequiredView(source, R.id.store_et_introduce, "field 'storeEtIntroduce'"), R.id.store_et_introduce, "field 'storeEtIntroduce'");
    view = finder.findRequiredView(source, R.id.store_tv_commit, "field 'storeTvCommit' and method 'onViewClicked'");
    target.storeTvCommit = finder.castView(view, R.id.store_tv_commit, "field 'storeTvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeEtRealname = finder.castView(finder.findRequiredView(source, R.id.store_et_realname, "field 'storeEtRealname'"), R.id.store_et_realname, "field 'storeEtRealname'");
    target.storeEtBankcard = finder.castView(finder.findRequiredView(source, R.id.store_et_bankcard, "field 'storeEtBankcard'"), R.id.store_et_bankcard, "field 'storeEtBankcard'");
    // The spinner is bound last. The activity reads its selected position when the form is
    // committed.
    target.storeSpType = finder.castView(finder.findRequiredView(source, R.id.store_sp_type, "field 'storeSpType'"), R.id.store_sp_type, "field 'storeSpType'");
  }

  /**
   * Only the fields are nulled here. The click listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.storeEtName = null;
    target.storeEtMobile = null;
    target.storeEtIdcard = null;
    target.storeEtAddress = null;
    target.storeIvStoreLogo = null;
    target.storeEtIntroduce = null;
    target.storeTvCommit = null;
    target.storeEtRealname = null;
    target.storeEtBankcard = null;
    target.storeSpType = null;
  }
}
