/*
 * Balance top-up screen: it shows the current balance, gets an order number, and on commit passes
 * that order and the typed amount to BalancePaymentActivity. onCreate limits input through
 * EditInputAmountFilter and starts a two-step request: getOrder, then balanceRecharge with type
 * "0", whose reply refreshes the balance label. onStart fills that label from the cached member
 * info first. BaseRechargeActivity's onResume also fetches an order into the same orderBean, so
 * whichever getOrder reply arrives last is kept.
 */
package com.zallevik.market.ui.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.R;
import com.zallevik.market.bean.BalanceRechargeBean;
import com.zallevik.market.bean.OrderBean;
import com.zallevik.market.constant.RechargeConstants;
import com.zallevik.market.filter.EditInputAmountFilter;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.ToastUtil;

import java.text.DecimalFormat;

public class BalanceRechargeActivity extends BaseRechargeActivity {


    @Bind(R.id.et_amount) EditText etAmount;
    @Bind(R.id.tv_balance) TextView tvBalance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_recharge);
        // Binding must come before initView and getNetData, because both use etAmount and
        // tvBalance.
        ButterKnife.bind(this);

        initView();
        getNetData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The pattern groups thousands and keeps at most two decimals with half-even rounding. For
        // example, a balance string "12345.678" shows as "12,345.68" under a comma-grouping
        // locale. A balance that is not a number makes parseDouble throw.
        tvBalance.setText(new DecimalFormat(",###.##").format(Double.parseDouble(MemberUtil.userInfoBean.getUserInfo().getBalance())));
    }

    private void initView() {
        EditInputAmountFilter inputAmountFilter = new EditInputAmountFilter();
        EditInputAmountFilter[] inputAmountFilters = {inputAmountFilter};
        etAmount.setFilters(inputAmountFilters);
    }

    private void getNetData() {
        RequestData.getOrder(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String result) {
                if (success) {
                    Log.e("shmshmshm", "取订单号getOrder orderBean = " + result);
                    orderBean = JSON.parseObject(result, OrderBean.class);

                    // Runs only once an order exists. The amount sent is whatever etAmount holds
                    // at that moment, which during onCreate is the layout's initial text.
                    RequestData.balanceRecharge(orderBean, "0", etAmount.getText().toString(), new NetWorkCallBack() {
                        @Override
                        public void onResponse(boolean success, String result) {
                            if (success) {
                                Log.e("shmshmshm", "type = 0 balanceRecharge response = " + result);
                                BalanceRechargeBean balanceRechargeBean = JSON.parseObject(result, BalanceRechargeBean.class);
                                // leftMon from the reply replaces the value that onStart showed,
                                // using the same format.
                                tvBalance.setText(new DecimalFormat(",###.##").format(Double.parseDouble(balanceRechargeBean.getLeftMon())));
                            } else {
                                ToastUtil.showShortTip(result);
                            }
                        }
                    });

                } else {
                    ToastUtil.showShortTip(result);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.recharge_tv_commit})
    public void onViewClicked(final View view) {
        // Disables the tapped view for 500 ms on top of the binder's debouncing, so repeated taps
        // cannot open the payment screen twice.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
        switch (view.getId()) {
            case R.id.back:
                break;
            case R.id.recharge_tv_commit:
                rechargeCommit();
                break;
        }
    }

    private void rechargeCommit() {
        // Only emptiness is checked here; the amount is passed on as raw text, e.g. "50", without
        // being parsed.
        if (TextUtils.isEmpty(etAmount.getText().toString())) {
            ToastUtil.showShortTip("请输入充值金额");
            return;
        }
        Intent intent =new Intent(context, BalancePaymentActivity.class);
        // TYPE_BALANCE marks this as a balance top-up; ParkingPaymentActivity sends TYPE_PARKING
        // to the same BalancePaymentActivity.
        intent.putExtra("recharge_type",RechargeConstants.TYPE_BALANCE);
        intent.putExtra("order",orderBean);
        intent.putExtra("amount",etAmount.getText().toString());
        intent.putExtra("project_name","余额充值");

        startActivity(intent);
    }

}
