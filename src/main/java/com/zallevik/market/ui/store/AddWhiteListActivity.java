/*
 * Collects a customer name and mobile number and submits them as a new whitelist entry. onCreate
 * binds the views and sets the header title. The click handler either closes the screen, or
 * validates the two fields and sends them through RequestData, closing only once the response
 * reports success. actionStart gives a static way to launch the screen from any Context.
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
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;

public class AddWhiteListActivity extends BaseActivity {

    /**
     * Package-private so the binder in the same package can assign them.
     */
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
     * Needs only a Context; no extras are passed, so the form always opens empty.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AddWhiteListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_white_list);
        ButterKnife.bind(this);
        // Runs after bind, which has already assigned tvHeaderTitle.
        tvHeaderTitle.setText("添加白名单");
    }

    @OnClick({R.id.back, R.id.add_tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_tv_complete:
                // The text is read as-is, so a name made only of spaces passes the empty check.
                String name = addWhiteListEtName.getText().toString();
                String mobile = addWhiteListEtMoblie.getText().toString();
                if (name.isEmpty()) {
                    ToastUtil.showShortTip("请输入客户姓名");
                } else if (mobile.isEmpty()) {
                    ToastUtil.showShortTip("请输入客户手机号码");
                } else {
                    // The first argument is null. The callback runs later, and the activity
                    // finishes only in the success branch, so on failure the user keeps the typed
                    // values and can retry.
                    RequestData.apiWhiteCreateandupdate(null, name, mobile, new NetWorkCallBack() {
                        @Override
                        public void onResponse(boolean success, String json) {
                            Log.e("shmshmshm", "response = " + json);
                            if (success) {
                                ToastUtil.showShortTip("添加成功");
                                AddWhiteListActivity.this.finish();
                            } else {
                                // On failure the response body itself is shown as the tip text.
                                ToastUtil.showShortTip(json);
                            }
                        }
                    });
                }
                break;
        }
    }


}
