/*
 * Connects BuildingSheetActivity's view fields and its click handler to the inflated layout. bind
 * looks up each layout id in source, casts the found view to the field's type and stores it on
 * target, then attaches click forwarding for three of those views. unbind reverses only the field
 * assignments by setting every bound field back to null. bind must run after the layout is set,
 * because each lookup is required and fails when a view is absent; unbind is meant to follow once
 * the views are no longer used.
 */
package com.zallevik.market.ui.store;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

/**
 * Generic over T so the same binder serves BuildingSheetActivity and any subclass of it. It must
 * stay in the same package, because the fields it writes have no access modifier and are therefore
 * package-private.
 */
public class BuildingSheetActivity$$ViewBinder<T extends BuildingSheetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView with castView. The first throws with the quoted description
   * when the id is missing from source, and the second throws when the view is not of the field's
   * declared type. A layout change to any of these ids therefore surfaces here at bind time rather
   * than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so each listener is attached right after its own castView, before
    // view is reassigned to the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops rapid repeat clicks, and doClick then forwards to the single
    // onViewClicked handler, which switches on the view id. The same pattern repeats for the
    // commit view and the city field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.building_sheet_lv_list, "field 'buildingSheetLvList'");
    target.buildingSheetLvList = finder.castView(view, R.id.building_sheet_lv_list, "field 'buildingSheetLvList'");
    view = finder.findRequiredView(source, R.id.building_sheet_cb_tp, "field 'buildingSheetCbTp'");
    target.buildingSheetCbTp = finder.castView(view, R.id.building_sheet_cb_tp, "field 'buildingSheetCbTp'");
    view = finder.findRequiredView(source, R.id.building_sheet_cb_custom, "field 'buildingSheetCbCustom'");
    target.buildingSheetCbCustom = finder.castView(view, R.id.building_sheet_cb_custom, "field 'buildingSheetCbCustom'");
    view = finder.findRequiredView(source, R.id.building_sheet_tab, "field 'buildingSheetTab'");
    target.buildingSheetTab = finder.castView(view, R.id.building_sheet_tab, "field 'buildingSheetTab'");
    view = finder.findRequiredView(source, R.id.building_sheet_tv_amount, "field 'buildingSheetTvAmount'");
    target.buildingSheetTvAmount = finder.castView(view, R.id.building_sheet_tv_amount, "field 'buildingSheetTvAmount'");
    view = finder.findRequiredView(source, R.id.building_sheet_tv_discount, "field 'buildingSheetTvDiscount'");
    target.buildingSheetTvDiscount = finder.castView(view, R.id.building_sheet_tv_discount, "field 'buildingSheetTvDiscount'");
    view = finder.findRequiredView(source, R.id.building_sheet_tv_commit, "field 'buildingSheetTvCommit' and method 'onViewClicked'");
    target.buildingSheetTvCommit = finder.castView(view, R.id.building_sheet_tv_commit, "field 'buildingSheetTvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_et_name, "field 'orderEtName'");
    target.orderEtName = finder.castView(view, R.id.order_et_name, "field 'orderEtName'");
    view = finder.findRequiredView(source, R.id.order_et_phone, "field 'orderEtPhone'");
    target.orderEtPhone = finder.castView(view, R.id.order_et_phone, "field 'orderEtPhone'");
    // Binding orderEtCity with a click listener makes a tap on the city field go through
    // onViewClicked and open area selection.
    view = finder.findRequiredView(source, R.id.order_et_city, "field 'orderEtCity' and method 'onViewClicked'");
    target.orderEtCity = finder.castView(view, R.id.order_et_city, "field 'orderEtCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_et_address, "field 'orderEtAddress'");
    target.orderEtAddress = finder.castView(view, R.id.order_et_address, "field 'orderEtAddress'");
    view = finder.findRequiredView(source, R.id.order_ll_address, "field 'orderLlAddress'");
    target.orderLlAddress = finder.castView(view, R.id.order_ll_address, "field 'orderLlAddress'");
    view = finder.findRequiredView(source, R.id.building_sheet_tv_logistics_amount, "field 'buildingSheetTvLogisticsAmount'");
    target.buildingSheetTvLogisticsAmount = finder.castView(view, R.id.building_sheet_tv_logistics_amount, "field 'buildingSheetTvLogisticsAmount'");
    view = finder.findRequiredView(source, R.id.building_sheet_tv_order_amount, "field 'buildingSheetTvOrderAmount'");
    target.buildingSheetTvOrderAmount = finder.castView(view, R.id.building_sheet_tv_order_amount, "field 'buildingSheetTvOrderAmount'");
    view = finder.findRequiredView(source, R.id.building_sheet_et_remark, "field 'buildingSheetEtRemark'");
    target.buildingSheetEtRemark = finder.castView(view, R.id.building_sheet_et_remark, "field 'buildingSheetEtRemark'");
  }

  /**
   * Clears only the field references, the same set that bind assigned. The click listeners stay
   * attached to the views, and calling bind again repopulates every field.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.buildingSheetLvList = null;
    target.buildingSheetCbTp = null;
    target.buildingSheetCbCustom = null;
    target.buildingSheetTab = null;
    target.buildingSheetTvAmount = null;
    target.buildingSheetTvDiscount = null;
    target.buildingSheetTvCommit = null;
    target.orderEtName = null;
    target.orderEtPhone = null;
    target.orderEtCity = null;
    target.orderEtAddress = null;
    target.orderLlAddress = null;
    target.buildingSheetTvLogisticsAmount = null;
    target.buildingSheetTvOrderAmount = null;
    target.buildingSheetEtRemark = null;
  }
}
