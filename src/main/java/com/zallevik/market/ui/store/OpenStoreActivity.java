/*
 * Shows the store-opening entry screen with a fixed header title. Its commit control launches the
 * shop application screen and closes this one, while the back icon only closes it. Views and click
 * handling come from ButterKnife binding in onCreate.
 */
package com.zallevik.market.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;

public class OpenStoreActivity extends BaseActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, OpenStoreActivity.class));
    }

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
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_store);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set. The header text on the next line depends on that binding.
        ButterKnife.bind(this);

        tvHeaderTitle.setText("开通店铺");

    }

    @OnClick({R.id.back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_commit:
                ApplyForOpeningShopActivity.actionStart(context);
                // Finishing after the launch keeps this entry screen off the back stack, so
                // pressing back from the application screen skips it.
                finish();
                break;
        }
    }

}
