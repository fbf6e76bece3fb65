/*
 * Connects the order screen's layout to the activity: bind looks up each required view in the
 * source by id, casts it to the declared field type and stores it on the target, and attaches
 * click handlers to the three clickable views. unbind later clears the same eighteen fields. bind
 * must run after the layout is set and before the activity touches any of these fields, because
 * every field is null until then.
 */
package com.zallevik.market.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

/**
 * The type parameter accepts the activity or any subclass, so one binder serves both and writes
 * straight to their package-visible fields.
 */
public class PlaceAnOrderActivity$$ViewBinder<T extends PlaceAnOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a click listener, since the
    // listener must go on the same view instance that was stored.
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // removed or renamed view stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, then forwards to the activity's shared click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views go to the same method, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in a single expression; the cast fails if the
    // layout's view type does not match the field's declared type.
    target.btnClose = finder.castView(finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'");
    target.tvHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.ivRightTitle = finder.castView(finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'"), R.id.iv_right_title, "field 'ivRightTitle'");
    target.tvRightTitle = finder.castView(finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'"), R.id.tv_right_title, "field 'tvRightTitle'");
    target.mainHeaderBar = finder.castView(finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'"), R.id.main_header_bar, "field 'mainHeaderBar'");
    target.buildingSheetLvList = finder.castView(finder.findRequiredView(source, R.id.building_sheet_lv_list, "field 'buildingSheetLvList'"), R.id.building_sheet_lv_list, "field 'buildingSheetLvList'");
    target.buildingSheetCbTp = finder.castView(finder.findRequiredView(source, R.id.building_sheet_cb_tp, "field 'buildingSheetCbTp'"), R.id.building_sheet_cb_tp, "field 'buildingSheetCbTp'");
    // The add-address row is the second clickable view; it opens address selection through the
    // same shared handler.
    view = finder.findRequiredView(source, R.id.building_sheet_rl_add_address, "field 'buildingSheetRlAddAddress' and method 'onViewClicked'");
    target.buildingSheetRlAddAddress = finder.castView(view, R.id.building_sheet_rl_add_address, "field 'buildingSheetRlAddAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buildingSheetCbCustom = finder.castView(finder.findRequiredView(source, R.id.building_sheet_cb_custom, "field 'buildingSheetCbCustom'"), R.id.building_sheet_cb_custom, "field 'buildingSheetCbCustom'");
    target.buildingSheetTab = finder.castView(finder.findRequiredView(source, R.id.building_sheet_tab, "field 'buildingSheetTab'"), R.id.building_sheet_tab, "field 'buildingSheetTab'");
    target.buildingSheetTvAmount = finder.castView(finder.findRequiredView(source, R.id.building_sheet_tv_amount, "field 'buildingSheetTvAmount'"), R.id.building_sheet_tv_amount, "field 'buildingSheetTvAmount'");
    // The commit view is the third clickable view and is the one that submits the order.
    view = finder.findRequiredView(source, R.id.building_sheet_tv_commit, "field 'buildingSheetTvCommit' and method 'onViewClicked'");
    target.buildingSheetTvCommit = finder.castView(view, R.id.building_sheet_tv_commit, "field 'buildingSheetTvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderTvName = finder.castView(finder.findRequiredView(source, R.id.order_tv_name, "field 'orderTvName'"), R.id.order_tv_name, "field 'orderTvName'");
    target.orderTvPhone = finder.castView(finder.findRequiredView(source, R.id.order_tv_phone, "field 'orderTvPhone'"), R.id.order_tv_phone, "field 'orderTvPhone'");
    target.orderTvAddress = finder.castView(finder.findRequiredView(source, R.id.order_tv_address, "field 'orderTvAddress'"), R.id.order_tv_address, "field 'orderTvAddress'");
    target.orderLlAddress = finder.castView(finder.findRequiredView(source, R.id.order_ll_address, "field 'orderLlAddress'"), R.id.order_ll_address, "field 'orderLlAddress'");
    target.placeOrderEtRemark = finder.castView(finder.findRequiredView(source, R.id.place_order_et_remark, "field 'placeOrderEtRemark'"), R.id.place_order_et_remark, "field 'placeOrderEtRemark'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views, and it covers exactly the
    // fields bind assigned.
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.buildingSheetLvList = null;
    target.buildingSheetCbTp = null;
    target.buildingSheetRlAddAddress = null;
    target.buildingSheetCbCustom = null;
    target.buildingSheetTab = null;
    target.buildingSheetTvAmount = null;
    target.buildingSheetTvCommit = null;
    target.orderTvName = null;
    target.orderTvPhone = null;
    target.orderTvAddress = null;
    target.orderLlAddress = null;
    target.placeOrderEtRemark = null;
  }
}
