/*
 * Settings menu: two rows open the login-password and pay-password screens, and the logout row
 * asks for confirmation before calling MemberUtil.onLogout. One onClick handles all three rows by
 * view id.
 */
package com.zallevik.market.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.view.AlertDialog;

/**
 * 设置：修改登录密码、修改支付密码、退出登录。
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setHeadTitle(R.string.screens_setting);
        findViewById(R.id.setting_ll_change_pwd).setOnClickListener(this);
        findViewById(R.id.setting_ll_change_pay_pwd).setOnClickListener(this);
        findViewById(R.id.setting_tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_ll_change_pwd:
                // Started without extras or a request code, so this screen stays underneath and
                // back returns to it.
                startActivity(new Intent(context, ChangePwdActivity.class));
                break;
            case R.id.setting_ll_change_pay_pwd:
                startActivity(new Intent(context, ChangePayPwdActivity.class));
                break;
            case R.id.setting_tv_logout:
                // This is the app's own AlertDialog from the view package, not the platform class;
                // its chain starts with builder() and ends with show().
                new AlertDialog(context).builder().setMsg("是否退出登录")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logout runs only on 确认, and everything it clears or opens is
                                // decided inside MemberUtil.
                                MemberUtil.onLogout(context);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            // Empty on purpose: 取消 does nothing beyond what the dialog itself does
                            // when a button is tapped.
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                break;
        }
    }
}
