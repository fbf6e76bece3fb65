/*
 * Shows the user's collected stores in a list and opens a store's detail screen when a row is
 * tapped. onCreate binds the views, builds the adapter over dataList, then requests the collection
 * list once. The network callback parses the JSON reply with fastjson and replaces dataList's
 * contents, or shows msg as a toast on failure. dataList is the state shared by the adapter, the
 * row-click handler and that callback.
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.CollectionAdapter;
import com.zallevik.market.bean.CollectionListBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.store.StoreDetailActivity;
import com.zallevik.market.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity {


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


    @Bind(R.id.collection_lv_list)
    ListView collectionLvList;


    /**
     * Refilled in place and never reassigned in this class, so the row-click lookup and each
     * reload use the same list that was passed to the adapter.
     */
    private List<CollectionListBean.ContentBean> dataList = new ArrayList<>();


    /**
     * Starts the screen without extras, since it fetches its own data.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind must come before any use of
        // the @Bind fields such as tvHeaderTitle.
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        tvHeaderTitle.setText("我的收藏");
        // initView runs before initData so that collectionAdapter exists when the request callback
        // calls notifyDataSetChanged.
        initView();
        initData();
    }


    private CollectionAdapter collectionAdapter;

    private void initView() {
        collectionAdapter = new CollectionAdapter(context, dataList);
        collectionLvList.setAdapter(collectionAdapter);
        collectionLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, which assumes the rows follow dataList
                // order; appending "" gives the id's string form, e.g. 42 becomes "42".
                StoreDetailActivity.actionStart(context, dataList.get(position).getStoreId() + "");
            }
        });
    }

    private void initData() {
        // Called only from onCreate, so the list is not reloaded when the user returns to this
        // screen.
        RequestData.apiStoreCollectionList(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String msg) {
                Log.e("shmshmshm", "response = " + msg);
                if (isSuccess) {

                    // On success msg holds the JSON body; on failure it holds the text shown in
                    // the toast.
                    CollectionListBean collectionListBean = JSON.parseObject(msg, CollectionListBean.class);
                    // Clearing first makes each reply replace the rows instead of appending to
                    // them; an empty content list leaves the screen with no rows.
                    dataList.clear();
                    dataList.addAll(collectionListBean.getContent());
                    collectionAdapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showShortTip(msg);
                }
            }
        });
    }


    /**
     * Reached through the debounced listener that the ViewBinder puts on back.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

}
