/*
 * Shows the recharge and payment screen: a header titled 充值缴费 and a three-column grid filled by
 * RechargePaymentAdapter. Each time the screen returns to the foreground, it checks a stored
 * balance-changed flag. If the flag is set, it clears it and posts a "Change of balance" event, so
 * each time the flag is set is reported only once.
 */
package com.zallevik.market.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.RechargePaymentAdapter;
import com.zallevik.market.constant.RechargeConstants;
import com.zallevik.market.utils.MessageEvent;
import com.zallevik.market.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class RechargePaymentActivity extends BaseActivity {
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
    @Bind(R.id.recharge_payment_rl)
    RecyclerView rechargePaymentRl;

    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_payment);
        // Binding has to come before setText, since tvHeaderTitle stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        tvHeaderTitle.setText("充值缴费");
        // mContext has to be set before initView, which passes it to both the layout manager and
        // the adapter.
        mContext = this;
        StatusBarCompat.setStatusBarColor(RechargePaymentActivity.this, Color.parseColor("#ffffff"));

        initView();
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rechargePaymentRl.setLayoutManager(gridLayoutManager);
        RechargePaymentAdapter rechargePaymentAdapter = new RechargePaymentAdapter(mContext);
        rechargePaymentRl.setAdapter(rechargePaymentAdapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the event is posted, so a later resume does not post the same
        // change again.
        if (PreferenceUtil.getBoolean(RechargeConstants.BALANCE_CHANGE, false)) {
            PreferenceUtil.putBoolean(RechargeConstants.BALANCE_CHANGE, false);
            EventBus.getDefault().post(new MessageEvent("Change of balance"));
        }
    }
}
