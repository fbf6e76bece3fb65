/*
 * Wires the water-charge recharge screen's views to its activity. bind looks up each required view
 * in source, casts it and stores it in the matching target field. It also attaches debounced click
 * listeners that all forward to the one target.onViewClicked handler. unbind clears the stored
 * fields so the activity no longer holds its views. bind must run after the content view is set,
 * since every lookup requires its view to exist.
 */
package com.zallevik.market.ui.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class WaterChargeRechargeActivity$$ViewBinder<T extends com.zallevik.market.ui.recharge.WaterChargeRechargeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception whose message includes the description string if
        // the id is absent from source, and castView does the same if the view is not of the
        // field's type.
        view = (View) finder.findRequiredView(source, R.id.et_sumpay, "field 'etSumpay'");
        target.etSumpay = (EditText) finder.castView(view, R.id.et_sumpay, "field 'etSumpay'");
        view = (View) finder.findRequiredView(source, R.id.et_remain, "field 'etRemain'");
        target.etRemain = (EditText) finder.castView(view, R.id.et_remain, "field 'etRemain'");
        view = (View) finder.findRequiredView(source, R.id.et_sumuse, "field 'etSumuse'");
        target.etSumuse = (EditText) finder.castView(view, R.id.et_sumuse, "field 'etSumuse'");
        view = (View) finder.findRequiredView(source, R.id.et_serial_number, "field 'etSerialNumber' and method 'onViewClicked'");
        target.etSerialNumber = (EditText) finder.castView(view, R.id.et_serial_number, "field 'etSerialNumber'");
        // The serial-number field, its surrounding row and the commit button all route to the same
        // handler, which dispatches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_paymoney, "field 'etPaymoney'");
        target.etPaymoney = (EditText) finder.castView(view, R.id.et_paymoney, "field 'etPaymoney'");
        view = (View) finder.findRequiredView(source, R.id.ll_serial_number, "field 'll' and method 'onViewClicked'");
        target.ll = (LinearLayout) finder.castView(view, R.id.ll_serial_number, "field 'll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The commit button gets only a listener and no field, so unbind has nothing to clear for
        // it.
        view = (View) finder.findRequiredView(source, R.id.water_charge_tv_commit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners set in bind stay attached to the views; only the field references are dropped.
        target.etSumpay = null;
        target.etRemain = null;
        target.etSumuse = null;
        target.etSerialNumber = null;
        target.etPaymoney = null;
        target.ll = null;
    }
}
