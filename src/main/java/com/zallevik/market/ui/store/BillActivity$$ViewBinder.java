/*
 * Connects the views of the bill layout to BillActivity's eight fields and assigns each one after
 * casting it to the field's type. Each id is looked up with findRequiredView, so a missing view
 * fails at bind time. Only the right header title gets a click listener, which forwards to
 * onViewClicked. unbind nulls the same eight fields.
 */
package com.zallevik.market.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class BillActivity$$ViewBinder<T extends BillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.back = finder.castView(finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    target.tvHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
    // This view is kept in a local variable because it needs both a field and a debounced click
    // listener.
    View view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no handler and are assigned in one expression each.
    target.llText = finder.castView(finder.findRequiredView(source, R.id.ll_text, "field 'llText'"), R.id.ll_text, "field 'llText'");
    target.tvTodayAmount = finder.castView(finder.findRequiredView(source, R.id.tv_todayAmount, "field 'tvTodayAmount'"), R.id.tv_todayAmount, "field 'tvTodayAmount'");
    target.tvTodayCount = finder.castView(finder.findRequiredView(source, R.id.tv_todayCount, "field 'tvTodayCount'"), R.id.tv_todayCount, "field 'tvTodayCount'");
    target.lvEpayList = finder.castView(finder.findRequiredView(source, R.id.lv_epay_list, "field 'lvEpayList'"), R.id.lv_epay_list, "field 'lvEpayList'");
    target.tvNoDataHint = finder.castView(finder.findRequiredView(source, R.id.tv_no_data_hint, "field 'tvNoDataHint'"), R.id.tv_no_data_hint, "field 'tvNoDataHint'");
  }

  /**
   * The click listener on the right title is not removed. Only the fields are cleared.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.tvHeaderTitle = null;
    target.tvRightTitle = null;
    target.llText = null;
    target.tvTodayAmount = null;
    target.tvTodayCount = null;
    target.lvEpayList = null;
    target.tvNoDataHint = null;
  }
}
