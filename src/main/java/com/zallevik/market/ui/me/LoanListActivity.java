/*
 * Shows a list of finance entries fetched from the server and opens a detail screen when one is
 * tapped. onCreate sets the layout and binds views, then initView attaches a LoanListAdapter built
 * over dataList before initData sends the request. The response callback refills dataList in place
 * and notifies the adapter, so the adapter and the click handler both read the same list instance.
 */
package com.zallevik.market.ui.me;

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

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.LoanListAdapter;
import com.zallevik.market.bean.LoanListBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;

import java.util.ArrayList;
import java.util.List;

public class LoanListActivity extends BaseActivity {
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
    @Bind(R.id.loan_lv_list)
    ListView loanLvList;

    private LoanListAdapter loanListAdapter;
    /**
     * Created once and never reassigned: it is passed to the adapter in initView and later mutated
     * in place by initData.
     */
    private List<LoanListBean.FinanceBean> dataList = new ArrayList<>();

    /**
     * Starts the screen with no extras, so all it shows comes from the network request.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoanListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_list);
        // Must follow setContentView, since the binder looks views up in that layout, and must
        // precede initView, which uses loanLvList.
        ButterKnife.bind(this);
        setHeadTitle("便民服务");
        initView();
        initData();
    }

    private void initView() {
        loanListAdapter = new LoanListAdapter(context, dataList);
        loanLvList.setAdapter(loanListAdapter);
        loanLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes dataList directly, and the id becomes a string by
                // concatenation, so an id of 42 is passed as "42".
                LoanDetailActivity.actionStart(context, dataList.get(position).getId() + "");
            }
        });
    }

    private void initData() {
        RequestData.apiFinanceList(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String result) {
                Log.e("shmshmshm", "response = " + result);
                // On failure nothing changes, so the list keeps its earlier rows, or stays empty
                // on the first load.
                if (isSuccess) {
                    LoanListBean loanListBean = JSON.parseObject(result, LoanListBean.class);
                    // Clearing and refilling, rather than assigning a new list, keeps the instance
                    // that the adapter and click handler use.
                    dataList.clear();
                    dataList.addAll(loanListBean.getFinance());
                    loanListAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
