/*
 * Signs a user in with a phone number, a password and a store or buyer role chosen through two
 * mutually exclusive checkboxes. When remember-me was last checked, saved preferences prefill the
 * form. doLogin validates the fields, shows a non-cancelable loading dialog and calls
 * apiMemberLogin. On success, the parsed UserBean and the entered values go to
 * MemberUtil.onLoginSuccess, a login event is posted on EventBus, and MainActivity starts before
 * this activity finishes.
 */
package com.zallevik.market.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.AppApplication;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.bean.UserBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MessageEvent;
import com.zallevik.market.utils.PreferenceUtil;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.et_passwd)
    EditText etPasswd;
    @Bind(R.id.login_cb_type_store)
    CheckBox loginCbTypeStore;
    @Bind(R.id.login_cb_type_buyer)
    CheckBox loginCbTypeBuyer;
    @Bind(R.id.login_tv_login)
    TextView loginTvLogin;
    @Bind(R.id.cb_remember_me)
    CheckBox cbRememberMe;
    @Bind(R.id.login_tv_forget)
    TextView loginTvForget;
    @Bind(R.id.login_tv_register)
    TextView loginTvRegister;
    private long firstPressedTime;
    /**
     * Created anew for each login attempt and dismissed in the response callback.
     */
    private LoadingDialog dialog;

    private String role = "2"; //角色 （1买家 2卖家）
    /**
     * Snapshots of the inputs taken when doLogin runs; the success path reads the EditTexts again
     * rather than these fields.
     */
    private String account;
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        etPasswd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // The stored flag is applied first because the checkbox state alone decides whether the
        // saved account and password are copied into the fields.
        cbRememberMe.setChecked(PreferenceUtil.getBoolean("rememberMe", false));
        if (cbRememberMe.isChecked()) {
            etAccount.setText(PreferenceUtil.getString("remeber_accout", ""));
            etPasswd.setText(PreferenceUtil.getString("remeber_passwd", ""));
        }

        // Same pairing as in ForgetPwdActivity: checking one box unchecks the other and sets role,
        // and unchecking leaves role unchanged.
        loginCbTypeStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    loginCbTypeBuyer.setChecked(false);
                    role = "2";
                }
            }
        });
        loginCbTypeBuyer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    loginCbTypeStore.setChecked(false);
                    role = "1";
                }
            }
        });
    }

    /**
     * The ids here match the four views the binder wires. Register goes through
     * Registerctivity.actionStart, while forget opens ForgetPwdActivity with a plain intent.
     */
    @OnClick({R.id.back, R.id.login_tv_login, R.id.login_tv_register, R.id.login_tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.login_tv_login:
                doLogin();
                break;
            case R.id.login_tv_register:
                Registerctivity.actionStart(context);
                break;
            case R.id.login_tv_forget:
                startActivity(new Intent(context, ForgetPwdActivity.class));
                break;
        }
    }

    /**
     * Only emptiness is checked before the request; any other rejection comes back from the server
     * as the response text.
     */
    private void doLogin() {
        account = etAccount.getText().toString();
        pwd = etPasswd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShortTip("请输入登录手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortTip("请输入登录密码");
            return;
        }
        // Non-cancelable so the user can't dismiss it and submit again while the request is
        // pending.
        dialog = new LoadingDialog.Builder(LoginActivity.this).setCancelable(false).create();
        dialog.show();
        RequestData.apiMemberLogin(account, pwd, role, new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String response) {
                Log.e("shmshmshm", "response success = " + success);
                // Dismissed before either branch, so the dialog closes on both success and
                // failure.
                if (dialog.isShowing())
                    dialog.dismiss();
                if (success) {
                    // response is parsed as JSON into UserBean only on success; on failure the
                    // same string is shown as a message.
                    MemberUtil.onLoginSuccess(JSON.parseObject(response, UserBean.class), etAccount.getText().toString(), etPasswd.getText().toString(), role, cbRememberMe.isChecked());
                    // Posted before MainActivity starts, so subscribers already registered learn
                    // of the login first.
                    EventBus.getDefault().post(new MessageEvent("MESSAGE_USER_LOGIN"));
                    //回到主页面
                    Intent intent = new Intent(AppApplication.getInstance(), MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showShortTip(response);
                }
            }
        });
    }

    /**
     * A back press sets result code 10 before finishing, while the back view's click only calls
     * finish. The two exits therefore report different results to a caller that used
     * startActivityForResult.
     */
    @Override
    public void onBackPressed() {
        setResult(10);
        finish();
    }

}
