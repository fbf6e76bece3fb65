/*
 * Shows the approval status of one finance record and lets the user dial fixed service numbers.
 * actionStart puts the record id in the intent; onCreate binds the views, sets the header title,
 * reads that id and calls initDate. initDate requests the record and maps its status code to a
 * label in detailTvStatus. Each phone icon tap goes through onViewClicked to call, which opens the
 * dialer.
 */
package com.zallevik.market.ui.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.bean.LoanDetailBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;

/**
 * description：便民服务
 */
public class LoanDetailActivity extends BaseActivity {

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
    @Bind(R.id.detail_tv_content)
    TextView detailTvContent;
    @Bind(R.id.detail_tv_status)
    TextView detailTvStatus;
    @Bind(R.id.detail_tv_name)
    TextView detailTvName;
    @Bind(R.id.detail_tv_phone)
    TextView detailTvPhone;
    @Bind(R.id.lona_iv_phone)
    ImageView lonaIvPhone;
    @Bind(R.id.lona_iv_phone_two)
    ImageView lonaIvPhoneTwo;
    @Bind(R.id.lona_iv_phone_three)
    ImageView lonaIvPhoneThree;
    @Bind(R.id.lona_iv_phone_four)
    ImageView lonaIvPhoneFour;
    @Bind(R.id.lona_iv_phone_five)
    ImageView lonaIvPhoneFive;
    /**
     * Record id from the intent; it is null if the activity was started without the id extra.
     */
    private String id;

    //暴露一个接口用来在其他的Activity或者Fragment中用于跳转
    public static void actionStart(Context context, String id) {
        // The extra key id must match the key onCreate reads.
        Intent intent = new Intent(context, LoanDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_detail);
        ButterKnife.bind(this);
        setHeadTitle("便民服务");
        id = getIntent().getStringExtra("id");
        // The record is requested once per onCreate, and the view is not refreshed afterwards.
        initDate();
    }

    private void initDate() {
        // The result is JSON text and is parsed only when success is true.
        RequestData.apiFinanceDetail(id,new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String result) {
                Log.e("shmshmshm","response = "+result);
                if (success){
                    LoanDetailBean loanDetailBean = JSON.parseObject(result, LoanDetailBean.class);
                    // Status codes map 0 to awaiting approval, 1 to approved and 2 to not
                    // approved; any other value leaves detailTvStatus with its layout text.
                    if (loanDetailBean.getFinance().getStatus()==0){
                        detailTvStatus.setText("待审核");
                    }else if (loanDetailBean.getFinance().getStatus()==1){
                        detailTvStatus.setText("审核通过");
                    }else if (loanDetailBean.getFinance().getStatus()==2){
                        detailTvStatus.setText("审核不通过");
                    }
                }
            }
        });
    }
    //点击事件
    @OnClick({R.id.lona_iv_phone, R.id.lona_iv_phone_two, R.id.lona_iv_phone_three, R.id.lona_iv_phone_four, R.id.lona_iv_phone_five})
    public void onViewClicked(View view) {
        // Each icon is tied to one fixed number, and the view id alone decides which number is
        // dialed.
        switch (view.getId()) {
            case R.id.lona_iv_phone:
                call("13800000001");
                break;
            case R.id.lona_iv_phone_two:
                call("13800000002");
                break;
            case R.id.lona_iv_phone_three:
                call("0510-80000001");
                break;
            case R.id.lona_iv_phone_four:
                call("13800000003");
                break;
            case R.id.lona_iv_phone_five:
                call("0510-80000002");
                break;
        }
    }
    //拨打电话
    private void call(String phone){
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // the user still confirms it and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is prefixed with the tel: scheme so the dialer receives it as a phone URI.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
