/*
 * Lists the member's orders for one pay status passed in by the caller, with pull-down refresh,
 * pull-up paging and a keyword search. The status picks the header title and the role picks the
 * seller or buyer endpoint. Every load goes through getData, which shares page, isLast,
 * refreshCount and dataList with the adapter. Each return to the screen reloads from page one, and
 * a reply is appended only when no later refresh has started and the last page has not been
 * reached.
 */
package com.zallevik.market.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.dieshiqiao.pulltorefresh.library.PullToRefreshBase;
import com.dieshiqiao.pulltorefresh.library.PullToRefreshListView;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.OrderListAdapter;
import com.zallevik.market.bean.OrderListBeam;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.MemberUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {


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
    @Bind(R.id.order_lv_list)
    PullToRefreshListView orderLvList;
    private OrderListAdapter orderListAdapter;
    @Bind(R.id.order_list_et_search)
    EditText orderListEtSearch;
    private String keyword;
    @Bind(R.id.list_ll_empty)
    LinearLayout listLlEmpty;
    private String payStatus;
    /**
     * The caller must pass a status; onCreate reads it back under the same PayStatus key.
     */
    public static void actionStart(Context context, String payStatus) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("PayStatus", payStatus);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        payStatus = getIntent().getStringExtra("PayStatus");

        // Role 1 and other roles see the same titles except for status 2, which reads 待付款 for role
        // 1 and 待收款 otherwise. A status outside 1 to 6 leaves the title unset.
        if (MemberUtil.getRole().equals("1")) {
            if (payStatus.equals("1")) {
                tvHeaderTitle.setText("待确认订单列表");
            } else if (payStatus.equals("2")) {
                tvHeaderTitle.setText("待付款订单列表");
            } else if (payStatus.equals("3")) {
                tvHeaderTitle.setText("待发货订单列表");
            } else if (payStatus.equals("6")) {
                tvHeaderTitle.setText("待收货订单列表");
            } else if (payStatus.equals("4")) {
                tvHeaderTitle.setText("已完成订单列表");
            } else if (payStatus.equals("5")) {
                tvHeaderTitle.setText("已取消订单列表");
            }

        } else {
            if (payStatus.equals("1")) {
                tvHeaderTitle.setText("待确认订单列表");
            } else if (payStatus.equals("2")) {
                tvHeaderTitle.setText("待收款订单列表");
            } else if (payStatus.equals("3")) {
                tvHeaderTitle.setText("待发货订单列表");
            } else if (payStatus.equals("6")) {
                tvHeaderTitle.setText("待收货订单列表");
            } else if (payStatus.equals("4")) {
                tvHeaderTitle.setText("已完成订单列表");
            } else if (payStatus.equals("5")) {
                tvHeaderTitle.setText("已取消订单列表");
            }
        }
        // No data is loaded here; the first request comes from onResume, which runs after
        // onCreate.
        initView();
    }

    private String keyWords = "";
    private int page = 1;
    private boolean isLast = false;
    /**
     * Counts the refreshes, so that a page asked for before the latest refresh is not added.
     */
    private int refreshCount = 0;
    private void initView() {
        orderListAdapter = new OrderListAdapter(context, dataList, payStatus);
        orderLvList.setAdapter(orderListAdapter);
        orderListAdapter.notifyDataSetChanged();
        orderLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions here run one ahead of dataList: the code maps list position 1 to the
                // first order, so tapping position 3 opens dataList.get(2).
                OrderDetailActivity.actionStart(context, dataList.get(position - 1).getOrderId() + "");
            }
        });
        // Pulling down restarts from page one; pulling up asks for the next page.
        orderLvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(false);
            }
        });
        orderListEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. It hides the keyboard, keeps the typed text
                // as keyword for every later page request, and reloads from page one. Other
                // actions return false and are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = orderListEtSearch.getText().toString();
                    getData(true);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Runs on first show and each time the screen comes back to the front, so the list is
     * refetched from page one every time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData(true);
    }



    private List<OrderListBeam.ContentBean.RowsBean> dataList = new ArrayList<>();

    /**
     * Starts one page request. A refresh empties dataList, resets page to 1 and isLast to false,
     * and raises refreshCount; a load-more raises page only while isLast is false. For example,
     * after pages 1 and 2 with isLast true, a pull-up asks for page 2 again, its rows are not
     * added and only the spinner stops.
     */
    private void getData(final boolean refresh) {

        // Role 2 uses the seller order endpoint; any other role uses the buyer one, with the same
        // paging logic.
        if (MemberUtil.getRole().equals("2")) {
            if (refresh) {
                dataList.clear();
                page = 1;
                isLast = false;
                refreshCount++;
            } else if (!isLast) {
                page++;
            }
            // Captures the refresh number at send time. For example, a load-more sent at count 3
            // is dropped if a search refresh raises the count to 4 before its reply returns.
            final int refreshes = refreshCount;
            RequestData.apiGoodorderSellerorderlistbypage(page + "", payStatus, keyword, new NetWorkCallBack() {
                @Override
                public void onResponse(boolean isSuccess, String response) {
                    Log.e("shmshmshm","response = "+response);
                    // The spinner is stopped on every reply, whether failed or stale, before any
                    // other check.
                    if (orderLvList != null) {
                        orderLvList.onRefreshComplete();
                    }
                    // A page asked for before a later refresh cleared the list is dropped.
                    if (isSuccess && refreshes == refreshCount) {
                        OrderListBeam orderListBeam = JSON.parseObject(response, OrderListBeam.class);
                        // A reply that arrives after isLast is set adds nothing, but isLast is
                        // still updated from it below.
                        if (!isLast) {
                            dataList.addAll(orderListBeam.getContent().getRows());
                            orderListAdapter.notifyDataSetChanged();
                            // Swaps the list for the empty view when no rows have been added since
                            // the last refresh.
                            if(dataList.size() == 0){
                                orderLvList.setVisibility(View.GONE);
                                listLlEmpty.setVisibility(View.VISIBLE);
                            }else{
                                listLlEmpty.setVisibility(View.GONE);
                                orderLvList.setVisibility(View.VISIBLE);
                            }
                        }
                        // Taken from each accepted reply, so the server decides when paging stops.
                        isLast = orderListBeam.getContent().isLast();
                    }
                }
            });
        } else {
            if (refresh) {
                dataList.clear();
                page = 1;
                isLast = false;
                refreshCount++;
            } else if (!isLast) {
                page++;
            }
            final int refreshes = refreshCount;
            // Works like the seller branch above except for the endpoint.
            RequestData.apiGoodorderBuyerorderlistbypage(page + "", payStatus, keyword, new NetWorkCallBack() {
                @Override
                public void onResponse(boolean isSuccess, String response) {
                    Log.e("shmshmshm","response = "+response);
                    if (orderLvList != null) {
                        orderLvList.onRefreshComplete();
                    }
                    // A page asked for before a later refresh cleared the list is dropped.
                    if (isSuccess && refreshes == refreshCount) {
                        OrderListBeam orderListBeam = JSON.parseObject(response, OrderListBeam.class);
                        if (!isLast) {
                            dataList.addAll(orderListBeam.getContent().getRows());
                            orderListAdapter.notifyDataSetChanged();
                            if(dataList.size() == 0){
                                orderLvList.setVisibility(View.GONE);
                                listLlEmpty.setVisibility(View.VISIBLE);
                            }else{
                                listLlEmpty.setVisibility(View.GONE);
                                orderLvList.setVisibility(View.VISIBLE);
                            }
                        }
                        isLast = orderListBeam.getContent().isLast();
                    }
                }
            });
        }
    }

    /**
     * Bound to the back image; closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
