/*
 * Lets a member change the login password by one of two paths, chosen by the stored role. For role
 * "2", the mobile and SMS-code rows stay visible and the change is sent with an SMS code. For any
 * other role, those rows are hidden and the change is sent with the old password. Sending an SMS
 * starts the same once-a-second countdown on the resend button, driven by the handler, the
 * runnable and the second counter, and onDestroy clears the handler. On success the screen
 * finishes; on failure the server message is shown.
 */
package com.zallevik.market.ui.me;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.utils.VerifyUtil;

public class ChangePwdActivity extends BaseActivity {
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
    @Bind(R.id.et_login_tel_name)
    EditText etLoginTelName;
    @Bind(R.id.change_ll_mobile)
    RelativeLayout changeLlMobile;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_send_sms)
    TextView tvSendSms;
    @Bind(R.id.change_ll_code)
    RelativeLayout changeLlCode;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    private SMSBean smsBean;
    @Bind(R.id.et_old_pwd)
    EditText etOldPwd;
    @Bind(R.id.change_ll_ole)
    RelativeLayout changeLlOle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        setHeadTitle("登录密码修改");
        initView();
        initData();
    }

    private void initView() {
        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPwdConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // The role check "2" decides both which rows are shown here and which request changePwd
        // sends, so the two checks have to change together.
        if (!MemberUtil.getRole().equals("2")) {
            changeLlMobile.setVisibility(View.GONE);
            changeLlCode.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Prefills the phone field from the stored account. The field is read only on the SMS
        // path.
        etLoginTelName.setText(MemberUtil.getAccout());
    }

    @OnClick({R.id.tv_commit, R.id.tv_send_sms})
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

    private void sendSMS() {
        if (TextUtils.isEmpty(etLoginTelName.getText().toString())) {
            ToastUtil.showShortTip("请输入手机号");
            return;
        }
        tvSendSms.setEnabled(false);
        handler.postDelayed(runnable, 1000);
        RequestData.getSMS(etLoginTelName.getText().toString(), new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String msg) {
                if (!success)
                    ToastUtil.showShortTip(msg);
            }
        });
    }

    private void changePwd() {

        // For both paths the new-password checks run first and stop at the first failure: empty,
        // confirmation empty, password rule, then equality.
        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            ToastUtil.showShortTip("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etPwdConfirm.getText().toString())) {
            ToastUtil.showShortTip("请输入确认密码");
            return;
        }
        if (!VerifyUtil.checkPwd(etPwd.getText().toString())) {
            ToastUtil.showShortTip("密码不正确，请输入4-18位密码");
            return;
        }
        if (!etPwd.getText().toString().equals(etPwdConfirm.getText().toString())) {
            ToastUtil.showShortTip("两次密码输入不一致");
            return;
        }


        // Example: for role "2" with a code entered and a valid phone, the request carries only
        // the code and the new password. The phone number is validated but not sent with the
        // change.
        if (MemberUtil.getRole().equals("2")) {

            if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtil.showShortTip("请输入验证码");
                return;
            }

            if (TextUtils.isEmpty(etLoginTelName.getText().toString())) {
                ToastUtil.showShortTip("请输入手机号");
                return;
            }
            if (!VerifyUtil.isMobileNO(etLoginTelName.getText().toString())) {
                ToastUtil.showShortTip("手机号格式不正确");
                return;
            }

            // The callback only shows a tip and finishes; no loading dialog is shown while this
            // request is in flight.
            RequestData.changePwd(etCode.getText().toString(), etPwd.getText().toString(), new NetWorkCallBack() {
                @Override
                public void onResponse(boolean success, String msg) {

                    if (success) {
                        ToastUtil.showShortTip("修改成功");
                        finish();
                    } else {
                        ToastUtil.showShortTip(msg);
                    }

                }
            });
        } else {
            // For other roles, the old password must be non-empty and pass the same rule as the
            // new one before both are sent.
            if (TextUtils.isEmpty(etOldPwd.getText().toString())) {
                ToastUtil.showShortTip("请输入密码");
                return;
            }
            if (!VerifyUtil.checkPwd(etOldPwd.getText().toString())) {
                ToastUtil.showShortTip("密码不正确，请输入4-18位密码");
                return;
            }
            RequestData.apiMemberChangepwd(etOldPwd.getText().toString(), etPwd.getText().toString(), new NetWorkCallBack() {
                @Override
                public void onResponse(boolean success, String msg) {
                    if (success) {
                        ToastUtil.showShortTip("修改成功");
                        finish();
                    } else {
                        ToastUtil.showShortTip(msg);
                    }
                }
            });
        }

    }

    private Handler handler = new Handler();

    /**
     * Seconds left on the countdown. The first tick shows (60), and the button re-enables about 61
     * seconds after the tap, when the counter is set back to 60.
     */
    private int second = 60;


    // Counts the resend button down once per second, then re-enables it.
    private Runnable runnable = new Runnable() {
        public void run() {
            // At zero the counter resets before the button is re-enabled, so a later send counts
            // down from 60 again.
            if (second == 0) {
                second = 60;
                tvSendSms.setText("重新发送");
                tvSendSms.setTextColor(Color.parseColor("#F06B42"));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown tick so the runnable doesn't update views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
