/*
 * Shows a paged list of articles in a pull-to-refresh list, fetched five at a time through
 * RequestData.articles. A pull-down reloads from page 1 and replaces the rows, and a pull-up asks
 * for the next page unless the last page has already arrived. getData and its network callback
 * share pageNo, isLast and the rows list, which ZiXunAdapter displays.
 */
package com.zallevik.market.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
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
import com.zallevik.market.adapter.ZiXunAdapter;
import com.zallevik.market.bean.ArticlesListBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;

import java.util.ArrayList;
import java.util.List;

public class FindActivity extends BaseActivity {

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.btn_close)
    Button btnClose;
    @Bind(R.id.iv_right_title)
    ImageView ivRightTitle;
    @Bind(R.id.tv_right_title)
    TextView tvRightTitle;
    @Bind(R.id.main_header_bar)
    RelativeLayout mainHeaderBar;
    @Bind(R.id.lv_list)
    PullToRefreshListView lvList;
    private ArticlesListBean articlesListBean;

    /**
     * Backing list handed to ZiXunAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so reassigning it would detach it from the adapter.
     */
    private List<ArticlesListBean.ArticlesBean.RowsBean> rows = new ArrayList<>();
    private ZiXunAdapter ziXunAdapter;
    /**
     * Page most recently requested; it starts at 1 on a refresh and is raised by one on each
     * pull-up.
     */
    private int pageNo;
    /**
     * True once a reply reports that its page number equals the total page count; it blocks
     * further pull-up requests until the next refresh.
     */
    private boolean isLast;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        ButterKnife.bind(this);
        // initView runs first so the adapter exists before the first reply tries to notify it.
        initView();
        initData();
        tvHeaderTitle.setText("资讯");
    }

    private void initData() {
        getData(true);
    }

    private void initView() {
        ziXunAdapter = new ZiXunAdapter(context, rows);
        lvList.setAdapter(ziXunAdapter);
        // OnRefreshListener2 reports pull-down and pull-up separately, which maps them to a
        // refresh and to loading the next page.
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
    }

    private void getData(final boolean isRefresh) {
        // A refresh starts over at page 1; its reply replaces the rows.
        if (isRefresh) {
            pageNo = 1;
            isLast = false;
        } else {
            if (isLast) {
                // On the last page no request is made, and the pull-up indicator is simply closed
                // 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lvList.onRefreshComplete();
                    }
                }, 500);
                return;
            } else {
                pageNo++;
            }
        }

        // Page number and page size are sent as strings, with five rows per page.
        RequestData.articles(String.valueOf(pageNo), "5", new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String response) {
                // The indicator is closed for both success and failure. On failure, rows and
                // isLast are left unchanged, and a failed pull-up's page is asked for again next time.
                lvList.onRefreshComplete();
                if (isSuccess) {
                    if (isRefresh) {
                        // Old rows are cleared only once a refresh succeeds, so a failed refresh
                        // keeps the list as it was.
                        rows.clear();
                    }
                    articlesListBean = JSON.parseObject(response, ArticlesListBean.class);
                    rows.addAll(articlesListBean.getArticles().getRows());
                    ziXunAdapter.notifyDataSetChanged();

                    // For example, with totalPages 3 and a reply whose page number is 3, isLast
                    // becomes true and the next pull-up makes no request.
                    if (articlesListBean.getArticles().getTotalPages() == articlesListBean.getArticles().getPageable().getPageNumber()){
                        isLast = true;
                    }else{
                        isLast = false;
                    }
                } else if (!isRefresh) {
                    pageNo--;
                }

            }
        });
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
