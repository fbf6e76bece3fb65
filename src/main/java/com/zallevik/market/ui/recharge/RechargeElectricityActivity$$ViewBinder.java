/*
 * Wires the electricity recharge form to a RechargeElectricityActivity instance. bind finds five
 * views by id and casts each into its target field. Clicks from three views, the serial number
 * field, its surrounding row and the commit button, all go to the single onViewClicked method,
 * which tells them apart by id. Each listener filters rapid repeat taps. unbind clears the five
 * field references.
 */
package com.zallevik.market.ui.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class RechargeElectricityActivity$$ViewBinder<T extends RechargeElectricityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_total_buy, "field 'etTotalBuy'");
    target.etTotalBuy = finder.castView(view, R.id.et_total_buy, "field 'etTotalBuy'");
    view = finder.findRequiredView(source, R.id.et_remainder, "field 'etRemainder'");
    target.etRemainder = finder.castView(view, R.id.et_remainder, "field 'etRemainder'");
    // This one view is both stored as a field and made a click target, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.et_serial_number, "field 'etSerialNumber' and method 'onViewClicked'");
    target.etSerialNumber = finder.castView(view, R.id.et_serial_number, "field 'etSerialNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.ll_serial_number, "field 'll' and method 'onViewClicked'");
    target.ll = finder.castView(view, R.id.ll_serial_number, "field 'll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The commit button gets no field; it is looked up only so its listener can be attached.
    view = finder.findRequiredView(source, R.id.electricity_tv_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etTotalBuy = null;
    target.etRemainder = null;
    target.etSerialNumber = null;
    target.etAmount = null;
    target.ll = null;
  }
}
