/*
 * Shows a checkout screen for a set of cart items from one store and submits them as an order. The
 * caller passes the store id and the chosen items; onCreate reads them, fills the goods list, sums
 * the total and pre-fills a delivery address from the shared address list. Tab and checkbox
 * listeners record the payment way and logistics type in fields, and the commit click reads those
 * fields, the address and the remark to send the create-order request. Picking an address
 * elsewhere returns through onActivityResult, which replaces the current address used by the next
 * commit.
 */
package com.zallevik.market.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dieshiqiao.library.weight.NoScrollListView;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.PlaceOrderGoodsListAdapter;
import com.zallevik.market.bean.AddressBean;
import com.zallevik.market.bean.ShoppingCarListBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.me.ShippingAddressActivity;
import com.zallevik.market.utils.AppContent;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MoneyUtil;
import com.zallevik.market.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建订单的页面
 */
public class PlaceAnOrderActivity extends BaseActivity {

    /**
     * Each annotated field is filled by the view binder when bind runs in onCreate and stays null
     * before that.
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
    @Bind(R.id.building_sheet_lv_list)
    NoScrollListView buildingSheetLvList;
    @Bind(R.id.building_sheet_cb_tp)
    CheckBox buildingSheetCbTp;
    @Bind(R.id.building_sheet_rl_add_address)
    RelativeLayout buildingSheetRlAddAddress;
    @Bind(R.id.building_sheet_cb_custom)
    CheckBox buildingSheetCbCustom;
    @Bind(R.id.building_sheet_tab)
    TabLayout buildingSheetTab;
    @Bind(R.id.building_sheet_tv_amount)
    TextView buildingSheetTvAmount;
    @Bind(R.id.building_sheet_tv_commit)
    TextView buildingSheetTvCommit;
    @Bind(R.id.order_tv_name)
    TextView orderTvName;
    @Bind(R.id.order_tv_phone)
    TextView orderTvPhone;
    @Bind(R.id.order_tv_address)
    TextView orderTvAddress;
    @Bind(R.id.order_ll_address)
    LinearLayout orderLlAddress;
    @Bind(R.id.place_order_et_remark)
    EditText placeOrderEtRemark;
    private String storeId;
    /**
     * Cart items passed in by the caller; the adapter, the total and the submitted id list all
     * read this same list.
     */
    private List<ShoppingCarListBean.ContentBean.RowsBean.CartGoodsVOSBean> checkList;
    /**
     * Current delivery address; null means none has been chosen, which blocks committing while
     * logistics type is "1".
     */
    private AddressBean.ContentBean areaBean;
    private List<String> mTitles = new ArrayList<>();
    /**
     * Starts as "1" to match the first tab, which the tab bar selects as it is added, before the
     * listener below is attached.
     */
    private String payWay = "1";
    private PlaceOrderGoodsListAdapter placeOrderGoodsListAdapter;
    /**
     * Accumulated by getTotalAmount from zero; it is summed once in onCreate and never reset.
     */
    private double totalAmount;
    //物流方式 1:需要收货地址    2:不需要收货地址
    private String logisticsType = "1";
    private String remark;

    public static void actionStart(Context context, String storeId, List<ShoppingCarListBean.ContentBean.RowsBean.CartGoodsVOSBean> list) {
        Intent intent = new Intent(context, PlaceAnOrderActivity.class);
        // The list must be serializable at runtime for the extra to be stored; the two keys must
        // match the ones read in onCreate.
        intent.putExtra("checkList", (Serializable) list);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_an_order);
        // Must follow setContentView so the views exist, and precede every use of the bound fields
        // below.
        ButterKnife.bind(this);
        tvHeaderTitle.setText("创建订单");

        storeId = getIntent().getStringExtra("storeId");
        checkList = (List<ShoppingCarListBean.ContentBean.RowsBean.CartGoodsVOSBean>) getIntent().getSerializableExtra("checkList");
        initView();

        getArea();
        // With no saved addresses the labels keep their layout text and the user must pick one
        // before committing with logistics type "1".
        if (areaBean != null) {
            orderTvName.setText("姓名：" + areaBean.getConsigneeName());
            orderTvPhone.setText("电话：" + areaBean.getPhoneNumber());
            orderTvAddress.setText("地址：" + areaBean.getProvinceName() + " " + areaBean.getCityName() + " " + areaBean.getCountyName() + " " + areaBean.getDetailAddress());
        }
    }

    private void getArea() {

        // The size check keeps the fallback get(0) below from running on an empty list.
        if (MemberUtil.areaList.size() > 0) {
            for (int i = 0; i < MemberUtil.areaList.size(); i++) {
                // The first entry flagged as default wins; if none is flagged, the first entry is
                // used. For example, flags [0, 1, 1] pick index 1, and [0, 0] pick index 0.
                if (MemberUtil.areaList.get(i).getIsDefaultAddress() == 1) {
                    areaBean = MemberUtil.areaList.get(i);
                    return;
                }
            }

            areaBean = MemberUtil.areaList.get(0);
        }
    }

    private void initView() {
        mTitles.add("全款");
        mTitles.add("赊账");

        for (String mTitle : mTitles) {
            buildingSheetTab.addTab(buildingSheetTab.newTab().setText(mTitle));
        }

        buildingSheetTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is full payment and maps to "1"; any other tab maps to "2".
                if (tab.getPosition() == 0) {
                    payWay = "1";
                } else {
                    payWay = "2";
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        placeOrderGoodsListAdapter = new PlaceOrderGoodsListAdapter(context, checkList);
        buildingSheetLvList.setAdapter(placeOrderGoodsListAdapter);
        placeOrderGoodsListAdapter.notifyDataSetInvalidated();

        // The two checkboxes behave as a pair of exclusive options: checking one unchecks the
        // other and records the logistics type.
        buildingSheetCbTp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buildingSheetCbTp.isChecked()) {
                    logisticsType = "1";
                    buildingSheetCbCustom.setChecked(false);
                    orderLlAddress.setVisibility(View.VISIBLE);
                } else {
                    // A click on the already-checked box unchecks it, so it is checked again here;
                    // one option therefore stays selected at all times.
                    buildingSheetCbTp.setChecked(true);
                }
            }
        });

        buildingSheetCbCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buildingSheetCbCustom.isChecked()) {
                    logisticsType = "2";
                    buildingSheetCbTp.setChecked(false);
                    // Hiding the address block matches logistics type "2", for which commit sends
                    // no address id.
                    orderLlAddress.setVisibility(View.GONE);
                } else {
                    buildingSheetCbCustom.setChecked(true);
                }
            }
        });

        getTotalAmount();

    }

    private void getTotalAmount() {

        for (int i = 0; i < checkList.size(); i++) {
            // Each item adds quantity times unit price; for example, 2 × 10.5 plus 1 × 3 gives
            // 24.0.
            totalAmount += checkList.get(i).getNum() * checkList.get(i).getPrice();
        }
        buildingSheetTvAmount.setText("¥" + MoneyUtil.doubleToString(totalAmount));
    }

    @OnClick({R.id.back, R.id.building_sheet_rl_add_address, R.id.building_sheet_tv_commit})
    public void onViewClicked(View view) {
        // Views are told apart by id because the binder routes all three clickable views here.
        switch (view.getId()) {
            case R.id.back:
                break;
            case R.id.building_sheet_rl_add_address:
                //选择地址
                Intent intent = new Intent(PlaceAnOrderActivity.this, ShippingAddressActivity.class);
                intent.putExtra("isFromStore", true);
                // The request code is checked again in onActivityResult to recognise this
                // selection's result.
                startActivityForResult(intent, AppContent.CLASS_GOODS_INTENT_RESULT);
                break;
            case R.id.building_sheet_tv_commit:
                //提交订单
                if (logisticsType.equals("1")) {
                    // An address is required only for logistics type "1"; type "2" skips the
                    // check.
                    if (areaBean == null) {
                        ToastUtil.showShortTip("请选择收货地址");
                        return;
                    }
                }

                List<String> goodIds = new ArrayList<>();
                for (ShoppingCarListBean.ContentBean.RowsBean.CartGoodsVOSBean cartGoodsVOSBean : checkList) {
                    // Each cart item id is sent as a string.
                    goodIds.add(cartGoodsVOSBean.getId() + "");
                }
                remark = placeOrderEtRemark.getText().toString();

                // For type "2" an empty address id is sent, which also keeps areaBean from being
                // read when it may still be null.
                RequestData.apiGoodorderBuyercreate(goodIds, logisticsType, payWay, storeId, logisticsType.equals("2") ? "" : (areaBean.getId() + ""), remark, new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean isSuccess, String response) {
                        Log.e("shmshmshm", "response = " + response);
                        // On success the screen closes; on failure the response text is shown to
                        // the user as the error message.
                        if (isSuccess) {
                            ToastUtil.showShortTip("下单成功");
                            finish();
                        } else {
                            ToastUtil.showShortTip(response);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the address screen with the expected result code is handled; any
        // other result is ignored.
        if (resultCode == AppContent.ACTIVITY_RESULT_INTENT_RESULT && requestCode == AppContent.CLASS_GOODS_INTENT_RESULT) {
            AddressBean.ContentBean bean = (AddressBean.ContentBean) data.getSerializableExtra("area");
            Log.e("shmshmshm", "bean = " + JSON.toJSONString(bean));
            orderTvName.setText("姓名：" + bean.getConsigneeName());
            orderTvPhone.setText("电话：" + bean.getPhoneNumber());
            orderTvAddress.setText("地址：" + bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getCountyName() + " " + bean.getDetailAddress());
            // Storing the returned address makes the next commit send this address's id.
            areaBean = bean;
        }


    }
}
