/*
 * Shows the bind e-shang layout. onCreate only sets the content view, with no view binding, data
 * loading or click handling.
 */
package com.zallevik.market.ui.store;

import android.os.Bundle;

import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;

/**
 * 绑定e商
 */
public class BindEShangActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_eshang);
    }
}
