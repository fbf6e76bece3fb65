/*
 * Lets a user reset a password by phone. The user picks store or buyer with two paired checkboxes,
 * requests an SMS code, then submits the code with a new password typed twice. The role field set
 * by the checkboxes decides which RequestData endpoint both sendSMS and changePwd call. After a
 * code request succeeds, a Handler-driven Runnable counts down on tvSendSms and then re-enables
 * it, and onDestroy removes its pending posts. A successful reset shows a toast and finishes the
 * activity.
 */
package com.zallevik.market.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.bean.SMSBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.utils.VerifyUtil;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.main_header_bar)
    RelativeLayout mainHeaderBar;
    @Bind(R.id.forget_cb_type_store)
    CheckBox forgetCbTypeStore;
    @Bind(R.id.forget_cb_type_buyer)
    CheckBox forgetCbTypeBuyer;
    @Bind(R.id.et_login_tel_name)
    EditText etLoginTelName;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_send_sms)
    TextView tvSendSms;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    private SMSBean smsBean;
    /**
     * Built while the activity is constructed on the main thread, so the countdown posts run where
     * the views may be touched.
     */
    private Handler handler = new Handler();
    /**
     * Seconds still to show in the countdown; reset to 60 whenever a countdown ends so the next
     * request starts from the full count.
     */
    private int second = 60;
    /**
     * Each run shows the current second, decrements it and reposts itself one second later. When
     * second is 0, the run restores the resend label and enables the view instead of reposting.
     * Traced from a successful request: the run at 1 s shows (60), the run at 60 s shows (1) and
     * leaves second at 0, and the run at 61 s re-enables the button.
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
                tvSendSms.setEnabled(false);
                tvSendSms.setText("(" + second + ")");
                tvSendSms.setTextColor(Color.parseColor("#979797"));
                second--;
                handler.postDelayed(this, 1000);
            }
        }
    };
    private String role = "2"; //角色 （1买家 2卖家）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        // Combining the text class with the password variation masks the typed characters in both
        // password fields.
        etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        etPwdConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // The two checkboxes act like radio buttons: checking one unchecks the other and sets
        // role. Unchecking a box does nothing, so role keeps the last checked choice and stays "2"
        // until the buyer box is checked.
        forgetCbTypeStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    forgetCbTypeBuyer.setChecked(false);
                    role = "2";
                }
            }
        });
        forgetCbTypeBuyer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    forgetCbTypeStore.setChecked(false);
                    role = "1";
                }
            }
        });
    }

    private void initData() {
    }

    /**
     * Both clickable views share this handler, which dispatches on the view id; these ids must
     * match the views the binder attaches listeners to.
     */
    @OnClick({R.id.tv_send_sms, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                sendSMS();
                break;
            case R.id.tv_commit:
                changePwd();
                break;
        }
    }

    /**
     * Validates the phone number (present, then VerifyUtil format) before any request is made,
     * toasting the first problem found.
     */
    private void sendSMS() {
        if (TextUtils.isEmpty(etLoginTelName.getText().toString())) {
            ToastUtil.showShortTip("请输入手机号");
            return;
        }
        if (!VerifyUtil.isMobileNO(etLoginTelName.getText().toString())) {
            ToastUtil.showShortTip("手机号格式不正确");
            return;
        }

        // Disabled before the request so repeated taps can't ask for more codes. Both failure
        // callbacks re-enable it, and on success the countdown takes over.
        tvSendSms.setEnabled(false);
        // Role "2" requests the code through getSMSUseTel; any other role uses apiMemberSmscode
        // with a fixed "2" as its second argument.
        if (role.equals("2")) {
            RequestData.getSMSUseTel(etLoginTelName.getText().toString(), new NetWorkCallBack() {
                @Override
                public void onResponse(boolean success, String response) {
                    if (success) {
                        // The first tick is delayed a second, so the label keeps its old text for
                        // that second while the view stays disabled.
                        handler.postDelayed(runnable, 1000);
                    } else {
                        tvSendSms.setEnabled(true);
                        ToastUtil.showShortTip(response);
                    }
                }
            });
        } else {
            RequestData.apiMemberSmscode(etLoginTelName.getText().toString(), "2", new NetWorkCallBack() {
                @Override
                public void onResponse(boolean success, String response) {
                    if (success) {
                        handler.postDelayed(runnable, 1000);
                    } else {
                        tvSendSms.setEnabled(true);
                        ToastUtil.showShortTip(response);
                    }
                }
            });
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: phone
     * present, phone format, code present, password present, confirmation present, password rule
     * via VerifyUtil.checkPwd, then equality. A user therefore sees one problem at a time.
     */
    private void changePwd() {
        if (TextUtils.isEmpty(etLoginTelName.getText().toString())) {
            ToastUtil.showShortTip("请输入手机号");
            return;
        }
        if (!VerifyUtil.isMobileNO(etLoginTelName.getText().toString())) {
            ToastUtil.showShortTip("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtil.showShortTip("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            ToastUtil.showShortTip("请输入密码");
            return;
        } else if (TextUtils.isEmpty(etPwdConfirm.getText().toString())) {
            ToastUtil.showShortTip("请输入确认密码");
            return;
        } else if (!VerifyUtil.checkPwd(etPwd.getText().toString())) {
            ToastUtil.showShortTip("密码不正确，请输入4-18位密码");
            return;
        } else if (!etPwd.getText().toString().equals(etPwdConfirm.getText().toString())) {
            ToastUtil.showShortTip("两次密码输入不一致");
            return;
        }
        // role is read again here rather than remembered from sendSMS, so the reset endpoint
        // follows the checkbox state at commit time.
        if ("2".equals(role)) {
            RequestData.API_FORGET_PW(etLoginTelName.getText().toString(), etCode.getText().toString(), etPwd.getText().toString(), new NetWorkCallBack() {
                @Override
                public void onResponse(boolean success, String response) {
                    if (success) {
                        ToastUtil.showShortTip("修改成功");
                        // The activity closes only on success. On failure, response is shown as
                        // the toast text and the form stays open for another try.
                        finish();
                    } else {
                        ToastUtil.showShortTip(response);
                    }
                }
            });
        } else {
            RequestData.apiMemberForgetpassword(etLoginTelName.getText().toString(), etCode.getText().toString(), etPwd.getText().toString(), new NetWorkCallBack() {
                @Override
                public void onResponse(boolean success, String response) {
                    if (success) {
                        ToastUtil.showShortTip("修改成功");
                        finish();
                    } else {
                        ToastUtil.showShortTip(response);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post on this handler, so no countdown tick runs
        // against the views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
