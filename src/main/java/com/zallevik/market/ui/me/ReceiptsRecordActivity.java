/*
 * Lists e-payment orders with a summary amount and count, and lets the user apply criteria chosen
 * on a separate screen. onCreate binds views, attaches an EpayOrderAdapter and calls getNetData
 * for the plain list. Tapping the right title starts ReceiptsRecordScreenActivity with request
 * code 1; onActivityResult stores the returned criteria, sets isSearch and calls getNetData again,
 * which from then on sends the search request. Both response paths fill the summary views, toggle
 * the empty hint and give the parsed bean to the adapter.
 */
package com.zallevik.market.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.EpayOrderAdapter;
import com.zallevik.market.bean.EpayOrderBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;

public class ReceiptsRecordActivity extends BaseActivity {

    @Bind(R.id.tv_todayAmount)
    protected TextView todayAmount;
    @Bind(R.id.tv_todayCount)
    protected TextView todayCount;
    @Bind(R.id.tv_no_data_hint)
    protected TextView tvNoDataHint;
    @Bind(R.id.lv_epay_list)
    ListView lvList;
    private EpayOrderAdapter epayOrderAdapter;
    /**
     * Last parsed response, replaced on each successful request and handed to the adapter.
     */
    private EpayOrderBean epayOrderBean;
    /**
     * Criteria read from the screen result; any extra absent from the returned intent leaves its
     * field null, and that null is passed on to the search request.
     */
    private String startDate;
    private String endDate;
    private String pipelineId;
    private String minAmount;
    private String maxAmount;
    /**
     * Set once a result arrives and never reset, so every later getNetData call reuses the stored
     * criteria.
     */
    private boolean isSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_receipts_record);
        ButterKnife.bind(this);
        setHeadTitle("e收款账单");

        initView();
        initData();
    }

    private void initData() {
        getNetData();
    }

    private void initView() {
        epayOrderAdapter = new EpayOrderAdapter(context);
        lvList.setAdapter(epayOrderAdapter);
    }

    @OnClick(R.id.tv_right_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_title:
                // Request code 1 must match the case handled in onActivityResult.
                startActivityForResult(new Intent(context, ReceiptsRecordScreenActivity.class), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1:
                // Only the request code is checked, not resultCode; a result with no intent leaves
                // the criteria, the mode and the list unchanged.
                if (intent == null) return;
                startDate = intent.getStringExtra("startDate");
                endDate = intent.getStringExtra("endDate");
                pipelineId = intent.getStringExtra("pipelineId");
                minAmount = intent.getStringExtra("minAmount");
                maxAmount = intent.getStringExtra("maxAmount");
                isSearch = true;
                getNetData();
                break;
        }

    }

    /**
     * Chooses the search request when criteria have been received and the plain list request
     * otherwise; both success branches update the views identically.
     */
    public void getNetData() {
        if (isSearch) {
            RequestData.epayOrderListSearch(startDate, endDate, minAmount, maxAmount, pipelineId,
                    new NetWorkCallBack() {
                        @Override
                        public void onResponse(boolean isSuccess, String result) {
                            if (isSuccess) {
                                epayOrderBean = JSON.parseObject(result, EpayOrderBean.class);
                                // Values go through String.valueOf, so a count of 3 is shown as
                                // "3".
                                todayAmount.setText(String.valueOf(epayOrderBean.getTotay().getTodayAmount()));
                                todayCount.setText(String.valueOf(epayOrderBean.getTotay().getTodayCount()));
                                // An empty accounts list shows the hint, yet the bean is still
                                // handed to the adapter below.
                                if (epayOrderBean.getAccounts().size() == 0) {
                                    tvNoDataHint.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoDataHint.setVisibility(View.GONE);
                                }
                                epayOrderAdapter.setEpayOrderBean(epayOrderBean);
                                epayOrderAdapter.notifyDataSetChanged();
                            } else {
                                // On failure the result text is shown as a toast and the views
                                // keep their previous values.
                                ToastUtil.showShortTip(result);
                            }
                        }
                    }
            );
        } else {
            // Same response handling as the search branch above, with "1" passed as the request's
            // first argument.
            RequestData.epayOrderList("1", new NetWorkCallBack() {
                        @Override
                        public void onResponse(boolean isSuccess, String result) {
                            if (isSuccess) {
                                epayOrderBean = JSON.parseObject(result, EpayOrderBean.class);
                                todayAmount.setText(String.valueOf(epayOrderBean.getTotay().getTodayAmount()));
                                todayCount.setText(String.valueOf(epayOrderBean.getTotay().getTodayCount()));
                                if (epayOrderBean.getAccounts().size() == 0) {
                                    tvNoDataHint.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoDataHint.setVisibility(View.GONE);
                                }
                                epayOrderAdapter.setEpayOrderBean(epayOrderBean);
                                epayOrderAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showShortTip(result);
                            }
                        }
                    }
            );
        }
    }

}
