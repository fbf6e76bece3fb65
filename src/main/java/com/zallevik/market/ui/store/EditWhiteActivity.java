/*
 * Shows a screen for editing the name and mobile number of an existing white-list entry.
 * actionStart passes the entry as a Serializable intent extra. onCreate reads it back, fills both
 * text fields and sets the header title. Tapping complete checks that neither field is empty. It
 * then sends the entry's id with the edited values through RequestData.apiWhiteCreateandupdate,
 * and closes the screen on success or shows the returned data as a toast on failure.
 */
package com.zallevik.market.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.zallevik.market.bean.WhiteListInfoBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;

public class EditWhiteActivity extends BaseActivity {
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
    @Bind(R.id.add_white_list_et_name)
    EditText addWhiteListEtName;
    @Bind(R.id.add_white_list_et_moblie)
    EditText addWhiteListEtMoblie;
    @Bind(R.id.add_tv_complete)
    TextView addTvComplete;

    /**
     * Set once in onCreate from the intent extra, and its id tells the request which entry to
     * update.
     */
    private WhiteListInfoBean.WhiteListBean whiteListBean;

    /**
     * The "WhiteListBean" key must match the one read in onCreate, since onCreate reads the entry
     * from that extra.
     */
    public static void actionStart(Context context, WhiteListInfoBean.WhiteListBean whiteListBean) {
        Intent intent = new Intent(context, EditWhiteActivity.class);
        intent.putExtra("WhiteListBean", whiteListBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_white);
        // Binding must come before the field reads below, or the view fields are still null.
        ButterKnife.bind(this);
        whiteListBean= (WhiteListInfoBean.WhiteListBean) getIntent().getSerializableExtra("WhiteListBean");
        // Both fields start from the entry's stored values, so an untouched form resubmits the
        // same name and mobile.
        addWhiteListEtName.setText(whiteListBean.getName());
        addWhiteListEtMoblie.setText(whiteListBean.getMobile());
        tvHeaderTitle.setText("编辑白名单");
    }

    @OnClick({R.id.back, R.id.add_tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_tv_complete:
                String name = addWhiteListEtName.getText().toString();
                String mobile = addWhiteListEtMoblie.getText().toString();
                // The name is checked first, so when both are empty only the name prompt appears
                // and no request is sent.
                if (name.isEmpty()) {
                    ToastUtil.showShortTip("请输入客户姓名");
                    return;
                } else if (mobile.isEmpty()) {
                    ToastUtil.showShortTip("请输入客户手机号码");
                    return;
                }
                // The id is concatenated with an empty string to pass it as a String, for example
                // 42 becomes "42".
                RequestData.apiWhiteCreateandupdate(whiteListBean.getId() + "", name, mobile, new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean isSuccess, String data) {
                        Log.e("shmshmshm", "response = " + data);
                        // On failure the response data itself is the toast text, and the screen
                        // stays open so the user can retry.
                        if (isSuccess) {
                            ToastUtil.showShortTip("编辑成功");
                            finish();
                        } else {
                            ToastUtil.showShortTip(data);
                        }
                    }
                });
                break;
        }
    }


}
