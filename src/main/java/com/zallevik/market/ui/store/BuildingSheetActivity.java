/*
 * Builds and submits an order from a list of goods specs passed in the launching Intent. onCreate
 * reads the list and the isOld flag, and initView wires the tabs, check boxes and logistics-fee
 * field before computing the goods total. onViewClicked validates the form and submits it through
 * RequestData. The listeners update totalAmount, logisticsAmount, payWay, logisticsType and bean,
 * and the commit step reads them. Area selection is a round trip in which AreaActivity's result is
 * stored in bean; a successful submit opens the QR code screen, sets a result and finishes.
 */
package com.zallevik.market.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.BuildingSheetAdapter;
import com.zallevik.market.bean.AddressBean;
import com.zallevik.market.bean.ApiGoodsDetailBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.me.AreaActivity;
import com.zallevik.market.ui.order.OrderQrCodeActivity;
import com.zallevik.market.utils.AppContent;
import com.zallevik.market.utils.MoneyUtil;
import com.zallevik.market.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuildingSheetActivity extends BaseActivity {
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
    ListView buildingSheetLvList;
    @Bind(R.id.building_sheet_cb_tp)
    CheckBox buildingSheetCbTp;
    @Bind(R.id.building_sheet_cb_custom)
    CheckBox buildingSheetCbCustom;
    @Bind(R.id.building_sheet_tab)
    TabLayout buildingSheetTab;
    @Bind(R.id.building_sheet_tv_amount)
    TextView buildingSheetTvAmount;
    @Bind(R.id.building_sheet_tv_discount)
    EditText buildingSheetTvDiscount;
    @Bind(R.id.building_sheet_tv_commit)
    TextView buildingSheetTvCommit;
    @Bind(R.id.order_et_name)
    EditText orderEtName;
    @Bind(R.id.order_et_phone)
    EditText orderEtPhone;
    @Bind(R.id.order_et_city)
    TextView orderEtCity;
    @Bind(R.id.order_et_address)
    EditText orderEtAddress;
    @Bind(R.id.order_ll_address)
    LinearLayout orderLlAddress;
    @Bind(R.id.building_sheet_tv_logistics_amount)
    EditText buildingSheetTvLogisticsAmount;
    @Bind(R.id.building_sheet_tv_order_amount)
    TextView buildingSheetTvOrderAmount;
    @Bind(R.id.building_sheet_et_remark)
    EditText buildingSheetEtRemark;
    /**
     * Tab titles, filled in onCreate before initView turns each entry into a tab in order, so
     * index 0 is the first title.
     */
    private List<String> mTitles = new ArrayList<>();

    /**
     * Goods specs from the "SalesList" extra, shared by the adapter, the total computation and the
     * submit request. It must be non-null, since getTotalAmount calls size() on it.
     */
    private List<ApiGoodsDetailBean.GoodsSpecListBean> salesList;
    private BuildingSheetAdapter buildingSheetAdapter;

    /**
     * Sum of num times unit price over salesList, excluding the logistics fee; built up by
     * getTotalAmount.
     */
    private double totalAmount;
    /**
     * Last parsed value of the logistics-fee field, or 0 whenever its text does not parse.
     */
    private double logisticsAmount;

    /**
     * Payment mode sent with the order: "1" while the first tab is selected, "2" for any other
     * tab.
     */
    private String payWay = "1";
    /**
     * "1" after buildingSheetCbTp is chosen (address shown and required) and "2" after
     * buildingSheetCbCustom is chosen (address hidden). It starts at "2".
     */
    private String logisticsType = "2";
    /**
     * Chooses the unit price in getTotalAmount (getSalePrice when true, getPrice when false), and
     * is also passed to the adapter and the request.
     */
    private boolean isOld;
    /**
     * Chosen area. It starts as a freshly constructed ContentBean until onActivityResult replaces
     * it, and its ids and names are sent with the order whether or not an area was picked.
     */
    private AddressBean.ContentBean bean = new AddressBean.ContentBean();
    /**
     * Request code for the AreaActivity round trip, matched in onActivityResult.
     */
    private static final int REQUESTCODE = 1;
    private String remark="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_sheet);
        // Must precede every use of a bound field, since initView reads those fields.
        ButterKnife.bind(this);
        mTitles.add("全款");
        mTitles.add("赊账");
        tvHeaderTitle.setText("建单详情");
        isOld = getIntent().getBooleanExtra("isOld", false);
        // Unchecked cast of the list that actionStart stored under "SalesList".
        salesList = (List<ApiGoodsDetailBean.GoodsSpecListBean>) getIntent().getSerializableExtra("SalesList");
        Log.e("shmshmshm", "salesList = " + JSON.toJSONString(salesList));
        initView();
    }

    /**
     * Launch helper that writes the two extras onCreate reads; the caller receives this activity's
     * result under request code 2. The cast to Serializable fails at runtime unless the given
     * list's class implements Serializable, as ArrayList does.
     */
    public static void actionStart(Activity activity, List<ApiGoodsDetailBean.GoodsSpecListBean> salesList, boolean isOld) {
        Intent intent = new Intent(activity, BuildingSheetActivity.class);
        intent.putExtra("SalesList", (Serializable) salesList);
        intent.putExtra("isOld", isOld);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Registers the tab, fee and check-box listeners and the adapter, then computes the goods
     * total last, while logisticsAmount is still its initial 0.
     */
    private void initView() {

        for (String s : mTitles) {
            buildingSheetTab.addTab(buildingSheetTab.newTab().setText(s));
        }

        // Clearing the fee on focus also fires onTextChanged with an empty string, which resets
        // logisticsAmount to 0 and the totals to the goods total alone.
        buildingSheetTvLogisticsAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    buildingSheetTvLogisticsAmount.setText("");
                }
            }
        });

        buildingSheetTvLogisticsAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the order amount and rewrites the discount field on every change,
                // overwriting any discount already typed. For example, with totalAmount 100,
                // typing "15" passes through "1" (101) and then "15" (115).
                try {
                    logisticsAmount = Double.valueOf(s.toString());
                    buildingSheetTvOrderAmount.setText("¥" + MoneyUtil.doubleToString(totalAmount + logisticsAmount));
                    buildingSheetTvDiscount.setText(MoneyUtil.doubleToString(totalAmount + logisticsAmount));
                } catch (Exception e) {
                    logisticsAmount = 0;
                    buildingSheetTvOrderAmount.setText("¥" + MoneyUtil.doubleToString(totalAmount + logisticsAmount));
                    buildingSheetTvDiscount.setText(MoneyUtil.doubleToString(totalAmount + logisticsAmount));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        buildingSheetTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

        buildingSheetAdapter = new BuildingSheetAdapter(context, salesList, isOld);
        buildingSheetLvList.setAdapter(buildingSheetAdapter);
        buildingSheetAdapter.notifyDataSetInvalidated();
        // The two check boxes behave as a radio pair. A click that unchecks the current choice is
        // undone by re-checking it, so the clicked box never ends up unchecked. Selecting a box
        // unchecks the other and sets logisticsType and the address block's visibility.
        buildingSheetCbTp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buildingSheetCbTp.isChecked()) {
                    logisticsType = "1";
                    buildingSheetCbCustom.setChecked(false);
                    orderLlAddress.setVisibility(View.VISIBLE);
                } else {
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
                    orderLlAddress.setVisibility(View.GONE);
                } else {
                    buildingSheetCbCustom.setChecked(true);
                }
            }
        });

        getTotalAmount();

    }

    /**
     * Adds num times unit price for each spec onto totalAmount rather than resetting it, so it
     * must run only once. For example, specs of num 2 at 10 and num 1 at 5 give 25. It then shows
     * the total and seeds the order amount and the discount field with total plus fee.
     */
    private void getTotalAmount() {
        for (int i = 0; i < salesList.size(); i++) {
            if (isOld) {
                totalAmount += salesList.get(i).getNum() * salesList.get(i).getSalePrice();
            } else {
                totalAmount += salesList.get(i).getNum() * salesList.get(i).getPrice();

            }
        }
        buildingSheetTvAmount.setText("¥" + MoneyUtil.doubleToString(totalAmount));
        buildingSheetTvOrderAmount.setText("¥" + MoneyUtil.doubleToString(totalAmount + logisticsAmount));
        buildingSheetTvDiscount.setText(MoneyUtil.doubleToString(totalAmount + logisticsAmount));
    }

    /**
     * Single click handler for the three views bound with click listeners, dispatched by view id.
     */
    @OnClick({R.id.back, R.id.building_sheet_tv_commit, R.id.order_et_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.order_et_city:
                // The chosen area comes back through onActivityResult under REQUESTCODE.
                startActivityForResult(new Intent(BuildingSheetActivity.this, AreaActivity.class), REQUESTCODE);
                break;

            case R.id.building_sheet_tv_commit:
                // The discount field holds the settlement amount. When it is empty, parses to 0 or
                // does not parse, the amount falls back to total plus fee. The double addition
                // runs before the string concatenation, so 100.0 and 15.0 give "115.0".
                String disCount = buildingSheetTvDiscount.getText().toString();

                if (disCount.isEmpty()) {
                    disCount = totalAmount + logisticsAmount + "";
                } else {
                    try {
                        if (Double.valueOf(disCount) == 0) {
                            disCount = totalAmount + logisticsAmount + "";
                        }
                    } catch (Exception e) {
                        disCount = totalAmount + logisticsAmount + "";
                    }
                }

                String receiverName = orderEtName.getText().toString();
                String receiverContactsPhone = orderEtPhone.getText().toString();
                String receiverAddress = orderEtAddress.getText().toString();
                // Recipient name, phone and street address are checked only for logisticsType "1".
                // Each empty field shows a tip and returns before any request is sent.
                if (logisticsType.equals("1")) {
                    if (receiverName.isEmpty()) {
                        ToastUtil.showShortTip("请输入收件人姓名");
                        return;
                    }
                    if (receiverContactsPhone.isEmpty()) {
                        ToastUtil.showShortTip("请输入收件人联系方式");
                        return;
                    }
                    if (receiverAddress.isEmpty()) {
                        ToastUtil.showShortTip("请输入收件人地址");
                        return;
                    }
                }
                remark = buildingSheetEtRemark.getText().toString();
                Log.e("shmshmshm", "settlementAmount = " + disCount);
                Log.e("shmshmshm", "totalAmount = " + (totalAmount + logisticsAmount));
                // Sends the settlement string, the goods total without the fee, the fee as its own
                // string and the area fields from bean. On success the callback reads the "qrcode"
                // key from the response, opens OrderQrCodeActivity with it and returns
                // ACTIVITY_RESULT_INTENT_RESULT to the caller before finishing. On failure it
                // shows the response text as a tip.
                RequestData.apiGoodorderSellercreate(disCount,totalAmount+"", "2", payWay, logisticsType, salesList,
                        isOld, bean.getProvinceId(), bean.getCityId(), bean.getCountyId(), bean.getProvinceName(),
                        bean.getCityName(), bean.getCountyName(), receiverAddress, receiverContactsPhone, receiverName, remark, logisticsAmount + "",
                        new NetWorkCallBack() {
                            @Override
                            public void onResponse(boolean isSuccess, String response) {
                                Log.e("shmshmshm", "response = " + response);
                                if (isSuccess) {
                                    ToastUtil.showShortTip("创建成功");
                                    JSONObject object = JSON.parseObject(response);
                                    OrderQrCodeActivity.actionStart(context, object.getString("qrcode"));
                                    Intent intent = new Intent();
                                    setResult(AppContent.ACTIVITY_RESULT_INTENT_RESULT, intent);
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
        if (resultCode == AppContent.ACTIVITY_RESULT_INTENT_RESULT && requestCode == REQUESTCODE) {
            bean = (AddressBean.ContentBean) data.getSerializableExtra("area");
            orderEtCity.setText(bean.getProvinceName() + "  " + bean.getCityName() + "  " + bean.getCountyName());
        }
    }
}
