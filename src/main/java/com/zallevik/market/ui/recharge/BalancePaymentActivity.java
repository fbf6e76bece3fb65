/*
 * Payment screen that reads the subject and amount from the Intent, asks the server which payment
 * ways are enabled, and pays with the way the user picks. Each attempt copies orderBean into
 * payingOrder. Balance first checks the pay password, then every way records the order with
 * orderCreate. After that, balance and Alipay pay the subject directly, while WeChat and ABC open
 * a pay page and confirm when it returns. Success ends in paid, which flags a balance change,
 * closes the recharge screens by event and opens the result screen; failures go through fail, or
 * unpaid once the order is recorded.
 */
package com.zallevik.market.ui.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alipay.AlipayUtil;
import com.zallevik.market.R;
import com.zallevik.market.adapter.PayWayAdapter;
import com.zallevik.market.bean.ElectricityBean;
import com.zallevik.market.bean.OrderBean;
import com.zallevik.market.bean.ParkingCarDetailBean;
import com.zallevik.market.bean.ParkingCarsBean;
import com.zallevik.market.bean.PayWaysBean;
import com.zallevik.market.bean.RentPayAcountsBean;
import com.zallevik.market.bean.RentPayDetailBean;
import com.zallevik.market.bean.WaterChargeBean;
import com.zallevik.market.constant.RechargeConstants;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.NetWorkCodeCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.WebViewActivity;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MessageEvent;
import com.zallevik.market.utils.PreferenceUtil;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 选择支付方式并支付。Extras: recharge_type (RechargeConstants.TYPE_*), order, project_name,
 * amount (types 1, 2, 3, 6; parking takes txtMoney of parkingCarDetail, rent txtSum of
 * rentPayDetail) and the subject's data: electricity, waterCharge, car, payType,
 * parkingCarDetail, rentPayAcounts, rentPayDetail, coldUserId, coldFeeType.
 * A paid order goes to PayResultActivity with order, PayType, PaySubject and amount.
 */
public class BalancePaymentActivity extends BaseRechargeActivity {

    /**
     * Comes from recharge_type; it decides where the amount is read from, whether balance is
     * offered, and which call paySubject makes.
     */
    private int rechargeType;
    private String projectName;
    /**
     * Text shown with a ¥ prefix and passed unchanged to payWays, orderCreate and every pay call.
     */
    private String amount;
    private RecyclerView rvPayWay;
    /**
     * Null until payWays answers with at least one enabled way; pay refuses while it is null.
     */
    private PayWayAdapter payWayAdapter;
    /**
     * Replaced on each showLoading, and dismissLoading closes only the latest dialog.
     */
    private LoadingDialog dialog;
    /**
     * The order of the current attempt: onResume may fetch a new orderBean while a payment
     * service is open.
     */
    private OrderBean payingOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_payment);
        setHeadTitle(R.string.screens_pay_title);
        rechargeType = getIntent().getIntExtra("recharge_type", 0);
        orderBean = (OrderBean) getIntent().getSerializableExtra("order");
        projectName = getIntent().getStringExtra("project_name");
        amount = getIntent().getStringExtra("amount");
        // Parking and rent take their amount from the detail bean and ignore the amount extra, so
        // for them the parkingCarDetail or rentPayDetail extra is required.
        if (rechargeType == RechargeConstants.TYPE_PARKING) {
            amount = ((ParkingCarDetailBean) getIntent().getSerializableExtra("parkingCarDetail")).getTxtMoney();
        } else if (rechargeType == RechargeConstants.TYPE_RENT) {
            amount = ((RentPayDetailBean) getIntent().getSerializableExtra("rentPayDetail")).getTxtSum();
        }
        ((TextView) findViewById(R.id.tv_project_name)).setText(projectName);
        ((TextView) findViewById(R.id.tv_amount)).setText("¥" + amount);
        rvPayWay = (RecyclerView) findViewById(R.id.rv_pay_way);
        rvPayWay.setLayoutManager(new LinearLayoutManager(context));
        findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // Pay ways are fetched once per creation; until they arrive, the pay button only shows a
        // toast.
        getPayWays();
    }

    /**
     * Rows in the order PayWayAdapter.setPayType numbers them: balance, ABC, WeChat, Alipay. A
     * balance top-up is not paid from the balance.
     */
    private void getPayWays() {
        // Sends the member's CMD together with the amount, so MemberUtil.userInfoBean must already
        // hold user info.
        RequestData.payWays(MemberUtil.userInfoBean.getUserInfo().getCMD(), amount, new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String result) {
                if (!success) {
                    ToastUtil.showShortTip(result);
                    return;
                }
                PayWaysBean.PaymentBean payment = JSON.parseObject(result, PayWaysBean.class).getPayment();
                List<Integer> ways = new ArrayList<>();
                // For example, a balance top-up with balance, WeChat and Alipay enabled gives the
                // rows WECHAT and ALIPAY.
                if (payment.isBalanceEnable() && rechargeType != RechargeConstants.TYPE_BALANCE)
                    ways.add(RechargeConstants.WAY_TYPE_BALANCE);
                if (payment.isAbcEnable()) ways.add(RechargeConstants.WAY_TYPE_ABC);
                if (payment.isWechatEnable()) ways.add(RechargeConstants.WAY_TYPE_WECHAT);
                if (payment.isAlipayEnable()) ways.add(RechargeConstants.WAY_TYPE_ALIPAY);
                if (ways.isEmpty()) {
                    ToastUtil.showShortTip("暂无可用的支付方式");
                    return;
                }
                // The adapter also gets the member's balance text to show with the balance row.
                payWayAdapter = new PayWayAdapter(context, ways, MemberUtil.userInfoBean.getUserInfo().getBalance());
                rvPayWay.setAdapter(payWayAdapter);
            }
        });
    }

    private void pay() {
        if (payWayAdapter == null) {
            ToastUtil.showShortTip("数据读取失败");
            return;
        }
        // Taken at tap time; every callback in this attempt reads payingOrder and never orderBean.
        payingOrder = orderBean;
        // Read once and captured, so changing the selection while the password dialog is open
        // doesn't change the way used.
        final int way = payWayAdapter.getPayWayType();
        if (way == RechargeConstants.WAY_TYPE_BALANCE) {
            final EditText etPwd = new EditText(context);
            etPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            new AlertDialog.Builder(this).setTitle("请输入支付密码").setView(etPwd)
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            // Loading starts only after 确认; 取消 leaves nothing to dismiss.
                            showLoading();
                            RequestData.checkPayPw(payingOrder, etPwd.getText().toString(), new NetWorkCallBack() {
                                @Override
                                public void onResponse(boolean success, String result) {
                                    // A wrong password ends in fail rather than unpaid, because
                                    // orderCreate has not run yet.
                                    if (success) createOrder(way);
                                    else fail(result);
                                }
                            });
                        }
                    }).setNegativeButton("取消", null).show();
        } else {
            showLoading();
            createOrder(way);
        }
    }

    /**
     * orderCreate records the order; then the balance pays it at once, the other ways go to their
     * service.
     */
    private void createOrder(final int way) {
        RequestData.orderCreate(payingOrder, String.valueOf(rechargeType), amount, new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String result) {
                if (!success) {
                    // A failed record only shows the message, and no order-updated event is
                    // posted.
                    fail(result);
                } else if (way == RechargeConstants.WAY_TYPE_BALANCE) {
                    // The password was already checked in pay, so the subject is paid straight
                    // away.
                    paySubject(way);
                } else if (way == RechargeConstants.WAY_TYPE_ALIPAY) {
                    // Alipay first needs an order-info string from the server; code 0 means it was
                    // issued.
                    RequestData.alipayOrderInfo(projectName, payingOrder.getOrderId(), amount, new NetWorkCodeCallBack() {
                        @Override
                        public void onResponse(int code, String result) {
                            // Any other code ends in unpaid, since the order is already recorded.
                            if (code == 0) alipay(result);
                            else unpaid(result);
                        }
                    });
                } else {
                    // Shared by WeChat and ABC: both answer with a page URL, and the way is used
                    // as the request code so onActivityResult confirms the right one.
                    NetWorkCodeCallBack payPage = new NetWorkCodeCallBack() {
                        @Override
                        public void onResponse(int code, String result) {
                            if (code == 0) {
                                // The answer is the service's pay page; onActivityResult asks
                                // the server whether it was paid.
                                Intent intent = new Intent(context, WebViewActivity.class);
                                intent.putExtra("url", result);
                                intent.putExtra("title", RechargeConstants.getWay(way));
                                startActivityForResult(intent, way);
                            } else {
                                unpaid(result);
                            }
                        }
                    };
                    // getPayWays offers only four ways and two are handled above, so this else
                    // branch is ABC.
                    if (way == RechargeConstants.WAY_TYPE_WECHAT) {
                        // WeChat also needs the device's IPv4 address, which getIp supplies.
                        RequestData.apiWxpay(projectName, payingOrder.getOrderId(), amount, getIp(), payPage);
                    } else {
                        RequestData.zyPay(payingOrder, projectName, amount, payPage);
                    }
                }
            }
        });
    }

    /**
     * Back from the WeChat or ABC pay page (request code = the way): paySuccess answers only for
     * an order the service has paid.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored, so closing the page with back is treated the same as
        // finishing it, and paySuccess alone decides the outcome.
        super.onActivityResult(requestCode, resultCode, data);
        RequestData.paySuccess(payingOrder, String.valueOf(requestCode), new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String result) {
                if (success) paid(requestCode);
                else unpaid(result);
            }
        });
    }

    /**
     * PayTask blocks, so it runs off the main thread; resultStatus "9000" means paid.
     */
    private void alipay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This call blocks the worker thread until Alipay returns; only resultStatus is
                // read from the map.
                final Map<String, String> result = AlipayUtil.payV2(BalancePaymentActivity.this, orderInfo);
                // Returns to the UI thread before touching dialogs, toasts or the next request.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(result.get("resultStatus"))) {
                            // Once paid at Alipay, the subject's own pay call follows, as for
                            // balance.
                            paySubject(RechargeConstants.WAY_TYPE_ALIPAY);
                        } else {
                            unpaid("支付未完成");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The subject's own pay call, then paySuccess.
     */
    private void paySubject(final int way) {
        // A failed subject call ends in fail; a successful one is confirmed with paySuccess for
        // the same way before paid runs.
        NetWorkCallBack callBack = new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String result) {
                if (!success) {
                    fail(result);
                    return;
                }
                RequestData.paySuccess(payingOrder, String.valueOf(way), new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean success, String result) {
                        if (success) paid(way);
                        else fail(result);
                    }
                });
            }
        };
        // Subject data comes from this activity's own extras, the same Intent read in onCreate.
        Intent intent = getIntent();
        switch (rechargeType) {
            case RechargeConstants.TYPE_BALANCE:
                RequestData.balanceRecharge(payingOrder, "1", amount, callBack);
                break;
            case RechargeConstants.TYPE_WATER:
                RequestData.waterChargePay(payingOrder, "1", (WaterChargeBean) intent.getSerializableExtra("waterCharge"), amount, callBack);
                break;
            case RechargeConstants.TYPE_ELECTRICITY:
                RequestData.electricityPay(payingOrder, "1", (ElectricityBean) intent.getSerializableExtra("electricity"), amount, callBack);
                break;
            case RechargeConstants.TYPE_PARKING:
                // Parking sends no amount; the amount travels inside the parkingCarDetail bean,
                // which is also the source of the displayed amount.
                RequestData.parkingPay(payingOrder, (ParkingCarsBean.CarBean) intent.getSerializableExtra("car"),
                        (ParkingCarsBean.PayTypeBean) intent.getSerializableExtra("payType"),
                        (ParkingCarDetailBean) intent.getSerializableExtra("parkingCarDetail"), callBack);
                break;
            case RechargeConstants.TYPE_RENT:
                // Rent also sends no amount; rentPayDetail carries it.
                RequestData.rentPay(payingOrder, (RentPayAcountsBean) intent.getSerializableExtra("rentPayAcounts"),
                        (RentPayDetailBean) intent.getSerializableExtra("rentPayDetail"), callBack);
                break;
            case RechargeConstants.TYPE_COLD:
                RequestData.coldFeePay(payingOrder, intent.getStringExtra("coldUserId"), intent.getStringExtra("coldFeeType"), amount, callBack);
                break;
        }
    }

    /**
     * FINISH closes the recharge screens (this one too); RechargePaymentActivity refreshes the
     * balance on its next resume.
     */
    private void paid(int way) {
        dismissLoading();
        // The balance changes when it is used to pay or when it is topped up; for example, a water
        // bill paid by WeChat leaves the flag untouched.
        if (way == RechargeConstants.WAY_TYPE_BALANCE || rechargeType == RechargeConstants.TYPE_BALANCE) {
            PreferenceUtil.putBoolean(RechargeConstants.BALANCE_CHANGE, true);
        }
        Intent intent = new Intent(context, PayResultActivity.class);
        // Sends payingOrder rather than orderBean, so the result screen shows the order that was
        // actually paid.
        intent.putExtra("order", payingOrder);
        intent.putExtra("PayType", way);
        intent.putExtra("PaySubject", rechargeType);
        intent.putExtra("amount", amount);
        // Posted before startActivity, so the recharge screens receive FINISH while the result
        // screen is opening.
        EventBus.getDefault().post(new MessageEvent("FINISH"));
        startActivity(intent);
    }

    /**
     * The recorded order can't be paid again: the recharge screens fetch a new one.
     */
    private void unpaid(String message) {
        fail(message);
        // A plain-string event, so this exact text is what subscribers must match.
        EventBus.getDefault().post(new MessageEvent("Order has been updated"));
    }

    /**
     * Ends an attempt by closing the loading dialog and showing the given message, usually the
     * server's reply.
     */
    private void fail(String message) {
        dismissLoading();
        ToastUtil.showShortTip(message);
    }

    private void showLoading() {
        // Not cancelable, so back can't close it while a request is in flight; only dismissLoading
        // closes it.
        dialog = new LoadingDialog.Builder(context).setCancelable(false).create();
        dialog.show();
    }

    private void dismissLoading() {
        // Does nothing when no dialog was ever made or it is already closed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * Returns the first non-loopback IPv4 address found, walking interfaces and their addresses in
     * enumeration order. If there are only loopback or IPv6 addresses, or any exception occurs, it
     * returns 127.0.0.1.
     */
    private static String getIp() {
        try {
            // getNetworkInterfaces yields null when there are no interfaces; the exception
            // Collections.list then throws is caught below, and the fallback is returned.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }
}
