/*
 * Binds the rent-payment screen's nine text fields by id and routes clicks on two views, the
 * account-name row and the commit button, to the activity's onViewClicked handler. Every view is
 * looked up with findRequiredView, whose description string names the field or method that needed
 * it if the id is absent. Neither click target is stored in a field, and unbind clears the nine
 * fields.
 */
package com.zallevik.market.ui.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class RentPaymentActivity$$ViewBinder<T extends RentPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local variable is reassigned per lookup, so each cast uses the view found directly
    // before it.
    view = finder.findRequiredView(source, R.id.tv_af_name, "field 'tvAfName'");
    target.tvAfName = finder.castView(view, R.id.tv_af_name, "field 'tvAfName'");
    view = finder.findRequiredView(source, R.id.tv_pay_date, "field 'tvPayDate'");
    target.tvPayDate = finder.castView(view, R.id.tv_pay_date, "field 'tvPayDate'");
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd'");
    target.tvDateEnd = finder.castView(view, R.id.tv_date_end, "field 'tvDateEnd'");
    view = finder.findRequiredView(source, R.id.tv_pay_date_end, "field 'tvPayDateEnd'");
    target.tvPayDateEnd = finder.castView(view, R.id.tv_pay_date_end, "field 'tvPayDateEnd'");
    view = finder.findRequiredView(source, R.id.tv_rent_fee, "field 'tvRentFee'");
    target.tvRentFee = finder.castView(view, R.id.tv_rent_fee, "field 'tvRentFee'");
    view = finder.findRequiredView(source, R.id.tv_tran_mana_fee, "field 'tvTranManaFee'");
    target.tvTranManaFee = finder.castView(view, R.id.tv_tran_mana_fee, "field 'tvTranManaFee'");
    view = finder.findRequiredView(source, R.id.tv_fix_mana_fee, "field 'tvFixManaFee'");
    target.tvFixManaFee = finder.castView(view, R.id.tv_fix_mana_fee, "field 'tvFixManaFee'");
    view = finder.findRequiredView(source, R.id.tv_aircondit_fee, "field 'tvAirConditFee'");
    target.tvAirConditFee = finder.castView(view, R.id.tv_aircondit_fee, "field 'tvAirConditFee'");
    view = finder.findRequiredView(source, R.id.tv_txtsum, "field 'tvTxtSum'");
    target.tvTxtSum = finder.castView(view, R.id.tv_txtsum, "field 'tvTxtSum'");
    // The commit button is bound for its click only; its id differs from the cold-fee screen's
    // commit id.
    view = finder.findRequiredView(source, R.id.rent_pay_tv_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The account-name row opens the account picker and, like the commit button, has no field.
    view = finder.findRequiredView(source, R.id.ll_af_name, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the nine fields are cleared; the two click listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.tvAfName = null;
    target.tvPayDate = null;
    target.tvDateEnd = null;
    target.tvPayDateEnd = null;
    target.tvRentFee = null;
    target.tvTranManaFee = null;
    target.tvFixManaFee = null;
    target.tvAirConditFee = null;
    target.tvTxtSum = null;
  }
}
