/*
 * Shows a searchable list of goods loaded from the server. onCreate binds the views, sets the
 * header title, wires the adapter and search listener in initView and then loads once through
 * initData. There is no onResume override, so the list is fetched only at creation and on each
 * keyboard search. Each initData call shows a blocking loading dialog, requests goods for keyword
 * and, on success, replaces the contents of goodsList, which the adapter shares, before notifying
 * the adapter.
 */
package com.zallevik.market.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.zallevik.market.adapter.GoodsManageAdapter;
import com.zallevik.market.bean.GoodsListInfoBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsManageActivity extends BaseActivity {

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
    @Bind(R.id.goods_manage_et_search)
    EditText goodsManageEtSearch;
    @Bind(R.id.goods_manage_lv_list)
    ListView goodsManageLvList;

    /**
     * Shared with goodsManageAdapter, so it is only cleared and refilled in place, never
     * reassigned.
     */
    private List<GoodsListInfoBean.GoodsBean> goodsList = new ArrayList<>();
    /**
     * Null until the first search, so the initial load passes null to apiGoodsList; afterwards it
     * holds the search box text.
     */
    private String keyword;

    private GoodsManageAdapter goodsManageAdapter;

    private LoadingDialog dialog;

    public static void actionStart(Context context) {
        Intent start = new Intent(context, GoodsManageActivity.class);
        context.startActivity(start);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_manage);
        ButterKnife.bind(this);
        tvHeaderTitle.setText("商品上下架");
        // initView runs first because the request callback notifies goodsManageAdapter, which
        // initView creates.
        initView();
        initData();
    }


    private void initView() {
        goodsManageAdapter = new GoodsManageAdapter(context, goodsList);
        goodsManageLvList.setAdapter(goodsManageAdapter);
        goodsManageEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled: it toggles the soft keyboard,
                // takes the query and reloads, returning true to consume the event. Any other
                // action returns false for default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = goodsManageEtSearch.getText().toString();
                    initData();
                    return true;
                }
                return false;
            }
        });
    }

    private void initData() {
        // A new non-cancelable dialog is built on every call and stored in dialog, the field the
        // callback reads when it dismisses.
        dialog = new LoadingDialog.Builder(context)
                .setCancelable(false)
                .create();
        dialog.show();
        RequestData.apiGoodsList(keyword, new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Log.e("shmshmshm", "response = " + response);
                // On failure nothing is shown and the list keeps its previous contents.
                if (success) {
                    GoodsListInfoBean goodsListInfo = JSON.parseObject(response, GoodsListInfoBean.class);
                    goodsList.clear();
                    goodsList.addAll(goodsListInfo.getGoods());
                    goodsManageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
