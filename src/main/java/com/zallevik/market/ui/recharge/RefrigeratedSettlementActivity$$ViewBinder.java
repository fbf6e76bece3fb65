/*
 * Binds the cold-fee settlement screen's four view fields by id and routes clicks on three views
 * to the activity's single onViewClicked handler, which tells them apart by id. Each id is found
 * with findRequiredView, and the description string names the field or method that needed it if
 * the view is absent. The fee-type text is both a field and a click target, the customer-number
 * row and the commit button are click targets only, and unbind clears just the four fields.
 */
package com.zallevik.market.ui.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class RefrigeratedSettlementActivity$$ViewBinder<T extends RefrigeratedSettlementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is reused through one local variable, so each cast or listener must follow
    // its own lookup before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.tv_cold_user_id, "field 'tvColdUserId'");
    target.tvColdUserId = finder.castView(view, R.id.tv_cold_user_id, "field 'tvColdUserId'");
    // One lookup serves two bindings here, the field assignment and the click listener, which is
    // why the description mentions both.
    view = finder.findRequiredView(source, R.id.tv_cold_fee_type, "field 'tvColdFeeType' and method 'onViewClicked'");
    target.tvColdFeeType = finder.castView(view, R.id.tv_cold_fee_type, "field 'tvColdFeeType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sum_pay, "field 'tvSumPay'");
    target.tvSumPay = finder.castView(view, R.id.tv_sum_pay, "field 'tvSumPay'");
    view = finder.findRequiredView(source, R.id.lv_cold_fees, "field 'lvColdFees'");
    target.lvColdFees = finder.castView(view, R.id.lv_cold_fees, "field 'lvColdFees'");
    // The row that opens the customer-number picker is wired for clicks but never stored in a
    // field.
    view = finder.findRequiredView(source, R.id.ll_cold_user_id, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvColdUserId = null;
    target.tvColdFeeType = null;
    target.tvSumPay = null;
    target.lvColdFees = null;
  }
}
