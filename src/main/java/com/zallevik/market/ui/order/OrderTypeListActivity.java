/*
 * Shows the seller's order overview as six rows, each with a red count badge, and each row opens
 * OrderListActivity for one status. actionStart opens the screen without extras. onCreate inflates
 * and binds the layout and sets the title, and onResume calls initData every time the screen comes
 * to the front, so the badges refresh after the user returns from an order list. initData fetches
 * the counts with RequestData.apiGoodorderSelleramount, parses the JSON into
 * GoodorderSelleramountBean and shows or hides each badge. onViewClicked maps each tapped row to a
 * status string.
 */
package com.zallevik.market.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.bean.GoodorderSelleramountBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;

/**
 * 订单管理列表（ps：注意传参）
 */
public class OrderTypeListActivity extends BaseActivity {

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
    @Bind(R.id.mine_tv_daiqueren_red)
    TextView mineTvDaiquerenRed;
    @Bind(R.id.order_list_ll_daiqueren)
    LinearLayout orderListLlDaiqueren;
    @Bind(R.id.mine_tv_daishoukuan_red)
    TextView mineTvDaishoukuanRed;
    @Bind(R.id.order_list_ll_daishoukuan)
    LinearLayout orderListLlDaishoukuan;
    @Bind(R.id.mine_tv_daifahuo_red)
    TextView mineTvDaifahuoRed;
    @Bind(R.id.order_list_ll_daifahuo)
    LinearLayout orderListLlDaifahuo;
    @Bind(R.id.mine_tv_daishouhuo_red)
    TextView mineTvDaishouhuoRed;
    @Bind(R.id.order_list_ll_daishouhuo)
    LinearLayout orderListLlDaishouhuo;
    @Bind(R.id.mine_tv_yiwancheng_red)
    TextView mineTvYiwanchengRed;
    @Bind(R.id.order_list_ll_yiwancheng)
    LinearLayout orderListLlYiwancheng;
    @Bind(R.id.mine_tv_yiquxiao_red)
    TextView mineTvYiquxiaoRed;
    @Bind(R.id.order_list_ll_yiquxiao0)
    LinearLayout orderListLlYiquxiao0;

    /**
     * No extras are added here, unlike OrderListActivity.actionStart, which takes the status
     * string chosen in onViewClicked.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, OrderTypeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_type_list);
        ButterKnife.bind(this);
        tvHeaderTitle.setText("订单列表");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate on the first start, so the first fetch happens here
        // too; onCreate makes no separate call.
        initData();
    }

    private void initData() {
        RequestData.apiGoodorderSelleramount(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String response) {
                Log.e("shmshmshm","response = "+response);
                // When success is false the callback does nothing, so the badges keep their layout
                // defaults or the values from the last successful fetch.
                if (success){
                    GoodorderSelleramountBean goodorderSelleramountBean =
                            JSON.parseObject(response,GoodorderSelleramountBean.class);
                    // Each of the six blocks follows one rule. A count of 0 hides its badge with
                    // GONE, which also frees its space; any other count shows the badge with the
                    // number as its text. For example, getUnconfirmed() returning 3 makes
                    // mineTvDaiquerenRed visible with the text "3". The +"" turns the count into a
                    // String, so setText takes it as text rather than as a resource id.
                    if (goodorderSelleramountBean.getAmount().getUnconfirmed() == 0){
                        mineTvDaiquerenRed.setVisibility(View.GONE);
                    }else {
                        mineTvDaiquerenRed.setVisibility(View.VISIBLE);
                        mineTvDaiquerenRed.setText(goodorderSelleramountBean.getAmount().getUnconfirmed()+"");
                    }
                    // The same rule pairs the unpaid count with the daishoukuan badge, and the
                    // next four blocks pair delivery, receive, finish and cancel with their own
                    // badges.
                    if (goodorderSelleramountBean.getAmount().getUnpaid() == 0){
                        mineTvDaishoukuanRed.setVisibility(View.GONE);
                    }else {
                        mineTvDaishoukuanRed.setVisibility(View.VISIBLE);
                        mineTvDaishoukuanRed.setText(goodorderSelleramountBean.getAmount().getUnpaid()+"");
                    }
                    if (goodorderSelleramountBean.getAmount().getDelivery() == 0){
                        mineTvDaifahuoRed.setVisibility(View.GONE);
                    }else {
                        mineTvDaifahuoRed.setVisibility(View.VISIBLE);
                        mineTvDaifahuoRed.setText(goodorderSelleramountBean.getAmount().getDelivery()+"");
                    }
                    if (goodorderSelleramountBean.getAmount().getReceive() == 0){
                        mineTvDaishouhuoRed.setVisibility(View.GONE);
                    }else {
                        mineTvDaishouhuoRed.setVisibility(View.VISIBLE);
                        mineTvDaishouhuoRed.setText(goodorderSelleramountBean.getAmount().getReceive()+"");
                    }
                    if (goodorderSelleramountBean.getAmount().getFinish() == 0){
                        mineTvYiwanchengRed.setVisibility(View.GONE);
                    }else {
                        mineTvYiwanchengRed.setVisibility(View.VISIBLE);
                        mineTvYiwanchengRed.setText(goodorderSelleramountBean.getAmount().getFinish()+"");
                    }
                    if (goodorderSelleramountBean.getAmount().getCancel() == 0){
                        mineTvYiquxiaoRed.setVisibility(View.GONE);
                    }else {
                        mineTvYiquxiaoRed.setVisibility(View.VISIBLE);
                        mineTvYiquxiaoRed.setText(goodorderSelleramountBean.getAmount().getCancel()+"");
                    }
                }
            }
        });
    }

    /**
     * Each row id in this list is wired by the ViewBinder to call this method. back finishes the
     * activity, and each row starts OrderListActivity with a fixed status string; for example,
     * tapping order_list_ll_daifahuo passes "3". An id in the list that has no case here is
     * ignored by the switch.
     */
    @OnClick({R.id.back, R.id.order_list_ll_daiqueren, R.id.order_list_ll_daishoukuan,
            R.id.order_list_ll_daifahuo, R.id.order_list_ll_daishouhuo,
            R.id.order_list_ll_yiwancheng, R.id.order_list_ll_yiquxiao0})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order_list_ll_daiqueren:
                OrderListActivity.actionStart(context,"1");
                break;
            case R.id.order_list_ll_daishoukuan:
                OrderListActivity.actionStart(context,"2");
                break;
            case R.id.order_list_ll_daifahuo:
                OrderListActivity.actionStart(context,"3");
                break;
            case R.id.order_list_ll_daishouhuo:
                // This fourth row passes "6", while the fifth and sixth rows pass "4" and "5", so
                // the codes do not follow row order.
                OrderListActivity.actionStart(context,"6");
                break;
            case R.id.order_list_ll_yiwancheng:
                OrderListActivity.actionStart(context,"4");
                break;
            case R.id.order_list_ll_yiquxiao0:
                OrderListActivity.actionStart(context,"5");
                break;
        }
    }
}
