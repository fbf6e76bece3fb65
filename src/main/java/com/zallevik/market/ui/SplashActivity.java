/*
 * Shows the splash layout and hands this activity to MemberUtil.autoLogin; this class itself never
 * navigates or finishes.
 */
package com.zallevik.market.ui;

import android.os.Bundle;

import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.utils.MemberUtil;

/**
 * 启动页：自动登录（记住密码时），然后进入主页面并关闭本页。
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Called after setContentView, so the splash layout is on screen while autoLogin runs.
        MemberUtil.autoLogin(this);
    }
}
