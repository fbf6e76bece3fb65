/*
 * Registration screen that checks the phone number before requesting an SMS code and, once the
 * request succeeds, runs a countdown on the send button. The runnable and the handler share the
 * second field, and onClick routes both buttons. register validates every field in a fixed order
 * before calling the register API, and finishes the screen only on success.
 */
package com.zallevik.market.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.utils.VerifyUtil;

/**
 * 注册：手机号、短信验证码、密码及确认密码，成功后回到登录页。
 */
public class Registerctivity extends BaseActivity implements View.OnClickListener {

    private EditText etTel, etCode, etPwd, etPwdConfirm;
    private TextView tvSendSms;
    private Handler handler = new Handler();
    /**
     * Seconds left on the countdown; it is reset to 60 when it reaches 0, so the next send starts
     * fresh.
     */
    private int second = 60;
    /**
     * Each run shows the current value and then reposts itself a second later: from 60 the button
     * shows (60), (59) … (1). The run after (1) sees 0, restores the button text and enables the
     * button again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (second == 0) {
                second = 60;
                tvSendSms.setText("重新发送");
                tvSendSms.setTextColor(Color.parseColor("#979797"));
                tvSendSms.setEnabled(true);
            } else {
                // Disabled while counting, so a tap can't request another code or start a second
                // chain of delayed runs on the same handler.
                tvSendSms.setEnabled(false);
                tvSendSms.setText("(" + second + ")");
                tvSendSms.setTextColor(Color.parseColor("#979797"));
                second--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Starts the screen without extras, since none are read.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, Registerctivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setHeadTitle(R.string.screens_register);
        etTel = (EditText) findViewById(R.id.et_register_tel);
        etCode = (EditText) findViewById(R.id.et_code);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etPwdConfirm = (EditText) findViewById(R.id.et_pwd_confirm);
        tvSendSms = (TextView) findViewById(R.id.tv_send_sms);
        tvSendSms.setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                sendSMS();
                break;
            case R.id.tv_commit:
                register();
                break;
        }
    }

    /**
     * Checks the number locally first, so the SMS request goes out only for a non-empty number
     * that passes VerifyUtil.isMobileNO.
     */
    private void sendSMS() {
        String tel = etTel.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.showShortTip("请输入手机号");
            return;
        }
        if (!VerifyUtil.isMobileNO(tel)) {
            ToastUtil.showShortTip("手机号格式不正确");
            return;
        }
        // position "1": 注册验证码（忘记密码用 "2"）
        RequestData.apiMemberSmscode(tel, "1", new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String response) {
                if (success) {
                    // The first tick comes one second after the server accepts the request, not
                    // when the button is tapped.
                    handler.postDelayed(runnable, 1000);
                } else {
                    ToastUtil.showShortTip(response);
                }
            }
        });
    }

    /**
     * Checks run from top to bottom and only the first failure is shown: emptiness comes first,
     * then the phone format, then password length, then the password match.
     */
    private void register() {
        String tel = etTel.getText().toString();
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.showShortTip("请输入手机号");
        } else if (!VerifyUtil.isMobileNO(tel)) {
            ToastUtil.showShortTip("手机号格式不正确");
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtil.showShortTip("请输入验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortTip("请输入密码");
        } else if (TextUtils.isEmpty(etPwdConfirm.getText().toString())) {
            ToastUtil.showShortTip("请输入确认密码");
        } else if (!VerifyUtil.checkPwd(pwd)) {
            ToastUtil.showShortTip("请输入4-18位密码");
        } else if (!pwd.equals(etPwdConfirm.getText().toString())) {
            ToastUtil.showShortTip("两次密码输入不一致");
        } else {
            RequestData.apiMemberRegister(tel, etCode.getText().toString(), pwd, new NetWorkCallBack() {
                @Override
                public void onResponse(boolean success, String response) {
                    if (success) {
                        ToastUtil.showShortTip("注册成功");
                        // On success, closing this screen returns to the screen that started it;
                        // on failure the screen stays and shows the server's message.
                        finish();
                    } else {
                        ToastUtil.showShortTip(response);
                    }
                }
            });
        }
    }
}
