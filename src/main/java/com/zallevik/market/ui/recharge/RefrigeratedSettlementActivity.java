/*
 * Settles cold-storage fees: on create it shows a non-cancelable loading dialog, fetches the order
 * and, only if that succeeds, fetches the customer numbers for that order. The user then picks a
 * customer number and a fee type from two single-choice dialogs, and each pick requests the fee
 * list once both are set, replacing the list contents and the total on screen. Replies for choices
 * that have since changed are dropped. Commit needs both choices and a loaded fee list, then opens
 * BalancePaymentActivity with the order, customer number, fee-type value and total. orderBean and
 * context are not declared here and are used as inherited fields.
 */
package com.zallevik.market.ui.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.R;
import com.zallevik.market.adapter.ColdFeesAdapter;
import com.zallevik.market.bean.ColdFeesBean;
import com.zallevik.market.bean.ColdUsersBean;
import com.zallevik.market.bean.OrderBean;
import com.zallevik.market.bean.SingleChoiceBean;
import com.zallevik.market.constant.RechargeConstants;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.LoadingDialog;

import java.util.List;

/**
 * 冷藏费结算
 */
public class RefrigeratedSettlementActivity extends BaseRechargeActivity {

    @Bind(R.id.tv_cold_user_id)
    TextView tvColdUserId;
    @Bind(R.id.tv_cold_fee_type)
    TextView tvColdFeeType;
    @Bind(R.id.tv_sum_pay)
    TextView tvSumPay;
    @Bind(R.id.lv_cold_fees)
    ListView lvColdFees;

    /**
     * Stays null until the customer-number request succeeds, and while it is null the
     * customer-number picker does nothing.
     */
    private ColdUsersBean coldUsersBean;
    // 冷藏费列表适配器
    private ColdFeesAdapter coldFeesAdapter;
    // 选择的费用类型
    private SingleChoiceBean singleChoiceBean;
    // 费用类型的数据
    private List<SingleChoiceBean> mSingleChoiceList = JSON.parseArray("[{'text':'一次性费用','value':'1'}, " +
            "{'text':'冷藏费','value':'2'}]", SingleChoiceBean.class);
    // 费用清单数据
    private ColdFeesBean coldFeesBean;
    /**
     * Created anew on each getNetData call and dismissed by whichever branch ends the request
     * chain.
     */
    private LoadingDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refrigerated_settlement);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // uses lvColdFees.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        // The adapter starts empty and is only filled by a successful fee-list reply.
        coldFeesAdapter = new ColdFeesAdapter(context, R.layout.item_cold_fee);
        lvColdFees.setAdapter(coldFeesAdapter);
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
        // The customer-number request needs the parsed order, so it is issued only from the
        // success branch of this one.
        RequestData.getOrder(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String response) {
                if (success) {
                    orderBean = JSON.parseObject(response, OrderBean.class);
                    RequestData.coldFeeGetUsers(orderBean, new NetWorkCallBack() {
                        @Override
                        public void onResponse(boolean success, String response) {
                            // Dismissed before the result is checked, so the dialog closes on both
                            // success and failure.
                            if (dialog.isShowing()) dialog.dismiss();
                            if (success) {
                                coldUsersBean = JSON.parseObject(response, ColdUsersBean.class);
                            } else {
                                ToastUtil.showShortTip(response);
                            }
                        }
                    });
                } else {
                    // When the order request fails, the customer numbers are never requested, so
                    // the dialog has to be closed here.
                    if (dialog.isShowing()) dialog.dismiss();
                    ToastUtil.showShortTip(response);
                }
            }
        });

    }

    @OnClick({R.id.ll_cold_user_id, R.id.tv_cold_fee_type, R.id.tv_commit})
    public void onViewClicked(final View view) {
        // Disables the tapped view for 500 ms and re-enables it from a posted runnable, so a
        // second tap in that window has no effect.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
        // Ids other than these three fall through and do nothing beyond the brief disable above.
        switch (view.getId()) {
            case R.id.ll_cold_user_id:// 选择冷藏账户编码
                coldUserSelect();
                break;
            case R.id.tv_cold_fee_type:// 选择费用类型
                coldFeeTypeSelect();
                break;
            case R.id.tv_commit:// 提交订单
                coldFeesCommit();
                break;
        }
    }

    /**
     * 提交冷藏费结算订单
     */
    private void coldFeesCommit() {
        // Commit needs both a customer number and a fee type, the same two inputs the fee list is
        // loaded with, and the fee list loaded for them.
        if (TextUtils.isEmpty(tvColdUserId.getText().toString())) {
            ToastUtil.showShortTip("请选择客户编号");
            return;
        }
        // coldFeesBean is also null while a fee-list reply is pending or after it failed, so with
        // a fee type chosen this same message is shown until a fresh list arrives.
        if (singleChoiceBean == null || coldFeesBean == null) {
            ToastUtil.showShortTip("请选择费用类型");
            return;
        }
        Intent intent = new Intent(context, BalancePaymentActivity.class);
        // The payment screen receives everything as extras under these string keys.
        intent.putExtra("recharge_type", RechargeConstants.TYPE_COLD);
        intent.putExtra("order", orderBean);
        intent.putExtra("project_name", "冷藏支付");
        intent.putExtra("coldUserId", tvColdUserId.getText().toString());
        // The value, not the label, is sent: picking the second entry sends "2".
        intent.putExtra("coldFeeType", singleChoiceBean.getValue());
        // The amount comes from the fee list of the chosen customer number and fee type.
        intent.putExtra("amount", coldFeesBean.getSumPay());
        startActivity(intent);
    }

    /**
     * 选择费用类型
     */
    private void coldFeeTypeSelect() {
        // Labels are built in list order, so the dialog's index maps straight back to
        // mSingleChoiceList.
        String[] strings = new String[mSingleChoiceList.size()];
        for (int i = 0; i < mSingleChoiceList.size(); i++) {
            strings[i] = mSingleChoiceList.get(i).getText();
        }
        // Passing -1 preselects nothing; a tap stores the choice, updates the label, reloads the
        // fee list and closes the dialog.
        new AlertDialog.Builder(RefrigeratedSettlementActivity.this).setTitle("请选择")
                .setSingleChoiceItems(strings, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        singleChoiceBean = mSingleChoiceList.get(which);
                        tvColdFeeType.setText(singleChoiceBean.getText());
                        getColdFeeGetFees();
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 选择冷藏编号
     */
    private void coldUserSelect() {
        // Taps are ignored silently until the customer numbers have loaded, and also after that
        // load failed.
        if (coldUsersBean == null) {
            return;
        }
        final List<String> coldUserId = coldUsersBean.getColdUserId();
        // The ids are copied into an array because the dialog takes a CharSequence array, and the
        // index it reports picks from the same list.
        String[] strings = new String[coldUserId.size()];
        for (int i = 0; i < coldUserId.size(); i++) {
            strings[i] = coldUserId.get(i);
        }
        new AlertDialog.Builder(RefrigeratedSettlementActivity.this).setTitle("请选择")
                .setSingleChoiceItems(strings, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvColdUserId.setText(coldUserId.get(which));
                        getColdFeeGetFees();
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 获取冷藏费用清单
     */
    private void getColdFeeGetFees() {
        // Cleared first so that commit stays blocked until a reply for the current pair arrives,
        // including when no request is sent below.
        coldFeesBean = null;
        if (TextUtils.isEmpty(tvColdUserId.getText().toString())) {
            return;
        }
        if (singleChoiceBean == null) {
            return;
        }
        // The request's inputs are captured so the reply can be checked against the choices
        // current when it arrives.
        final String coldUserId = tvColdUserId.getText().toString();
        // The fee type is compared by reference; choosing the same entry again yields the same
        // object, so a repeat request's two replies both pass the check and the later one wins.
        final SingleChoiceBean feeType = singleChoiceBean;
        RequestData.coldFeeGetFees(orderBean, coldUserId, feeType.getValue(),
                new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean success, String response) {
                        // A reply for a customer number or fee type that is no longer chosen is
                        // dropped.
                        if (!coldUserId.equals(tvColdUserId.getText().toString()) || feeType != singleChoiceBean) return;
                        if (success) {
                            coldFeesBean = JSON.parseObject(response, ColdFeesBean.class);
                            // Clearing before addAll replaces the rows instead of appending to the
                            // previous list.
                            coldFeesAdapter.clear();
                            coldFeesAdapter.addAll(coldFeesBean.getTable());
                            coldFeesAdapter.notifyDataSetChanged();
                            tvSumPay.setText("总计：¥" + coldFeesBean.getSumPay());
                        } else {
                            ToastUtil.showShortTip(response);
                        }
                    }
                });
    }
}
