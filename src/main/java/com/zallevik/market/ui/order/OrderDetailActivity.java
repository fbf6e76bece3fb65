/*
 * Shows one goods order fetched by its id and lets the user act on it, depending on the order's
 * status and the current member role. actionStart passes the order id as an intent extra. onCreate
 * binds the views, attaches the goods adapter and starts the detail request behind a
 * non-cancelable loading dialog. When the response arrives, the JSON is parsed into
 * orderDetailBean, the shared dataList is refilled for the adapter and the text fields are filled.
 * A branch on role, order status and member id then decides which buttons show and which request
 * each one sends. A successful action request closes the screen; a failed one shows the server
 * response as a toast, except cancel, which shows nothing.
 */
package com.zallevik.market.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dieshiqiao.library.weight.NoScrollListView;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.OrderGoodsListAdapter;
import com.zallevik.market.bean.OrderDetailBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MoneyUtil;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.AlertDialog;
import com.zallevik.market.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound fields below must stay non-private for the generated binder to assign them. They
 * remain null until ButterKnife.bind runs in onCreate.
 */
public class OrderDetailActivity extends BaseActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.btn_close)
    Button btnClose;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.iv_right_title)
    ImageView ivRightTitle;
    @Bind(R.id.tv_right_title)
    TextView tvRightTitle;
    @Bind(R.id.main_header_bar)
    RelativeLayout mainHeaderBar;
    @Bind(R.id.order_tv_store_name)
    TextView orderTvStoreName;
    @Bind(R.id.order_tv_store_phone)
    TextView orderTvStorePhone;
    @Bind(R.id.order_tv_store_address)
    TextView orderTvStoreAddress;
    @Bind(R.id.order_ll_store)
    LinearLayout orderLlStore;
    @Bind(R.id.order_tv_name)
    TextView orderTvName;
    @Bind(R.id.order_tv_phone)
    TextView orderTvPhone;
    @Bind(R.id.order_tv_address)
    TextView orderTvAddress;
    @Bind(R.id.order_ll_address)
    LinearLayout orderLlAddress;
    /**
     * Goods rows appear in this list, fed from dataList through orderGoodsListAdapter.
     */
    @Bind(R.id.order_goods_lv_list)
    NoScrollListView orderGoodsLvList;
    @Bind(R.id.order_tv_logisticstype)
    TextView orderTvLogisticstype;
    @Bind(R.id.order_tv_payway)
    TextView orderTvPayway;
    @Bind(R.id.order_tv_totalamount)
    TextView orderTvTotalamount;
    @Bind(R.id.order_tv_order_no)
    TextView orderTvOrderNo;
    @Bind(R.id.order_tv_create_time)
    TextView orderTvCreateTime;
    @Bind(R.id.order_tv_pay_time)
    TextView orderTvPayTime;
    @Bind(R.id.order_tv_fahuo_time)
    TextView orderTvFahuoTime;
    @Bind(R.id.order_tv_cancel)
    TextView orderTvCancel;
    @Bind(R.id.order_tv_confirm)
    TextView orderTvConfirm;
    @Bind(R.id.order_iv_qrcode)
    ImageView orderIvQrcode;
    /**
     * Shows the settlement amount with a currency sign. For role "2" on status 1 it becomes
     * editable, and its raw text is sent as the adjusted price on confirm.
     */
    @Bind(R.id.order_et_youhui)
    EditText orderEtYouhui;
    @Bind(R.id.order_detail_tv_money_tag)
    TextView orderDetailTvMoneyTag;
    @Bind(R.id.order_tv_order_amount)
    TextView orderTvOrderAmount;
    @Bind(R.id.order_detail_tv_logistics_money_tag)
    TextView orderDetailTvLogisticsMoneyTag;
    /**
     * Shows the logistics fee. In the editable case each text change is parsed into
     * logisticsAmount and the order total is recomputed.
     */
    @Bind(R.id.order_et_logistics_amount)
    EditText orderEtLogisticsAmount;
    @Bind(R.id.order_tv_remark)
    TextView orderTvRemark;
    /**
     * Owned by the activity and handed to the adapter once. It is cleared and refilled in place on
     * each response, so the adapter keeps the same list reference.
     */
    private List<OrderDetailBean.ContentBean.GoodsOrderItemBean> dataList = new ArrayList<>();
    /**
     * Null until the detail response is parsed. Listeners attached afterwards read it when they
     * fire.
     */
    private OrderDetailBean orderDetailBean;
    private String goodsOrderId;
    private OrderGoodsListAdapter orderGoodsListAdapter;
    /**
     * Last fee parsed from the editable field, reset to 0.0 when the text does not parse. It is
     * sent as a string on confirm, so 12.5 goes out as "12.5".
     */
    private double logisticsAmount;
    /**
     * Shared by the detail load and the cancel request. Each of them builds a new dialog and
     * overwrites this reference before showing it.
     */
    private LoadingDialog dialog;

    /**
     * Starts this screen for one order. The extra key must match the one read in onCreate.
     */
    public static void actionStart(Context context, String goodsOrderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("goodsOrderId", goodsOrderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must follow setContentView so every bound id exists. The title and adapter setup below
        // rely on the fields it assigns.
        ButterKnife.bind(this);
        goodsOrderId = getIntent().getStringExtra("goodsOrderId");
        tvHeaderTitle.setText("订单详情");
        initView();
        // initView runs first, so the adapter is already attached when initData's response
        // notifies it.
        initData();
        
    }

    private void initView() {
        orderGoodsListAdapter = new OrderGoodsListAdapter(context, dataList);
        orderGoodsLvList.setAdapter(orderGoodsListAdapter);
    }

    /**
     * Sends the single detail request. All screen content and button wiring happens inside its
     * callback, so nothing is filled in until it returns.
     */
    private void initData() {
        dialog = new LoadingDialog.Builder(context).setCancelable(false).create();
        dialog.show();
        RequestData.apiGoodorderDetail(goodsOrderId, new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String response) {
                // The dialog is dismissed before the success check, so it also closes on failure.
                // A failed response then leaves the bound views as inflated, with only the title
                // set.
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                Log.e("shmshmshm", "response = " + response);
                if(isSuccess){
                    // The getters below read content and detail directly, so the response must
                    // include both.
                    orderDetailBean = JSON.parseObject(response, OrderDetailBean.class);
                    // A null or empty remark falls back to a placeholder text.
                    if(orderDetailBean.getContent().getDetail().getRemarks() != null && !orderDetailBean.getContent().getDetail().getRemarks().isEmpty()){
                        orderTvRemark.setText(orderDetailBean.getContent().getDetail().getRemarks());
                    }else{
                        orderTvRemark.setText("暂无");
                    }
                    // Clear, add, then notify, so the list redraws once from the new items.
                    dataList.clear();
                    dataList.addAll(orderDetailBean.getContent().getGoodsOrderItem());
                    orderGoodsListAdapter.notifyDataSetChanged();
                    orderTvStoreName.setText("店铺名称：" + orderDetailBean.getContent().getDetail().getSname());
                    orderTvStorePhone.setText("店铺电话：" + orderDetailBean.getContent().getDetail().getSellerMobile());
                    orderTvStoreAddress.setText("店铺地址：" + orderDetailBean.getContent().getDetail().getAddress());
                    orderTvName.setText("买家姓名：" + orderDetailBean.getContent().getDetail().getConsigneeName());
                    orderTvPhone.setText("买家电话：" + orderDetailBean.getContent().getDetail().getConsigneePhone());
                    orderTvAddress.setText("买家地址：" + orderDetailBean.getContent().getDetail().getProvinceName() + " " + orderDetailBean.getContent().getDetail().getCityName() + " " + orderDetailBean.getContent().getDetail().getCountyName() + " " + orderDetailBean.getContent().getDetail().getDetailAddress());
                    orderTvStoreName.setText(orderDetailBean.getContent().getDetail().getSname());
                    // Type 1 shows the delivery address block. Any other value hides it and shows
                    // the self-pickup label.
                    if (orderDetailBean.getContent().getDetail().getLogisticsType() == 1) {
                        orderTvLogisticstype.setText("天鹏物流");
                        orderLlAddress.setVisibility(View.VISIBLE);
                    } else {
                        orderTvLogisticstype.setText("上门自提");
                        orderLlAddress.setVisibility(View.GONE);
                    }
                    
                    
                    // Default read-only display of the four amounts. The role "2", status 1 branch
                    // later rewrites three of them.
                    orderEtYouhui.setText("¥" + MoneyUtil.doubleToString(orderDetailBean.getContent().getDetail().getSettlementAmount()));
                    orderTvTotalamount.setText("¥" + MoneyUtil.doubleToString(orderDetailBean.getContent().getDetail().getGoodsAmount()));
                    orderTvOrderAmount.setText("¥" + MoneyUtil.doubleToString(orderDetailBean.getContent().getDetail().getTotalAmount()));
                    orderEtLogisticsAmount.setText("¥" + MoneyUtil.doubleToString(orderDetailBean.getContent().getDetail().getLogisticsAmount()));
                    orderTvOrderNo.setText("订单编号:" + orderDetailBean.getContent().getDetail().getOrderSn());
                    orderTvCreateTime.setText("创建时间:" + orderDetailBean.getContent().getDetail().getCreateTime());
                    orderTvPayTime.setText("付款时间:" + orderDetailBean.getContent().getDetail().getPayTime());
                    // Delivery time is hidden on every path through this callback; nothing here
                    // makes it visible again.
                    orderTvFahuoTime.setVisibility(View.GONE);
                    
                    // Pay way 1 shows the full-payment label; every other value shows the credit
                    // label.
                    if(orderDetailBean.getContent().getDetail().getPayWay() == 1){
                        orderTvPayway.setText("全款");
                    }else{
                        orderTvPayway.setText("赊账");
                    }
                    if (orderDetailBean.getContent().getDetail().getLogisticsType() == 2){
                        orderLlAddress.setVisibility(View.GONE);
                    }
                    // Role "2" hides the store block and gets the status-specific actions below,
                    // while any other role takes the else branch further down. A status outside
                    // the listed values leaves the buttons with whatever visibility they already
                    // have.
                    if (MemberUtil.getRole().equals("2")){
                        orderLlStore.setVisibility(View.GONE);
                        // Status 1 turns both amount fields into inputs. The watcher is registered
                        // before the setText calls below, so those calls already run it.
                        if(orderDetailBean.getContent().getDetail().getOrderStatus() == 1){
                            //  输入运费 优惠
                            orderEtLogisticsAmount.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Worked case: with a total of 100 and 12.5 typed,
                                    // logisticsAmount becomes 12.5 and the order amount becomes
                                    // 112.5. The same sum is written into the price field,
                                    // replacing whatever the user had typed there.
                                    try {
                                        logisticsAmount = Double.valueOf(s.toString());
                                        orderTvOrderAmount.setText("¥" + MoneyUtil.doubleToString(logisticsAmount + orderDetailBean.getContent().getDetail().getTotalAmount()));
                                        orderEtYouhui.setText(MoneyUtil.doubleToString(logisticsAmount + orderDetailBean.getContent().getDetail().getTotalAmount()));
                                    }catch (Exception e){
                                        // Empty or non-numeric text, such as after the focus
                                        // listener clears the field, lands here. The fee then
                                        // counts as 0, and both fields fall back to the bare
                                        // total.
                                        logisticsAmount = 0.0;
                                        orderTvOrderAmount.setText("¥" + MoneyUtil.doubleToString(logisticsAmount + orderDetailBean.getContent().getDetail().getTotalAmount()));
                                        orderEtYouhui.setText(MoneyUtil.doubleToString(logisticsAmount + orderDetailBean.getContent().getDetail().getTotalAmount()));
                                    }
                                    
                                }

                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                            orderDetailTvLogisticsMoneyTag.setVisibility(View.VISIBLE);
                            orderDetailTvMoneyTag.setVisibility(View.VISIBLE);
                            orderEtYouhui.setBackgroundResource(R.drawable.shape_textview_goods_add_price);
                            orderEtYouhui.setEnabled(true);
                            orderEtLogisticsAmount.setBackgroundResource(R.drawable.shape_textview_goods_add_price);
                            orderEtLogisticsAmount.setEnabled(true);
                            // Order of effects: this setText runs the watcher with the stored fee,
                            // and the following three calls reset the price and totals to the bare
                            // total. The "0" below then runs the watcher again, so logisticsAmount
                            // starts at 0.
                            orderEtLogisticsAmount.setText(MoneyUtil.doubleToString(orderDetailBean.getContent().getDetail().getLogisticsAmount()));
                            orderEtYouhui.setText(MoneyUtil.doubleToString(orderDetailBean.getContent().getDetail().getTotalAmount()));
                            orderTvTotalamount.setText("¥" + MoneyUtil.doubleToString(orderDetailBean.getContent().getDetail().getTotalAmount()));
                            orderTvOrderAmount.setText("¥" + MoneyUtil.doubleToString(orderDetailBean.getContent().getDetail().getTotalAmount()));
                            //  运费默认0
                            orderEtLogisticsAmount.setText("0");
                            // Clears the fee whenever the field gains focus, so the user types
                            // from blank. The resulting empty text is read as 0 until a number is
                            // entered.
                            orderEtLogisticsAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if(hasFocus){
                                        orderEtLogisticsAmount.setText("");
                                    }
                                }
                            });
                            // Confirm is shown here, but it is hidden again below when memberId is
                            // 0.
                            orderTvConfirm.setVisibility(View.VISIBLE);
                            orderTvCancel.setBackgroundResource(R.drawable.shape_order_cancel);
                            orderTvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only an empty price is rejected before sending; any other
                                    // text goes out as it stands.
                                    String youhui = orderEtYouhui.getText().toString();
                                    if (youhui.isEmpty()){
                                        ToastUtil.showShortTip("请输入优惠后的价格");
                                        return;
                                    }
                                    // The fee sent is the last value the watcher parsed, not a
                                    // fresh read of the field.
                                    RequestData.apiGoodorderConfirm(goodsOrderId, youhui, logisticsAmount+"", new NetWorkCallBack() {
                                        @Override
                                        public void onResponse(boolean isSuccess, String response) {
                                            Log.e("shmshmshm", "response = " + response);
                                            if (isSuccess){
                                                ToastUtil.showShortTip("确认成功");
                                                OrderDetailActivity.this.finish();
                                            }else {
                                                ToastUtil.showShortTip(response);
                                            }
                                        }
                                    });
                                }
                            });
                            orderTvPayTime.setVisibility(View.GONE);
                            orderTvFahuoTime.setVisibility(View.GONE);
                            // With memberId 0, the address and confirm button are hidden. Instead,
                            // tapping the QR image opens a screen with the order's QR code url.
                            if (orderDetailBean.getContent().getDetail().getMemberId() == 0){
                                orderLlAddress.setVisibility(View.GONE);
                                orderTvConfirm.setVisibility(View.GONE);
                                orderTvCancel.setBackgroundResource(R.drawable.shape_order_cancel_two);
                                orderIvQrcode.setVisibility(View.VISIBLE);
                                orderIvQrcode.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        OrderQrCodeActivity.actionStart(context,orderDetailBean.getContent().getDetail().getOrderQrcodeurl());
                                    }
                                });
                            }
                        }else if(orderDetailBean.getContent().getDetail().getOrderStatus() == 2){
                            orderTvPayTime.setVisibility(View.GONE);
                            // Status 2 with memberId 0 offers cancel and the QR screen. Any other
                            // memberId replaces cancel with a button that reports payment as
                            // received.
                            if (orderDetailBean.getContent().getDetail().getMemberId() == 0){
                                orderTvConfirm.setVisibility(View.GONE);
                                orderTvCancel.setVisibility(View.VISIBLE);
                                orderTvCancel.setBackgroundResource(R.drawable.shape_order_cancel_two);
                                orderIvQrcode.setVisibility(View.VISIBLE);
                                orderIvQrcode.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        OrderQrCodeActivity.actionStart(context,orderDetailBean.getContent().getDetail().getOrderQrcodeurl());
                                    }
                                });
                            }else {
                                orderTvCancel.setVisibility(View.GONE);
                                orderTvConfirm.setVisibility(View.VISIBLE);
                                orderTvConfirm.setBackgroundResource(R.drawable.shape_order_confirm_two);
                                orderTvConfirm.setText("已收款");
                                orderTvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        RequestData.apiGoodorderConfirmpay(goodsOrderId, new NetWorkCallBack() {
                                            @Override
                                            public void onResponse(boolean isSuccess, String response) {
                                                Log.e("shmshmshm", "response = " + response);
                                                if (isSuccess){
                                                    ToastUtil.showShortTip("已确认收款");
                                                    OrderDetailActivity.this.finish();
                                                }else {
                                                    ToastUtil.showShortTip(response);
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }else if(orderDetailBean.getContent().getDetail().getOrderStatus() == 3){
                            // Status 3 turns confirm into a delivery action and hides cancel.
                            orderTvConfirm.setText("发货");
                            orderTvConfirm.setBackgroundResource(R.drawable.shape_order_confirm_two);
                            orderTvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RequestData.apiGoodorderDelivery(goodsOrderId, new NetWorkCallBack() {
                                        @Override
                                        public void onResponse(boolean isSuccess, String response) {
                                            Log.e("shmshmshm", "response = " + response);
                                            if (isSuccess){
                                                ToastUtil.showShortTip("发货成功");
                                                OrderDetailActivity.this.finish();
                                            }else {
                                                ToastUtil.showShortTip(response);
                                            }
                                        }
                                    });
                                }
                            });
                            orderTvCancel.setVisibility(View.GONE);
                        }else if (orderDetailBean.getContent().getDetail().getOrderStatus() == 6){
                            // Statuses 6, 4 and 5 hide both action buttons for this role; 5 also
                            // hides the payment and delivery time lines.
                            orderTvConfirm.setVisibility(View.GONE);
                            orderTvCancel.setVisibility(View.GONE);
                        }
                        else if (orderDetailBean.getContent().getDetail().getOrderStatus() == 4){
                            orderTvConfirm.setVisibility(View.GONE);
                            orderTvCancel.setVisibility(View.GONE);
                        }
                        else if (orderDetailBean.getContent().getDetail().getOrderStatus() == 5){
                            orderTvConfirm.setVisibility(View.GONE);
                            orderTvCancel.setVisibility(View.GONE);
                            orderTvPayTime.setVisibility(View.GONE);
                            orderTvFahuoTime.setVisibility(View.GONE);
                            
                        }
                        
                    }else {
                        // For other roles, status 1 shows the bare total and leaves only the
                        // cancel button.
                        if(orderDetailBean.getContent().getDetail().getOrderStatus() == 1){
                            orderTvTotalamount.setText("¥" + MoneyUtil.doubleToString(orderDetailBean.getContent().getDetail().getTotalAmount()));
                            orderTvPayTime.setVisibility(View.GONE);
                            orderTvConfirm.setVisibility(View.GONE);
                            orderTvCancel.setBackgroundResource(R.drawable.shape_order_cancel_two);
                        }else if(orderDetailBean.getContent().getDetail().getOrderStatus() == 2){
                            orderTvPayTime.setVisibility(View.GONE);
                            orderTvConfirm.setVisibility(View.VISIBLE);
                            orderTvConfirm.setBackgroundResource(R.drawable.shape_order_confirm_two);
                            orderTvCancel.setVisibility(View.GONE);
                            orderTvConfirm.setText("支付");
                            orderTvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RequestData.apiGoodorderPay(orderDetailBean.getContent().getDetail().getOrderSn(), new NetWorkCallBack() {
                                        @Override
                                        public void onResponse(boolean isSuccess, String response) {
                                            Log.e("shmshmshm", "response = " + response);
                                            if (isSuccess){
                                                ToastUtil.showShortTip("支付成功");
                                                OrderDetailActivity.this.finish();
                                            }else {
                                                ToastUtil.showShortTip(response);
                                            }
                                        }
                                    });
                                }
                            });
                        }else if(orderDetailBean.getContent().getDetail().getOrderStatus() == 3){
                            // Status 3 leaves this role with no action buttons.
                            orderTvConfirm.setVisibility(View.GONE);
                            orderTvCancel.setVisibility(View.GONE);
                        }else if (orderDetailBean.getContent().getDetail().getOrderStatus() == 6){
                            // Status 6 offers receipt confirmation and hides cancel.
                            orderTvConfirm.setText("确认收货");
                            orderTvConfirm.setBackgroundResource(R.drawable.shape_order_confirm_two);
                            orderTvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RequestData.apiGoodorderReceive(goodsOrderId, new NetWorkCallBack() {
                                        @Override
                                        public void onResponse(boolean isSuccess, String response) {
                                            Log.e("shmshmshm", "response = " + response);
                                            if (isSuccess){
                                                ToastUtil.showShortTip("确认收货");
                                                OrderDetailActivity.this.finish();
                                            }else {
                                                ToastUtil.showShortTip(response);
                                            }
                                        }
                                    });
                                }
                            });
                            orderTvCancel.setVisibility(View.GONE);
                        }
                        else if (orderDetailBean.getContent().getDetail().getOrderStatus() == 4){
                            // Statuses 4 and 5 hide both buttons; 5 also hides the time lines.
                            orderTvConfirm.setVisibility(View.GONE);
                            orderTvCancel.setVisibility(View.GONE);
                        }
                        else if (orderDetailBean.getContent().getDetail().getOrderStatus() == 5){
                            orderTvConfirm.setVisibility(View.GONE);
                            orderTvCancel.setVisibility(View.GONE);
                            orderTvPayTime.setVisibility(View.GONE);
                            orderTvFahuoTime.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }


    /**
     * Handles only the two views that the binder gives listeners. The confirm button is wired
     * inside the detail callback instead.
     */
    @OnClick({R.id.back, R.id.order_tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.order_tv_cancel:
                // Cancelling asks for confirmation first; the negative button only closes the
                // dialog.
                new AlertDialog(context).builder().setMsg("是否确认取消此订单")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Replaces the shared dialog reference, so the callback below
                                // dismisses this new dialog.
                                dialog = new LoadingDialog.Builder(context).setCancelable(false).create();
                                dialog.show();
                                RequestData.apiGoodorderCancel(goodsOrderId, new NetWorkCallBack() {
                                    @Override
                                    public void onResponse(boolean isSuccess, String response) {
                                        if (dialog.isShowing()){
                                            dialog.dismiss();
                                        }
                                        Log.e("shmshmshm", "response = " + response);
                                        // Only success finishes the screen. A failed cancel just
                                        // closes the loading dialog and leaves the order on screen
                                        // with no message.
                                        if (isSuccess){
                                            OrderDetailActivity.this.finish();
                                        }
                                    }
                                });
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
        }
    }
}
