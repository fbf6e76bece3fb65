/*
 * Lets a user pick a water meter and enter an amount before handing off to balance payment. On
 * creation it limits the amount field's input, then chains two requests: an order request whose
 * parsed result goes into the inherited orderBean, then a water-charge request that fills mList
 * with meters. Tapping the serial field or its row shows a choice dialog over mList and copies the
 * chosen meter's figures into the display fields. The commit button checks that a meter and an
 * amount are set, then starts BalancePaymentActivity, so picking a meter depends on both requests
 * having succeeded first.
 */
package com.zallevik.market.ui.recharge;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.R;
import com.zallevik.market.bean.OrderBean;
import com.zallevik.market.bean.WaterChargeBean;
import com.zallevik.market.constant.RechargeConstants;
import com.zallevik.market.filter.EditInputAmountFilter;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.LoadingDialog;

import java.util.List;

/**
 * 水费充值
 */

public class WaterChargeRechargeActivity extends BaseRechargeActivity {

    /**
     * Fields are protected rather than private so the binder in this package can assign them.
     */
    @Bind(R.id.et_sumpay)
    protected EditText etSumpay;
    @Bind(R.id.et_remain)
    protected EditText etRemain;
    @Bind(R.id.et_sumuse)
    protected EditText etSumuse;
    @Bind(R.id.et_serial_number)
    protected EditText etSerialNumber;
    @Bind(R.id.et_paymoney)
    protected EditText etPaymoney;
    @Bind(R.id.ll_serial_number)
    protected LinearLayout ll;

    /**
     * Loading dialog shown for the whole two-request chain; every callback path checks isShowing
     * before dismissing it.
     */
    private Dialog dialog;
    private WaterChargeBean waterChargeBean;
    /**
     * Stays null until the water-charge request succeeds; numberSelect treats null as data that
     * could not be read.
     */
    private List<WaterChargeBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_charge_recharge);
        // Binding has to follow setContentView so the views exist, and has to precede initView,
        // which uses etPaymoney.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        getNetData();
    }

    private void initView() {
        // 设置金额输入过滤器
        EditInputAmountFilter[] filters = {new EditInputAmountFilter()};
        etPaymoney.setFilters(filters);
    }

    private void getNetData() {
        // Not cancelable, so the user cannot close it while the requests run; only the callback
        // paths below dismiss it.
        dialog = new LoadingDialog.Builder(context).setCancelable(false).create();
        dialog.show();

        RequestData.getOrder(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String json) {
                if (success) {
                    orderBean = JSON.parseObject(json, OrderBean.class);
                    // Sent only after the order succeeds, using the freshly parsed orderBean and
                    // whatever text etPaymoney holds at that moment.
                    RequestData.waterChargePay(orderBean, "0", null, etPaymoney.getText().toString(), new NetWorkCallBack() {
                        @Override
                        public void onResponse(boolean success, String json) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (success) {
                                mList = JSON.parseArray(json, WaterChargeBean.class);
                            } else {
                                ToastUtil.showShortTip(json);
                            }
                        }
                    });
                } else {
                    // On order failure the chain stops here: the dialog closes, the response text
                    // is shown, and mList stays null.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ToastUtil.showShortTip(json);
                }

            }

        });
    }


    @OnClick({R.id.et_serial_number, R.id.ll_serial_number, R.id.water_charge_tv_commit})
    public void onViewClicked(final View view) {
        // Disabling the clicked view and re-enabling it 500 ms later blocks a second tap from
        // opening a second dialog or starting a second payment screen.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
        switch (view.getId()) {
            case R.id.et_serial_number:
            case R.id.ll_serial_number:
                numberSelect();
                break;
            case R.id.water_charge_tv_commit:
                waterChargeCommit();
                break;
        }
    }

    private void numberSelect() {
        if (mList == null) {
            ToastUtil.showShortTip("数据读取失败");
            return;
        }
        // One label per meter, in list order, so the index the dialog reports maps straight back
        // into mList. For example, with three meters, tapping the second row gives which = 1 and
        // selects mList.get(1). An empty list yields a dialog with no rows.
        String[] items = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            items[i] = mList.get(i).getWMid();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择")
                .setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Setting waterChargeBean here is what lets waterChargeCommit proceed.
                        waterChargeBean = mList.get(which);
                        etSerialNumber.setText(waterChargeBean.getWMid());
                        etSumpay.setText(waterChargeBean.getSumpay());
                        etRemain.setText(waterChargeBean.getRemain());
                        etSumuse.setText(waterChargeBean.getSumuse());
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private void waterChargeCommit() {
        // The meter is checked before the amount, so with neither set only the meter prompt
        // appears.
        if (waterChargeBean == null) {
            ToastUtil.showShortTip("请选择水表编号");
        } else if (TextUtils.isEmpty(etPaymoney.getText().toString())) {
            ToastUtil.showShortTip("请输入缴费金额");
        } else {
            // orderBean is the one parsed in getNetData, so it is only set if the order request
            // succeeded.
            Intent intent = new Intent(context, BalancePaymentActivity.class);
            intent.putExtra("recharge_type", RechargeConstants.TYPE_WATER);
            intent.putExtra("order", orderBean);
            intent.putExtra("project_name", "水费充值");
            intent.putExtra("amount", etPaymoney.getText().toString());
            intent.putExtra("waterCharge", waterChargeBean);
            startActivity(intent);
        }
    }
}
