/*
 * Lists the dealer entries fetched by apiMerchantinfoList and shows epay_tv when there are none.
 * The adapter is created over dataList in onCreate. The request runs in onResume and again
 * whenever a MessageEvent with the message "E_PAY_REFRASH" arrives on the main thread. Each
 * successful reply replaces dataList's contents and refreshes the adapter, while a failure shows
 * msg as a toast. Because onCreate runs before onResume, the adapter exists before the first
 * request.
 */
package com.zallevik.market.ui.me;

import android.content.Context;
import android.content.Intent;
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
import com.zallevik.market.adapter.EPayAdapter;
import com.zallevik.market.bean.EPayListBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.MessageEvent;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EPayListActivity extends BaseActivity {

    @Bind(R.id.epay_list)
    NoScrollListView epayList;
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
    @Bind(R.id.epay_tv)
    TextView epayTv;


    /**
     * Starts the screen without extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, EPayListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epay_list);
        ButterKnife.bind(this);
        tvHeaderTitle.setText("e收款绑定");
        // No request is made here; onResume, which always follows onCreate, does the first load.
        initView();
    }

    /**
     * Delivered on the main thread, so getData starts from the UI thread. Only the exact string
     * "E_PAY_REFRASH" triggers a reload, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("E_PAY_REFRASH")) {
            getData();
        }
    }


    private EPayAdapter ePayAdapter;
    /**
     * Filled in place by getData and never reassigned in this class, so it remains the list behind
     * the adapter that gets notified.
     */
    private List<EPayListBean.DealersBean> dataList = new ArrayList<>();

    private void initView() {
        ePayAdapter = new EPayAdapter(context, dataList);
        epayList.setAdapter(ePayAdapter);
    }

    private void getData() {
        RequestData.apiMerchantinfoList(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String msg) {
                Log.e("shmshmshm", "response = " + msg);
                if (isSuccess) {
                    // fastjson maps the reply body onto EPayListBean, and getDealers supplies the
                    // rows.
                    EPayListBean ePayListBean = JSON.parseObject(msg, EPayListBean.class);
                    dataList.clear();
                    dataList.addAll(ePayListBean.getDealers());
                    ePayAdapter.notifyDataSetChanged();
                    // The empty-state text shows only when the reply has zero dealers; otherwise
                    // GONE also frees its layout space.
                    if (dataList.size() == 0) {
                        epayTv.setVisibility(View.VISIBLE);
                    } else {
                        epayTv.setVisibility(View.GONE);
                    }
                } else {
                    // On failure the current rows are kept, since dataList is only changed on
                    // success.
                    ToastUtil.showShortTip(msg);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, so changes made on other
        // screens show up here.
        getData();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only R.id.back is bound to this method, so the switch has a single case, and any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
