/*
 * Shows payment records in a tabbed, paged pull-to-refresh list. initView adds four type tabs,
 * attaches the adapter and a two-way refresh listener, then asks the list to start refreshing 200
 * ms later. Pull-down and pull-up both go through getData, which updates page and isLast and,
 * after another 200 ms, ends the refresh indicator and appends parsed records to the adapter.
 * Selecting a tab only shows a toast with its label.
 */
package com.zallevik.market.ui.me;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.dieshiqiao.pulltorefresh.library.PullToRefreshBase;
import com.dieshiqiao.pulltorefresh.library.PullToRefreshListView;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.PayWaterAdapter;
import com.zallevik.market.bean.PayWaterBean;
import com.zallevik.market.utils.ToastUtil;

import java.util.List;

public class PayWaterActivity extends BaseActivity {

    private PayWaterAdapter payWaterAdapter;

    @Bind(R.id.type_tab)
    TabLayout typeTab;

    @Bind(R.id.lv_list)
    PullToRefreshListView lvList;

    /**
     * Page counter: set to 1 by a pull-down refresh and advanced by each pull-up.
     */
    private int page;
    /**
     * Reset to false by a pull-down refresh; while it is true, a pull-up leaves page unchanged.
     */
    private boolean isLast = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_water);
        ButterKnife.bind(this);
        setHeadTitle("支付流水");
        initView();
        initData();
    }

    private void initView() {
        for (String str : new String[]{"全部", "充值", "提现", "缴纳"}) {
            typeTab.addTab(typeTab.newTab().setText(str));
        }

        typeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ToastUtil.showShortTip(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        payWaterAdapter = new PayWaterAdapter(context, R.layout.item_pay_water);
        lvList.setAdapter(payWaterAdapter);
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(false);
            }
        });
        // Posted 200 ms later; the null check skips the call if lvList has been cleared by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lvList != null) {
                    lvList.setRefreshing();
                }
            }
        }, 200);
    }

    /**
     * Example: a refresh clears the adapter and sets page to 1; two pull-ups then give 2 and 3;
     * another pull-down clears again and returns page to 1.
     */
    public void getData(boolean isRefresh) {
        if (isRefresh){
            payWaterAdapter.clear();
            page = 1;
            isLast = false;
        }else if (!isLast) {
            page++;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ends the refresh indicator before rows are added, for either pull direction.
                lvList.onRefreshComplete();
                List<PayWaterBean> list = JSON.parseArray("[{'amount':'+100'},{'amount':'-200'}]",PayWaterBean.class);
                // Appends, so a pull-up adds after existing rows while a refresh starts from the
                // adapter cleared above.
                payWaterAdapter.addAll(list);
                payWaterAdapter.notifyDataSetChanged();
            }
        }, 200);
    }

    private void initData() {

    }

}
