/*
 * Collects an electricity payment. On creation it shows a blocking loading dialog and fetches an
 * order, then uses that order to request the list of meters, which is kept in mList. Tapping the
 * serial number row opens a single-choice list of meter ids, and picking one fills the serial,
 * total purchased and remaining fields. The commit button checks that a meter and an amount are
 * set, then starts BalancePaymentActivity with the order, meter and amount. Nothing can be picked
 * until the meter list has arrived.
 */
package com.zallevik.market.ui.recharge;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.githang.statusbar.StatusBarCompat;
import com.zallevik.market.R;
import com.zallevik.market.bean.ElectricityBean;
import com.zallevik.market.bean.OrderBean;
import com.zallevik.market.constant.RechargeConstants;
import com.zallevik.market.filter.EditInputAmountFilter;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.LoadingDialog;

import java.util.List;

public class RechargeElectricityActivity extends BaseRechargeActivity {
    @Bind(R.id.ll_serial_number)
    protected LinearLayout ll;
    @Bind(R.id.et_total_buy)
    protected EditText etTotalBuy;
    @Bind(R.id.et_remainder)
    protected EditText etRemainder;
    @Bind(R.id.et_serial_number)
    protected EditText etSerialNumber;
    @Bind(R.id.et_amount)
    protected EditText etAmount;
    /**
     * This is the loading dialog for the startup requests. The local variable named dialog in
     * numberSelect is a separate picker.
     */
    private Dialog dialog;
    /**
     * It stays null until the meter request succeeds; while it is null, the picker shows an error
     * toast instead of opening.
     */
    private List<ElectricityBean> mList;
    private ElectricityBean electricityBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_electricity);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#FFFFFF"));

        initView();
        initData();
    }

    private void initView() {
        EditInputAmountFilter filter = new EditInputAmountFilter();
        EditInputAmountFilter[] filters = new EditInputAmountFilter[]{filter};
        // setFilters replaces any filters the field already had, so this amount filter is the only
        // one on etAmount.
        etAmount.setFilters(filters);
    }

    private void initData() {
        getNetData();

    }

    private void getNetData() {
        dialog = new LoadingDialog.Builder(context)
                .setCancelable(false).create();
        dialog.show();
        RequestData.getOrder(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String response) {
                if (success) {
                    orderBean = JSON.parseObject(response, OrderBean.class);
                    // The meter request is nested inside the order callback because it needs the
                    // parsed orderBean. It sends the amount field's current text at that moment.
                    RequestData.electricityPay(orderBean, "0", null, etAmount.getText().toString(), new NetWorkCallBack() {
                        @Override
                        public void onResponse(boolean success, String response) {
                            // The loading dialog is dismissed on both outcomes of this request and
                            // also when the order request fails.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (success) {
                                mList = JSON.parseArray(response, ElectricityBean.class);
                            } else {
                                ToastUtil.showShortTip(response);
                            }
                        }
                    });
                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ToastUtil.showShortTip(response);
                }
            }
        });
    }

    @OnClick({R.id.et_serial_number, R.id.ll_serial_number, R.id.electricity_tv_commit})
    public void onViewClicked(final View view) {
        // Block repeated clicks for a short while
        view.setEnabled(false);
        // Each tapped view is disabled for 500 ms on top of the binder's filtering, so a quick
        // second tap on the same view is ignored.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500L);
        switch (view.getId()) {
            case R.id.et_serial_number:
            case R.id.ll_serial_number:
                numberSelect();
                break;
            case R.id.electricity_tv_commit:
                electricityCommit();
                break;
        }
    }

    private void numberSelect() {
        if (mList == null) {
            ToastUtil.showShortTip("数据读取失败");
            return;
        }
        // For example, three meters give a three-item list of their ids in mList order, so the
        // picked index maps straight back through mList.get(which). An empty list gives a dialog
        // with no items.
        String[] numbers = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            numbers[i] = mList.get(i).getEMid();
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请选择")
                .setSingleChoiceItems(numbers, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        electricityBean = mList.get(which);
                        etSerialNumber.setText(electricityBean.getEMid());
                        etTotalBuy.setText(electricityBean.getSumpay());
                        etRemainder.setText(electricityBean.getRemain());
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    private void electricityCommit() {
        if (electricityBean == null) {
            ToastUtil.showShortTip("请选择电表编号");
            return;
        }
        if (TextUtils.isEmpty(etAmount.getText().toString())) {
            ToastUtil.showShortTip("请输入缴费金额");
            return;
        }
        // Both checks above have passed by this point, so a chosen meter and a non-empty amount
        // are always sent. The amount goes as raw text.
        Intent intent = new Intent(context, BalancePaymentActivity.class);
        intent.putExtra("recharge_type", RechargeConstants.TYPE_ELECTRICITY);
        intent.putExtra("order", orderBean);
        intent.putExtra("project_name", "电费充值");
        intent.putExtra("amount", etAmount.getText().toString());
        intent.putExtra("electricity", electricityBean);
        startActivity(intent);
    }
}
