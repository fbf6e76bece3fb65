/*
 * Activity that only inflates the activity_eshang layout and adds no behaviour of its own.
 */
package com.zallevik.market.ui.store;

import android.os.Bundle;

import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;

public class EShangActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eshang);
    }
}
