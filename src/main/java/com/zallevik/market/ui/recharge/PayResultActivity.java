/*
 * Shows a payment receipt built from intent extras: initView reads the order, pay type, pay
 * subject and amount, and getNetData then fills the amount, order id, time, method, subject and
 * status views. For some pay types the views are filled at once; for the rest, the payment is
 * first reported through RequestData.paySuccessCallback and the views are filled in its callback.
 * Both back controls, the title bar icon and the tv_back text, go to RechargePaymentActivity
 * through ActivityCollector. initView has to run before initData because getNetData reads every
 * field initView sets.
 */
package com.zallevik.market.ui.recharge;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.zallevik.market.ActivityCollector;
import com.zallevik.market.R;
import com.zallevik.market.bean.OrderBean;
import com.zallevik.market.bean.PaySuccessBean;
import com.zallevik.market.constant.RechargeConstants;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.home.RechargePaymentActivity;
import com.zallevik.market.utils.MessageEvent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseRechargeActivity {
    @Bind(R.id.tv_amount)
    protected TextView tvAmount;
    @Bind(R.id.tv_order_id)
    protected TextView tvOrderId;
    @Bind(R.id.tv_project)
    protected TextView tvProject;
    @Bind(R.id.tv_pay_way)
    protected TextView tvPayWay;
    @Bind(R.id.tv_pay_date)
    protected TextView tvPayDate;
    @Bind(R.id.tv_status)
    protected TextView tvStatus;
    /**
     * Both hold -1 when the extra is absent, which matches none of the types tested in getNetData,
     * so a missing PayType takes the reporting branch.
     */
    private Integer payType, paySubject;
    /**
     * This is the raw amount text from the intent, and it must parse as a double.
     * Double.parseDouble throws on null or non-numeric text when the receipt is filled.
     */
    private String amount;
    private PaySuccessBean paySuccessBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
        setHeadTitle("订单支付结果");

        initView();
        initData();
    }

    private void initData() {
        getNetData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //返回到支付方式页
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCollector.gotoActivity(RechargePaymentActivity.class);
            }
        });
    }
    // Pay types 1, 2 and 4 are shown at once; any other type is reported to the server first
    private void getNetData() {
        if (payType==4||payType==2||payType==1){
            tvOrderId.setText(orderBean.getOrderId());
            // For example, amount "1234.5" shows as "¥1,234.5". Digits are grouped in threes and
            // at most two decimals are kept, so "1234" shows as "¥1,234" with no decimals.
            tvAmount.setText(new DecimalFormat("¥,###.##").format(Double.parseDouble(amount)));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = new Date();
            // The time shown is the device time when the receipt is filled, not a time taken from
            // the order.
            tvPayDate.setText(sdf.format(date));
            tvPayWay.setText(RechargeConstants.getWay(payType));
            tvProject.setText(RechargeConstants.getSubject(paySubject));
            tvStatus.setText("支付成功");
            // In this branch payType is 1, 2 or 4, so the balance-change message is posted on the
            // default EventBus only when paySubject is 1.
            if (payType==6||paySubject==1) {
                EventBus.getDefault().post(new MessageEvent("Change of balance"));
            }
        }else {
            Log.e("shmshmshm", "2222222222222222");
            // The receipt is filled only once the report returns, and it is filled whatever the
            // success flag is. The callback must reach the main thread, because it touches views.
            // It shows the paid order, not the one the base class's resume may fetch meanwhile.
            final OrderBean paidOrder = orderBean;
            RequestData.paySuccessCallback(orderBean, String.valueOf(payType), amount, new NetWorkCallBack() {
                @Override
                public void onResponse(boolean success, String response) {
                    tvOrderId.setText(paidOrder.getOrderId());
                    tvAmount.setText(new DecimalFormat("¥,###.##").format(Double.parseDouble(amount)));
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    Date date = new Date();
                    tvPayDate.setText(sdf.format(date));
                    tvPayWay.setText(RechargeConstants.getWay(payType));
                    tvProject.setText(RechargeConstants.getSubject(paySubject));
                    tvStatus.setText("支付成功");
                    if (payType==6||paySubject==1) {
                        EventBus.getDefault().post(new MessageEvent("Change of balance"));
                    }
                }
            });

        }


    }

    private void initView() {
        // Any missing extra leaves orderBean and amount null and the two ints at -1.
        orderBean = (OrderBean) getIntent().getSerializableExtra("order");
        payType = getIntent().getIntExtra("PayType", -1);
        paySubject = getIntent().getIntExtra("PaySubject", -1);
        amount = getIntent().getStringExtra("amount");
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        // Only tv_back is bound to this method, so clicks routed here always pass the id check.
        if (view.getId() == R.id.tv_back) {
            //返回到支付方式页
            ActivityCollector.gotoActivity(RechargePaymentActivity.class);
        }
    }
}
