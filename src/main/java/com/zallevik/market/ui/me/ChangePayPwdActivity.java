/*
 * Lets a signed-in member reset the payment password with an SMS code. The phone field is
 * prefilled from the stored account. Tapping send requests a code and starts a once-a-second
 * countdown on the resend button. Tapping commit validates the form, fetches an order record, and
 * then submits the code, the new password and that record. sendSMS and the countdown runnable
 * share the handler and the second counter, and onDestroy clears the handler so no tick touches
 * the views after the screen is gone.
 */
package com.zallevik.market.ui.me;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.bean.OrderBean;
import com.zallevik.market.bean.SMSBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.utils.VerifyUtil;
import com.zallevik.market.view.LoadingDialog;

public class ChangePayPwdActivity extends BaseActivity{
    @Bind(R.id.et_login_tel_name)
    EditText etLoginTelName;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @Bind(R.id.tv_send_sms)
    TextView tvSendSms;

    private SMSBean smsBean;
    private OrderBean orderBean;
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_pwd);
        // Must run after setContentView and before initView, because the bound fields are null
        // until this call.
        ButterKnife.bind(this);
        setHeadTitle("支付密码修改");
        initView();
        initData();
    }

    private void initView() {
        etPwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPwdConfirm.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    private void initData() {
        etLoginTelName.setText(MemberUtil.getAccout());
    }

    /**
     * Handles only these two ids; any other view id falls through the switch with no action.
     */
    @OnClick({R.id.tv_commit, R.id.tv_send_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                sendSMS();
                break;
            case R.id.tv_commit:
                changePayPwd();
                break;
        }
    }

    private void sendSMS() {
        // Only emptiness is checked here; the mobile-number format is checked on commit.
        if(TextUtils.isEmpty(etLoginTelName.getText().toString())){
            ToastUtil.showShortTip("请输入手机号");
            return;
        }
        // Disabled at once so the button can't be tapped again before the first tick. The
        // countdown runs whether or not the SMS request later fails; a failure only shows the
        // returned message.
        tvSendSms.setEnabled(false);
        handler.postDelayed(runnable,1000);
        RequestData.getSMS(etLoginTelName.getText().toString(), new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String msg) {
                if (!success)
                    ToastUtil.showShortTip(msg);
            }
        });
    }

    /**
     * Checks run in this order and stop at the first failure, so the user sees one tip at a time:
     * phone empty, phone format, code, password, confirmation, password rule, then equality.
     */
    private void changePayPwd() {
        if(TextUtils.isEmpty(etLoginTelName.getText().toString())){
            ToastUtil.showShortTip("请输入手机号");
            return;
        }
        if(!VerifyUtil.isMobileNO(etLoginTelName.getText().toString())){
            ToastUtil.showShortTip("手机号格式不正确");
            return;
        }
        if(TextUtils.isEmpty(etCode.getText().toString())){
            ToastUtil.showShortTip("请输入验证码");
            return;
        }
        if(TextUtils.isEmpty(etPwd.getText().toString())){
            ToastUtil.showShortTip("请输入密码");
            return;
        }
        if(TextUtils.isEmpty(etPwdConfirm.getText().toString())){
            ToastUtil.showShortTip("请输入确认密码");
            return;
        }
        if(!VerifyUtil.checkPwd(etPwd.getText().toString())){
            ToastUtil.showShortTip("密码不正确，请输入4-18位密码");
            return;
        }
        if(!etPwd.getText().toString().equals(etPwdConfirm.getText().toString())){
            ToastUtil.showShortTip("两次密码输入不一致");
            return;
        }
        // The user can't cancel this dialog, so every callback path below has to dismiss it.
        dialog = new LoadingDialog.Builder(context)
                .setCancelable(false)
                .create();
        dialog.show();
        // The order record is fetched first, and its parsed bean is passed into the change
        // request. The second call only starts after the first one succeeds.
        RequestData.getOrder(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String msg) {
                if(success){
                    orderBean = JSON.parseObject(msg,OrderBean.class);
                    RequestData.changePayPwd(etCode.getText().toString(), etPwd.getText().toString(),
                            orderBean, new NetWorkCallBack() {
                                @Override
                                public void onResponse(boolean success, String msg) {
                                    // The dialog is dismissed before the tip is shown; on success
                                    // the activity then finishes.
                                    if(dialog.isShowing()){
                                        dialog.dismiss();
                                    }
                                    if(success){
                                        ToastUtil.showShortTip("修改成功");
                                        finish();
                                    }else {
                                        ToastUtil.showShortTip(msg);
                                    }
                                }
                            });
                }else {
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }
                    ToastUtil.showShortTip(msg);
                }
            }
        });

    }

    private Handler handler = new Handler();

    /**
     * Seconds left on the resend countdown. It resets to 60 when it reaches zero, so the next send
     * starts over.
     */
    private int second = 60;


    // Counts the resend button down once per second, then re-enables it.
    private Runnable runnable = new Runnable() {
        public void run() {
            // Trace: tap at 0 s. The first tick at 1 s shows (60) and drops to 59, and so on until
            // the tick at 60 s shows (1) and drops to 0. The tick at 61 s resets and re-enables,
            // so the button stays locked about 61 seconds.
            if(second == 0){
                second = 60;
                tvSendSms.setText("重新发送");
                tvSendSms.setTextColor(Color.parseColor("#F06B42"));
                tvSendSms.setEnabled(true);
            }else {
                tvSendSms.setEnabled(false);
                tvSendSms.setText("(" + second + ")");
                tvSendSms.setTextColor(Color.parseColor("#979797"));
                second --;
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including a queued countdown
        // tick.
        handler.removeCallbacksAndMessages(null);
    }
}
