/*
 * Connects the edit-address screen's layout views to the activity's fields and sends clicks back
 * to it. bind looks up each required view by resource id within source, casts it into the matching
 * target field, and for back, tvRightTitle, edtAddress, tvSetDefault and btnSave also attaches a
 * debouncing listener that forwards to target.onViewClicked. That one handler then switches on the
 * view id. unbind clears all fourteen fields so the activity no longer holds the views once
 * binding ends.
 */
package com.zallevik.market.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and cast, before view is reassigned to the next id.
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method so the failure says what could not be bound.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap cannot run onViewClicked twice, for example finishing the screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnClose, like the header title, right icon and header bar below, is stored as a field only
    // and gets no listener.
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'");
    target.ivRightTitle = finder.castView(view, R.id.iv_right_title, "field 'ivRightTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'");
    target.mainHeaderBar = finder.castView(view, R.id.main_header_bar, "field 'mainHeaderBar'");
    view = finder.findRequiredView(source, R.id.edt_address_consignee_name, "field 'edtAddressConsigneeName'");
    target.edtAddressConsigneeName = finder.castView(view, R.id.edt_address_consignee_name, "field 'edtAddressConsigneeName'");
    view = finder.findRequiredView(source, R.id.edt_address_mobile, "field 'edtAddressMobile'");
    target.edtAddressMobile = finder.castView(view, R.id.edt_address_mobile, "field 'edtAddressMobile'");
    // edtAddress is typed as a TextView in the activity and gets a click listener, because tapping
    // it opens the area picker instead of taking typed text.
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress' and method 'onViewClicked'");
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_address_detail, "field 'edtAddressDetail'");
    target.edtAddressDetail = finder.castView(view, R.id.edt_address_detail, "field 'edtAddressDetail'");
    view = finder.findRequiredView(source, R.id.tv_set_default, "field 'tvSetDefault' and method 'onViewClicked'");
    target.tvSetDefault = finder.castView(view, R.id.tv_set_default, "field 'tvSetDefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_set_default, "field 'rlytSetDefault'");
    target.rlytSetDefault = finder.castView(view, R.id.rlyt_set_default, "field 'rlytSetDefault'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound last and needs no listener.
    view = finder.findRequiredView(source, R.id.activity_edit_address, "field 'activityEditAddress'");
    target.activityEditAddress = finder.castView(view, R.id.activity_edit_address, "field 'activityEditAddress'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field reads null, so any code touching these views afterwards sees null
    // rather than a stale view.
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.edtAddressConsigneeName = null;
    target.edtAddressMobile = null;
    target.edtAddress = null;
    target.edtAddressDetail = null;
    target.tvSetDefault = null;
    target.rlytSetDefault = null;
    target.btnSave = null;
    target.activityEditAddress = null;
  }
}
