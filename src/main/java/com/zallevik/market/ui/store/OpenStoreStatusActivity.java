/*
 * Shows the review state of a store application from an int status passed in the launching intent.
 * Status 0 hides the failure text and shows an in-review label. Any other value shows the failure
 * text with a re-review label. Tapping that label reopens the application screen only when the
 * status is 2, and back closes the screen.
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

public class OpenStoreStatusActivity extends BaseActivity {

    /**
     * Read once in onCreate and kept for the click handler. It is 0 when the extra is absent.
     */
    private int storeStatus;

    public static void actionStart(Context context, int status) {
        Intent intent = new Intent(context, OpenStoreStatusActivity.class);
        intent.putExtra("storeStatus", status);
        context.startActivity(intent);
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
    @Bind(R.id.status_tv_status)
    TextView statusTvStatus;
    @Bind(R.id.status_tv_status_fail)
    TextView statusTvStatusFail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_store_status);
        ButterKnife.bind(this);
        // The default of 0 means that a launch without the extra shows the in-review state.
        storeStatus = getIntent().getIntExtra("storeStatus", 0);
        if (storeStatus == 0) {
            statusTvStatusFail.setVisibility(View.GONE);
            statusTvStatus.setText("开通审核中");

        }else {
            statusTvStatus.setText("重新审核");
            statusTvStatusFail.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.status_tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.status_tv_status:
                // With status 1, for example, the label reads re-review but a tap does nothing.
                // Only 2 opens the application form, and this screen stays open beneath it.
                if (storeStatus == 2) {
                    ApplyForOpeningShopActivity.actionStart(context);
                }
                break;
        }
    }

}
