/*
 * Pays rent: on create it shows a non-cancelable loading dialog, fetches the order and, only on
 * success, fetches the list of payable accounts for it. Choosing an account by name requests that
 * account's detail and fills eight text views with its dates, fees and monthly total. A reply is
 * dropped when another account has been chosen since the request. Commit requires a shown account
 * name and a loaded detail, then opens BalancePaymentActivity with the order, account and detail
 * as extras.
 */
package com.zallevik.market.ui.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.R;
import com.zallevik.market.bean.OrderBean;
import com.zallevik.market.bean.RentPayAcountsBean;
import com.zallevik.market.bean.RentPayDetailBean;
import com.zallevik.market.constant.RechargeConstants;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.LoadingDialog;

import java.util.List;

/**
 * 租金缴纳
 */
public class RentPaymentActivity extends BaseRechargeActivity {

    @Bind(R.id.tv_af_name)
    TextView tvAfName;
    @Bind(R.id.tv_pay_date)
    TextView tvPayDate;
    @Bind(R.id.tv_date_end)
    TextView tvDateEnd;
    @Bind(R.id.tv_pay_date_end)
    TextView tvPayDateEnd;
    @Bind(R.id.tv_rent_fee)
    TextView tvRentFee;
    @Bind(R.id.tv_tran_mana_fee)
    TextView tvTranManaFee;
    @Bind(R.id.tv_fix_mana_fee)
    TextView tvFixManaFee;
    @Bind(R.id.tv_aircondit_fee) // 空调费
    TextView tvAirConditFee;
    @Bind(R.id.tv_txtsum)// 当月合计
    TextView tvTxtSum;

    /**
     * Null until the account request succeeds; the picker shows a read-failure tip while it is
     * null.
     */
    private List<RentPayAcountsBean> mList;
    /**
     * Set only from a pick in the account dialog and used both for the detail request and as a
     * payment extra.
     */
    private RentPayAcountsBean rentPayAcountsBean;
    /**
     * Holds the detail of the chosen account once it arrived (null before), and it is passed
     * unchanged to the payment screen.
     */
    private RentPayDetailBean rentPayDetailBean;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_payment);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    /**
     * Nothing to set up here, since all views come from binding.
     */
    private void initView() {

    }

    private void initData() {
        getNetData();
    }

    /**
     * 获取网络数据
     */
    private void getNetData() {
        dialog = new LoadingDialog.Builder(context)
                .setCancelable(false)
                .create();
        dialog.show();
        // The accounts request needs the parsed order, so it runs only inside this request's
        // success branch.
        RequestData.getOrder(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String response) {
                if (success) {
                    orderBean = JSON.parseObject(response, OrderBean.class);
                    RequestData.rentPayGetAccounts(orderBean, new NetWorkCallBack() {
                        @Override
                        public void onResponse(boolean success, String response) {
                            // Dismissed before checking the outcome, so the dialog closes on
                            // success and on failure.
                            if (dialog.isShowing()) dialog.dismiss();
                            if (success) {
                                mList = JSON.parseArray(response, RentPayAcountsBean.class);
                            } else {
                                ToastUtil.showShortTip(response);
                            }
                        }
                    });
                } else {
                    // On a failed order request the accounts are never fetched, so the dialog is
                    // closed here.
                    if (dialog.isShowing()) dialog.dismiss();
                    ToastUtil.showShortTip(response);
                }
            }
        });

    }

    @OnClick({R.id.ll_af_name, R.id.rent_pay_tv_commit})
    public void onViewClicked(final View view) {
        // The tapped view stays disabled for 500 ms, after which a posted runnable enables it
        // again.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
        switch (view.getId()) {
            case R.id.ll_af_name:// 缴纳账户
                afNameSelect();
                break;
            case R.id.rent_pay_tv_commit:// 提交
                rentPayCommit();
                break;
        }
    }

    /**
     * 选择缴纳账户
     */
    private void afNameSelect() {
        if (mList == null) {
            ToastUtil.showShortTip("数据读取失败");
            return;
        }
        // Names are listed in mList order, so the dialog's index selects the matching account.
        String[] strings = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            strings[i] = mList.get(i).getAFName();
        }
        new AlertDialog.Builder(RentPaymentActivity.this).setTitle("请选择")
                .setSingleChoiceItems(strings, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored before the request so the reply's staleness check compares
                        // against this account.
                        rentPayAcountsBean = mList.get(which);
                        tvAfName.setText(rentPayAcountsBean.getAFName());
                        getRentPayDetail();
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 获取租金缴纳明细
     */
    private void getRentPayDetail() {
        // Cleared first so commit is blocked until the new account's detail arrives.
        rentPayDetailBean = null;
        // If the chosen account's name is empty, the label stays empty, no request is sent and the
        // detail stays null, so commit is refused.
        if (TextUtils.isEmpty(tvAfName.getText().toString())) {
            return;
        }
        // Compared by reference; picking the same account again gives the same object, so replies
        // to both requests are accepted.
        final RentPayAcountsBean account = rentPayAcountsBean;
        RequestData.rentPayGetDetail(orderBean, account, new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String response) {
                // A reply for an account that is no longer the chosen one is dropped.
                if (account != rentPayAcountsBean) return;
                if (success) {
                    // All eight labels come from this one parsed detail, so what is shown matches
                    // what commit sends.
                    rentPayDetailBean = JSON.parseObject(response, RentPayDetailBean.class);
                    tvPayDate.setText(rentPayDetailBean.getPayDate());
                    tvDateEnd.setText(rentPayDetailBean.getDateEnd());
                    tvPayDateEnd.setText(rentPayDetailBean.getPayDateEnd());
                    tvRentFee.setText(rentPayDetailBean.getRentFee());
                    tvTranManaFee.setText(rentPayDetailBean.getTranManaFee());
                    tvFixManaFee.setText(rentPayDetailBean.getFixManaFee());
                    tvAirConditFee.setText(rentPayDetailBean.getAirConditFee());
                    tvTxtSum.setText(rentPayDetailBean.getTxtSum());
                } else {
                    ToastUtil.showShortTip(response);
                }
            }
        });
    }

    /**
     * 租金缴纳提交
     */
    private void rentPayCommit() {
        // Commit checks that an account was chosen and its detail arrived.
        if (TextUtils.isEmpty(tvAfName.getText().toString()) || rentPayDetailBean == null) {
            ToastUtil.showShortTip("请选择缴纳账户");
            return;
        }
        Intent intent = new Intent(context, BalancePaymentActivity.class);
        // The recharge type tells the payment screen which kind of payment this is.
        intent.putExtra("recharge_type", RechargeConstants.TYPE_RENT);
        intent.putExtra("order", orderBean);
        intent.putExtra("project_name", "租金缴纳");
        intent.putExtra("rentPayAcounts", rentPayAcountsBean);
        // This passes the chosen account's detail, the same one whose fees are on screen.
        intent.putExtra("rentPayDetail", rentPayDetailBean);
        startActivity(intent);
    }
}
