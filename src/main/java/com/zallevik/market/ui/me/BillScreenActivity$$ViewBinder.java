/*
 * Connects the BillScreenActivity header views, the two date rows and the confirm text to the
 * activity's fields. It routes clicks on the start row, the end row and the confirm text to the
 * single onViewClicked method, which tells them apart by view id. unbind nulls the eleven fields,
 * but the click listeners set here stay attached to their views.
 */
package com.zallevik.market.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class BillScreenActivity$$ViewBinder<T extends BillScreenActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.tv_st_time, "field 'tvStTime'");
    target.tvStTime = finder.castView(view, R.id.tv_st_time, "field 'tvStTime'");
    // The description names both the field and the method because this view is also a click
    // target, so a failed lookup reports both uses.
    view = finder.findRequiredView(source, R.id.ll_st_time, "field 'llStTime' and method 'onViewClicked'");
    target.llStTime = finder.castView(view, R.id.ll_st_time, "field 'llStTime'");
    // target is final so that this anonymous listener can capture it. ButterKnife's
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_et_time, "field 'tvEtTime'");
    target.tvEtTime = finder.castView(view, R.id.tv_et_time, "field 'tvEtTime'");
    view = finder.findRequiredView(source, R.id.ll_et_time, "field 'llEtTime' and method 'onViewClicked'");
    target.llEtTime = finder.castView(view, R.id.ll_et_time, "field 'llEtTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm text gets the same routing; onViewClicked sends its id to sure.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields only; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.tvStTime = null;
    target.llStTime = null;
    target.tvEtTime = null;
    target.llEtTime = null;
    target.tvSure = null;
  }
}
