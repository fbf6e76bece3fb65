/*
 * Displays a remark in a text field, editable or read-only as the caller chooses, and returns the
 * edited text through an activity result. Callers start it with actionStart, which requests a
 * result under a fixed request code. In edit mode a done label appears in the header; tapping it
 * puts the field's text into the result intent and finishes. Back finishes without setting a
 * result.
 */
package com.zallevik.market.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.zallevik.market.utils.AppContent;

public class RemarkActivity extends BaseActivity {

    /**
     * A null remark leaves the field's text untouched. The caller must be an Activity, because
     * startActivityForResult delivers the answer to that activity's onActivityResult.
     */
    public static void actionStart(Activity activity, String remark, boolean isEdit) {
        Intent intent = new Intent(activity, RemarkActivity.class);
        intent.putExtra("remark", remark);
        intent.putExtra("isEdit", isEdit);
        activity.startActivityForResult(intent, AppContent.CLASS_REMARK_INTENT_RESULT);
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
    @Bind(R.id.remark_et_remark)
    EditText remarkEtRemark;
    private boolean isEdit;
    private String remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        ButterKnife.bind(this);
        tvHeaderTitle.setText("备注信息");
        remark = getIntent().getStringExtra("remark");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (remark != null) {
            remarkEtRemark.setText(remark);
        }
        if (isEdit) {
            tvRightTitle.setText("完成");
            tvRightTitle.setVisibility(View.VISIBLE);
            remarkEtRemark.setEnabled(true);
        } else {
            // In read-only mode the field is disabled, and the right title is never made visible
            // here, so it stays as the layout defines it.
            remarkEtRemark.setEnabled(false);
        }
    }

    @OnClick({R.id.back, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right_title:
                // The text is read when the user taps, so the result carries whatever was typed,
                // including an empty string if the field was cleared. The caller reads it back
                // under the key remark.
                Intent intent = new Intent();
                intent.putExtra("remark", remarkEtRemark.getText().toString());
                setResult(AppContent.ACTIVITY_RESULT_INTENT_RESULT, intent);
                finish();
                break;
        }
    }
}
