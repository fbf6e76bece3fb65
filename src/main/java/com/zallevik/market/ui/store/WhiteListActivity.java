/*
 * Lists the store's whitelist entries and opens screens to add or edit them. onCreate binds the
 * views, styles the header's right button as an add button and attaches an adapter over the shared
 * whiteList. onResume refetches the list each time the screen comes back into view, so changes
 * made in the add or edit screens show on return. A successful response replaces the list contents
 * in place and notifies the adapter.
 */
package com.zallevik.market.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.WhiteListAdapter;
import com.zallevik.market.bean.WhiteListInfoBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;

import java.util.ArrayList;
import java.util.List;

public class WhiteListActivity extends BaseActivity {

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
    @Bind(R.id.white_list_lv)
    ListView whiteListLv;
    /**
     * The adapter receives this same list instance, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<WhiteListInfoBean.WhiteListBean> whiteList = new ArrayList<>();
    private WhiteListAdapter whiteListAdapter;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, WhiteListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_list);
        ButterKnife.bind(this);
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setBackgroundResource(R.drawable.shape_button_add_white);
        tvRightTitle.setText("添加");
        // setPadding takes raw pixels, so the button's size differs between screen densities.
        tvRightTitle.setPadding(25, 8, 25, 8);
        tvHeaderTitle.setText("白名单");
        initView();
    }

    private void initView() {
        whiteListAdapter = new WhiteListAdapter(context, whiteList);
        whiteListLv.setAdapter(whiteListAdapter);
        whiteListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into whiteList, which lines up with the rows because
                // the adapter shows this same list.
                EditWhiteActivity.actionStart(context, whiteList.get(position));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        RequestData.apiWhiteList(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuc, String data) {
                Log.e("shmshmshm", "response = " + data);
                if (isSuc) {
                    WhiteListInfoBean whiteListInfoBean = JSON.parseObject(data, WhiteListInfoBean.class);
                    // Clearing and refilling keeps the same list object; a failed response leaves
                    // the old rows shown.
                    whiteList.clear();
                    whiteList.addAll(whiteListInfoBean.getWhiteList());
                    whiteListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right_title:
                // The added entry appears when this screen resumes and refetches.
                AddWhiteListActivity.actionStart(context);
                break;
        }
    }
}
