/*
 * Shows a form for binding an e-shop account, with name and number inputs and a spinner of
 * identity document types. Other screens open it through actionStart. Clicks on back and on the
 * bind button are routed to onViewClicked and told apart by view id.
 */
package com.zallevik.market.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;

import java.util.ArrayList;
import java.util.List;

public class BindEPayActivity extends BaseActivity {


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
    @Bind(R.id.bind_epay_et_name)
    EditText bindEpayEtName;
    @Bind(R.id.bind_epay_sp_type)
    Spinner bindEpaySpType;
    @Bind(R.id.bind_epay_et_number)
    EditText bindEpayEtNumber;
    @Bind(R.id.bind_epay_tv_bind)
    TextView bindEpayTvBind;


    /**
     * Starts the screen without any extras, so onCreate needs no input from the caller.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, BindEPayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_epay);
        ButterKnife.bind(this);
        tvHeaderTitle.setText("绑定e商");
        // 准备证件类型数据
        List<String> objects = new ArrayList<>();
        objects.add("身份证");
        objects.add("护照");
        objects.add("军官证");
        objects.add("其他");
        // spinner_item lays out the closed spinner, and spinner_dropdown_item, set next, lays out
        // each row of the open list.
        ArrayAdapter arrayAdapter = new ArrayAdapter(context,R.layout.spinner_item,objects);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        bindEpaySpType.setAdapter(arrayAdapter);

    }



    /**
     * These ids must match the ones the binder wires to this method; a view id missing from this
     * list would not reach it.
     */
    @OnClick({R.id.back, R.id.bind_epay_tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:

                break;
            case R.id.bind_epay_tv_bind:

                break;
        }
    }
}
