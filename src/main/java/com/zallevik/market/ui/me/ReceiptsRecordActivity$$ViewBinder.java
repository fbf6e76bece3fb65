/*
 * Binds ReceiptsRecordActivity's two summary text views, the empty-state hint and the order list,
 * and routes taps on the header's right title to onViewClicked. Each lookup fails with the quoted
 * description if its id is missing. unbind clears the four fields but leaves the click listener
 * attached to the view.
 */
package com.zallevik.market.ui.me;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class ReceiptsRecordActivity$$ViewBinder<T extends com.zallevik.market.ui.me.ReceiptsRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_todayAmount, "field 'todayAmount'");
    target.todayAmount = finder.castView(view, R.id.tv_todayAmount, "field 'todayAmount'");
    view = finder.findRequiredView(source, R.id.tv_todayCount, "field 'todayCount'");
    target.todayCount = finder.castView(view, R.id.tv_todayCount, "field 'todayCount'");
    view = finder.findRequiredView(source, R.id.tv_no_data_hint, "field 'tvNoDataHint'");
    target.tvNoDataHint = finder.castView(view, R.id.tv_no_data_hint, "field 'tvNoDataHint'");
    view = finder.findRequiredView(source, R.id.lv_epay_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_epay_list, "field 'lvList'");
    // This view is looked up only to attach the listener; no field keeps it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_right_title, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.todayAmount = null;
    target.todayCount = null;
    target.tvNoDataHint = null;
    target.lvList = null;
  }
}
