/*
 * Lists the member's shipping addresses. When the screen is opened with the isFromStore extra, a
 * tap on a row returns that address to the caller. onResume and the "UPDATE_SHIPPING_ADDRESS_LIST"
 * event both call loadData, which shows a loading dialog and requests the list. loadData parses
 * the reply into AddressBean and copies its content into MemberUtil.areaList and into dataList,
 * the list the adapter displays. addressLlNone is shown when the list is empty and hidden
 * otherwise. The add button opens EditAddressActivity in add mode, and the back arrow finishes.
 */
package com.zallevik.market.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.ShippingAddressAdapter;
import com.zallevik.market.bean.AddressBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.order.PlaceAnOrderActivity;
import com.zallevik.market.utils.AppContent;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MessageEvent;
import com.zallevik.market.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShippingAddressActivity extends BaseActivity {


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
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.address_ll_none)
    LinearLayout addressLlNone;
    @Bind(R.id.btn_add)
    Button btnAdd;
    @Bind(R.id.activity_shipping_address)
    LinearLayout activityShippingAddress;

    /**
     * The adapter and the row-click handler both use this list object. Loads clear and refill it
     * in place, so the row positions the user sees match its indexes.
     */
    private List<AddressBean.ContentBean> dataList = new ArrayList<>();

    private ShippingAddressAdapter adapter;

    /**
     * Read once in onCreate, before initView uses it to decide whether rows can be picked.
     */
    private boolean isFromStore = false;

    private LoadingDialog dialog;


    /**
     * Adds no isFromStore extra, so the screen opens in browse mode, where a tap on a row does
     * nothing.
     */
    public static void actionStart(Context mContext) {

        mContext.startActivity(new Intent(mContext, ShippingAddressActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        tvHeaderTitle.setText("收货地址");
        // Must come before initView, because initView reads isFromStore to decide whether to
        // install the row-click listener.
        isFromStore = getIntent().getBooleanExtra("isFromStore", false);
        initView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only this one message string triggers a reload; any other MessageEvent is ignored.
        if (event.getMessage().equals("UPDATE_SHIPPING_ADDRESS_LIST")) {
            loadData();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, for example after
        // EditAddressActivity closes, so the list shows any edits made there.
        loadData();
    }

    private void loadData() {

        // One non-cancelable dialog serves every load, so a second load before the first reply
        // leaves no dialog behind. The first reply dismisses it.
        if (dialog == null) {
            dialog = new LoadingDialog.Builder(context)
                    .setCancelable(false)
                    .create();
        }
        dialog.show();

        RequestData.apiAddressList(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String responseString) {
                // The dialog is dismissed on every reply, whether the request succeeded or failed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A failed or null reply leaves the list, the shared areaList and the empty view
                // as they were.
                if (isSuccess && responseString != null) {
                    AddressBean addressBean = JSON.parseObject(responseString, AddressBean.class);
                    if (addressBean != null) {
                        // The shared static areaList is replaced with the same content as
                        // dataList, so both hold the latest server list.
                        MemberUtil.areaList.clear();
                        MemberUtil.areaList.addAll(addressBean.getContent());
                        dataList.clear();
                        dataList.addAll(addressBean.getContent());
                        adapter.refresh(dataList);
                    }
                    // Runs even when parsing gave null, and then it reflects the earlier contents.
                    // For example, a reply whose content is empty leaves size 0, so the empty view
                    // becomes VISIBLE.
                    if (dataList.size() == 0) {
                        addressLlNone.setVisibility(View.VISIBLE);
                    } else {
                        addressLlNone.setVisibility(View.GONE);
                    }
                }

            }
        });
    }


    private void initView() {
        // Replaced before the adapter is built, so the adapter receives this very list object.
        this.dataList = new ArrayList<>();
        adapter = new ShippingAddressAdapter(this, dataList);
        listView.setAdapter(adapter);
        // Only in store mode can a tap on a row pick an address.
        if (isFromStore) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes dataList directly, because the adapter was built on the
                    // same list.
                    AddressBean.ContentBean areaBean = dataList.get(position);
                    Intent intent = new Intent(ShippingAddressActivity.this, PlaceAnOrderActivity.class);
                    // The bean is put into the intent as an extra, so ContentBean must be
                    // Serializable or Parcelable.
                    intent.putExtra("area", areaBean);
                    // The intent only carries the result back to the caller; PlaceAnOrderActivity
                    // is not started here.
                    setResult(AppContent.ACTIVITY_RESULT_INTENT_RESULT, intent);
                    finish();
                }
            });
        }
    }


    @OnClick({R.id.back, R.id.btn_add})
    public void onViewClicked(View view) {
        // Dispatches by id, because both bound views share this one handler.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_add:
                Intent intent = new Intent(ShippingAddressActivity.this, EditAddressActivity.class);
                // The true flag tells EditAddressActivity to create a new address rather than edit
                // an existing one.
                intent.putExtra("isAddAddress",true);
                startActivity(intent);
                break;
        }
    }

}
