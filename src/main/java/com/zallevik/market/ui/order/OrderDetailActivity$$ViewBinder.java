/*
 * Binds the order detail screen's views into the fields of an OrderDetailActivity, attaches two
 * click handlers, and later clears those fields again. bind finds each view by resource id in the
 * given source, casts it to the field's declared type and stores it. unbind sets the same fields
 * back to null. Every lookup is required, so bind must run only after the layout holding all
 * listed ids is in place.
 */
package com.zallevik.market.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dieshiqiao.library.weight.NoScrollListView;
import com.zallevik.market.R;

/**
 * Generic over T, so the same binder serves OrderDetailActivity or any subclass. It writes the
 * target's fields directly, which works because they are package-private and this class sits in
 * the same package.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one lookup-then-cast step per field in a fixed order. If an id is absent from source, or
   * its view is not of the field's type, the step throws and the later fields stay unassigned. The
   * quoted strings only label the field or method in that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. After each assignment it still points at the view just found, which
    // is why a listener can be attached to it right after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Debounced so that a rapid repeat tap is dropped rather than handled twice. The handler
    // forwards the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looked up as required, even though nothing here attaches a listener to it.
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
    view = finder.findRequiredView(source, R.id.order_tv_store_name, "field 'orderTvStoreName'");
    target.orderTvStoreName = finder.castView(view, R.id.order_tv_store_name, "field 'orderTvStoreName'");
    view = finder.findRequiredView(source, R.id.order_tv_store_phone, "field 'orderTvStorePhone'");
    target.orderTvStorePhone = finder.castView(view, R.id.order_tv_store_phone, "field 'orderTvStorePhone'");
    view = finder.findRequiredView(source, R.id.order_tv_store_address, "field 'orderTvStoreAddress'");
    target.orderTvStoreAddress = finder.castView(view, R.id.order_tv_store_address, "field 'orderTvStoreAddress'");
    view = finder.findRequiredView(source, R.id.order_ll_store, "field 'orderLlStore'");
    target.orderLlStore = finder.castView(view, R.id.order_ll_store, "field 'orderLlStore'");
    view = finder.findRequiredView(source, R.id.order_tv_name, "field 'orderTvName'");
    target.orderTvName = finder.castView(view, R.id.order_tv_name, "field 'orderTvName'");
    view = finder.findRequiredView(source, R.id.order_tv_phone, "field 'orderTvPhone'");
    target.orderTvPhone = finder.castView(view, R.id.order_tv_phone, "field 'orderTvPhone'");
    view = finder.findRequiredView(source, R.id.order_tv_address, "field 'orderTvAddress'");
    target.orderTvAddress = finder.castView(view, R.id.order_tv_address, "field 'orderTvAddress'");
    view = finder.findRequiredView(source, R.id.order_ll_address, "field 'orderLlAddress'");
    target.orderLlAddress = finder.castView(view, R.id.order_ll_address, "field 'orderLlAddress'");
    // Cast to the library list type declared on the field, so a plain list view under this id
    // would fail the cast.
    view = finder.findRequiredView(source, R.id.order_goods_lv_list, "field 'orderGoodsLvList'");
    target.orderGoodsLvList = finder.castView(view, R.id.order_goods_lv_list, "field 'orderGoodsLvList'");
    view = finder.findRequiredView(source, R.id.order_tv_logisticstype, "field 'orderTvLogisticstype'");
    target.orderTvLogisticstype = finder.castView(view, R.id.order_tv_logisticstype, "field 'orderTvLogisticstype'");
    view = finder.findRequiredView(source, R.id.order_tv_payway, "field 'orderTvPayway'");
    target.orderTvPayway = finder.castView(view, R.id.order_tv_payway, "field 'orderTvPayway'");
    view = finder.findRequiredView(source, R.id.order_tv_totalamount, "field 'orderTvTotalamount'");
    target.orderTvTotalamount = finder.castView(view, R.id.order_tv_totalamount, "field 'orderTvTotalamount'");
    view = finder.findRequiredView(source, R.id.order_tv_order_no, "field 'orderTvOrderNo'");
    target.orderTvOrderNo = finder.castView(view, R.id.order_tv_order_no, "field 'orderTvOrderNo'");
    view = finder.findRequiredView(source, R.id.order_tv_create_time, "field 'orderTvCreateTime'");
    target.orderTvCreateTime = finder.castView(view, R.id.order_tv_create_time, "field 'orderTvCreateTime'");
    view = finder.findRequiredView(source, R.id.order_tv_pay_time, "field 'orderTvPayTime'");
    target.orderTvPayTime = finder.castView(view, R.id.order_tv_pay_time, "field 'orderTvPayTime'");
    view = finder.findRequiredView(source, R.id.order_tv_fahuo_time, "field 'orderTvFahuoTime'");
    target.orderTvFahuoTime = finder.castView(view, R.id.order_tv_fahuo_time, "field 'orderTvFahuoTime'");
    // Second and last view given a listener here. It shares onViewClicked with back, which tells
    // the two apart by view id.
    view = finder.findRequiredView(source, R.id.order_tv_cancel, "field 'orderTvCancel' and method 'onViewClicked'");
    target.orderTvCancel = finder.castView(view, R.id.order_tv_cancel, "field 'orderTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Gets no listener here. The activity sets its click behaviour at run time, depending on the
    // order's state.
    view = finder.findRequiredView(source, R.id.order_tv_confirm, "field 'orderTvConfirm'");
    target.orderTvConfirm = finder.castView(view, R.id.order_tv_confirm, "field 'orderTvConfirm'");
    view = finder.findRequiredView(source, R.id.order_iv_qrcode, "field 'orderIvQrcode'");
    target.orderIvQrcode = finder.castView(view, R.id.order_iv_qrcode, "field 'orderIvQrcode'");
    // Both editable amount fields are bound like any other view. Their editing rules are applied
    // by the activity after the order loads.
    view = finder.findRequiredView(source, R.id.order_et_youhui, "field 'orderEtYouhui'");
    target.orderEtYouhui = finder.castView(view, R.id.order_et_youhui, "field 'orderEtYouhui'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_money_tag, "field 'orderDetailTvMoneyTag'");
    target.orderDetailTvMoneyTag = finder.castView(view, R.id.order_detail_tv_money_tag, "field 'orderDetailTvMoneyTag'");
    view = finder.findRequiredView(source, R.id.order_tv_order_amount, "field 'orderTvOrderAmount'");
    target.orderTvOrderAmount = finder.castView(view, R.id.order_tv_order_amount, "field 'orderTvOrderAmount'");
    view = finder.findRequiredView(source, R.id.order_detail_tv_logistics_money_tag, "field 'orderDetailTvLogisticsMoneyTag'");
    target.orderDetailTvLogisticsMoneyTag = finder.castView(view, R.id.order_detail_tv_logistics_money_tag, "field 'orderDetailTvLogisticsMoneyTag'");
    view = finder.findRequiredView(source, R.id.order_et_logistics_amount, "field 'orderEtLogisticsAmount'");
    target.orderEtLogisticsAmount = finder.castView(view, R.id.order_et_logistics_amount, "field 'orderEtLogisticsAmount'");
    view = finder.findRequiredView(source, R.id.order_tv_remark, "field 'orderTvRemark'");
    target.orderTvRemark = finder.castView(view, R.id.order_tv_remark, "field 'orderTvRemark'");
  }

  /**
   * Drops the target's references to its views. The listeners set in bind stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    // Nulls the same fields that bind assigned, in the same order, so a field added to bind needs
    // a matching line here.
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.orderTvStoreName = null;
    target.orderTvStorePhone = null;
    target.orderTvStoreAddress = null;
    target.orderLlStore = null;
    target.orderTvName = null;
    target.orderTvPhone = null;
    target.orderTvAddress = null;
    target.orderLlAddress = null;
    target.orderGoodsLvList = null;
    target.orderTvLogisticstype = null;
    target.orderTvPayway = null;
    target.orderTvTotalamount = null;
    target.orderTvOrderNo = null;
    target.orderTvCreateTime = null;
    target.orderTvPayTime = null;
    target.orderTvFahuoTime = null;
    target.orderTvCancel = null;
    target.orderTvConfirm = null;
    target.orderIvQrcode = null;
    target.orderEtYouhui = null;
    target.orderDetailTvMoneyTag = null;
    target.orderTvOrderAmount = null;
    target.orderDetailTvLogisticsMoneyTag = null;
    target.orderEtLogisticsAmount = null;
    target.orderTvRemark = null;
  }
}
