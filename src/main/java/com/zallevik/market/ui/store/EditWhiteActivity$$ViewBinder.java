/*
 * Connects the views of an EditWhiteActivity layout to its fields and routes two of its clicks to
 * the activity. bind looks up each view by id in source, casts it to the field's type and stores
 * it on the target, so it must run before the activity touches those fields. The back and
 * addTvComplete views also get a click listener that forwards to onViewClicked. unbind clears the
 * same nine fields.
 */
package com.zallevik.market.ui.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class EditWhiteActivity$$ViewBinder<T extends EditWhiteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back or complete
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one expression, without the shared view
    // variable.
    target.btnClose = finder.castView(finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'");
    target.tvHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.ivRightTitle = finder.castView(finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'"), R.id.iv_right_title, "field 'ivRightTitle'");
    target.tvRightTitle = finder.castView(finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'"), R.id.tv_right_title, "field 'tvRightTitle'");
    target.mainHeaderBar = finder.castView(finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'"), R.id.main_header_bar, "field 'mainHeaderBar'");
    target.addWhiteListEtName = finder.castView(finder.findRequiredView(source, R.id.add_white_list_et_name, "field 'addWhiteListEtName'"), R.id.add_white_list_et_name, "field 'addWhiteListEtName'");
    target.addWhiteListEtMoblie = finder.castView(finder.findRequiredView(source, R.id.add_white_list_et_moblie, "field 'addWhiteListEtMoblie'"), R.id.add_white_list_et_moblie, "field 'addWhiteListEtMoblie'");
    // view is reused here because this view also needs the listener attached below.
    view = finder.findRequiredView(source, R.id.add_tv_complete, "field 'addTvComplete' and method 'onViewClicked'");
    target.addTvComplete = finder.castView(view, R.id.add_tv_complete, "field 'addTvComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls every field set in bind but leaves the listeners on the views themselves.
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.addWhiteListEtName = null;
    target.addWhiteListEtMoblie = null;
    target.addTvComplete = null;
  }
}
