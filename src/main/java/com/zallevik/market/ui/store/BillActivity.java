/*
 * Shows the bill flow: today's total amount and count, and a list of daily bill rows. onCreate
 * binds the views, attaches the adapter and loads the first page with empty dates. Tapping the
 * right header title opens BillScreenActivity. The start and end dates it returns replace the
 * current ones and trigger a new load, which refills the shared dataList in place and refreshes
 * the adapter.
 */
package com.zallevik.market.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.BillAdapter;
import com.zallevik.market.bean.BillBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.me.BillScreenActivity;
import com.zallevik.market.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单流水
 */
public class BillActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.tv_right_title)
    TextView tvRightTitle;
    @Bind(R.id.ll_text)
    LinearLayout llText;
    @Bind(R.id.tv_todayAmount)
    TextView tvTodayAmount;
    @Bind(R.id.tv_todayCount)
    TextView tvTodayCount;
    @Bind(R.id.lv_epay_list)
    ListView lvEpayList;
    @Bind(R.id.tv_no_data_hint)
    TextView tvNoDataHint;

    /**
     * Both dates start empty and are sent as is on the first load. After that they take whatever
     * values the screening page returns.
     */
    private String startDate = "";
    private String endDate = "";
    private BillAdapter billAdapter;
    /**
     * The adapter holds this same list instance. It is cleared and refilled rather than replaced,
     * so notifyDataSetChanged sees the new rows.
     */
    private List<BillBean.ContentBean.DailyBillBean.RowsBean> dataList = new ArrayList<>();

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, BillActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
        tvHeaderTitle.setText("账单流水");
        // initView must run before initData, because the response callback calls
        // billAdapter.notifyDataSetChanged.
        initView();
        initData();
    }

    private void initView() {
        billAdapter = new BillAdapter(context, dataList);
        lvEpayList.setAdapter(billAdapter);
    }

    @OnClick(R.id.tv_right_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_title:
                Intent intent = new Intent(context, BillScreenActivity.class);
                // Request code 1 is the only one that onActivityResult acts on.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // The result code is not checked. Any result that carries data resets the dates
                // and reloads, and a null Intent leaves everything as it is.
                if (data == null)
                    return;
                startDate = data.getStringExtra("startDate");
                endDate = data.getStringExtra("endDate");
                initData();
                break;
        }
    }

    private void initData() {
        // Always asks for page "1" with size "10", so at most the first ten rows of the date range
        // are shown.
        RequestData.apiBillList("1", "10", startDate, endDate, new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String response) {
                Log.e("shmshmshm", "response = " + response);
                if (isSuccess) {
                    BillBean billBean = JSON.parseObject(response, BillBean.class);
                    dataList.clear();
                    dataList.addAll(billBean.getContent().getDailyBill().getRows());
                    billAdapter.notifyDataSetChanged();
                    // Today's figures are updated only when the response includes them. Otherwise
                    // the text from the previous load stays.
                    if (billBean.getContent().getTodayBill() != null) {
                        tvTodayAmount.setText(MoneyUtil.doubleToString(billBean.getContent().getTodayBill().getTotalAmount()));
                        tvTodayCount.setText(billBean.getContent().getTodayBill().getCount() + "");
                    }
                }
            }
        });
    }

}
