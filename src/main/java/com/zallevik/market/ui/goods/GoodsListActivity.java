/*
 * Shows a searchable list of goods fetched from the server. onCreate binds the views, sets the
 * header title and attaches the adapter and search listener through initView. onResume then calls
 * initData, so the list is fetched each time the screen comes to the foreground, using the last
 * searched keyword. initData shows a blocking loading dialog, requests the goods, and on reply
 * replaces the contents of goodsList, which the adapter shares, before notifying the adapter.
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
import com.zallevik.market.adapter.GoodsListAdapter;
import com.zallevik.market.bean.GoodsListInfoBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity {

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
    @Bind(R.id.goods_list_et_search)
    EditText goodsListEtSearch;
    @Bind(R.id.goods_list_lv_list)
    ListView goodsListLvList;

    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<GoodsListInfoBean.GoodsBean> goodsList = new ArrayList<>();

    private GoodsListAdapter goodsListAdapter;
    /**
     * Starts empty, so the first load from onResume sends an empty keyword; each search replaces
     * it with the search box text.
     */
    private String keyword = "";

    private LoadingDialog dialog;

    public static void actionStart(Context context) {
        Intent start = new Intent(context, GoodsListActivity.class);
        context.startActivity(start);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        tvHeaderTitle.setText("商品列表");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // The dialog is built once and reused across resumes and searches; setCancelable(false)
        // keeps the user from dismissing it while the request runs.
        if (dialog == null) {
            dialog = new LoadingDialog.Builder(context)
                    .setCancelable(false)
                    .create();
        }
        dialog.show();
        RequestData.apiGoodsList(keyword, new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Log.e("shmshmshm","response = "+response);
                if (success) {
                    // The whole response body is parsed as GoodsListInfoBean, and the adapter is
                    // notified only after the list has been refilled.
                    GoodsListInfoBean goodsListInfo = JSON.parseObject(response, GoodsListInfoBean.class);
                    goodsList.clear();
                    goodsList.addAll(goodsListInfo.getGoods());
                    goodsListAdapter.notifyDataSetChanged();
                } else {
                    // On failure the response text is shown as a short toast and the list keeps
                    // its previous contents.
                    ToastUtil.showShortTip(response);
                }
            }
        });
    }

    private void initView() {
        // Must run before initData, because the response callback notifies this adapter; onCreate
        // always runs before onResume.
        goodsListAdapter = new GoodsListAdapter(context, goodsList);
        goodsListLvList.setAdapter(goodsListAdapter);
        goodsListEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled: it toggles the soft keyboard,
                // reads the query and refetches, returning true to consume the event. Other
                // actions return false and get default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = goodsListEtSearch.getText().toString();
                    initData();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
