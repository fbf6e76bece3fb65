/*
 * Lets a store user assemble an order. It loads the store's goods as top-level entries that each
 * hold categories, shows the entries in a left list and all their categories flattened in a right
 * list, and keeps the two lists in step. setData after loading, and the search action, rebuild the
 * flattened list and categoryList, which records where each entry's categories begin. Tapping an
 * entry scrolls the right list to that start, and scrolling the right list moves the left
 * highlight. Goods picked through a spec dialog accumulate in salesList, which drives the price
 * total, the bottom-sheet cart and the order hand-off to BuildingSheetActivity.
 */
package com.zallevik.market.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zallevik.market.BaseActivity;
import com.zallevik.market.R;
import com.zallevik.market.adapter.RecycleGoodsCategoryListAdapter;
import com.zallevik.market.adapter.SelectAdapter;
import com.zallevik.market.adapter.StoreDetailGoodsListAdapter;
import com.zallevik.market.adapter.StoreListGoodsAdapter;
import com.zallevik.market.bean.ApiGoodsDetailBean;
import com.zallevik.market.bean.StoreGoodsListBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.AppContent;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MoneyUtil;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.IdentityDialog;
import com.zallevik.market.view.LoadingDialog;
import com.zallevik.market.view.StoreGoodsSpecDialog;

import java.util.ArrayList;
import java.util.List;

public class MerchantBuildingActivity extends BaseActivity {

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
    @Bind(R.id.goods_category_list)
    RecyclerView goodsCategoryList;
    @Bind(R.id.goods_recycleView)
    RecyclerView goodsRecycleView;
    @Bind(R.id.bottomsheetlayout)
    BottomSheetLayout bottomsheetlayout;
    @Bind(R.id.goods_list_et_search)
    EditText goodsListEtSearch;
    @Bind(R.id.merchant_building_iv_shoppingcar)
    ImageView merchantBuildingIvShoppingcar;
    @Bind(R.id.merchant_building_tv_price)
    TextView merchantBuildingTvPrice;
    @Bind(R.id.merchant_building_tv_place)
    TextView merchantBuildingTvPlace;


    /**
     * 商品列表布局管理
     */
    private LinearLayoutManager goodsLinearLayoutManager;
    private RecycleGoodsCategoryListAdapter recycleGoodsCategoryListAdapter;
    private StoreDetailGoodsListAdapter storeDetailGoodsListAdapter;
    private StoreGoodsListBean storeGoodsListBean;
    private LoadingDialog dialog;

    /**
     * Starts the screen with no extras, since everything it shows is fetched in initData.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MerchantBuildingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Target adapter position of the last requested jump, read again by the scroll listener when
     * the jump needs a second step.
     */
    private int mIndex = 0;
    /**
     * Set when a jump target lay below the visible range, so the next onScrolled call finishes the
     * jump by aligning that item to the top.
     */
    private boolean move;

    /**
     * Top-level entries shown in the left list. The same list object is cleared and refilled
     * rather than replaced, then the adapter is notified.
     */
    private List<StoreGoodsListBean.ContentBean.GoodsListBean> contentBeanList = new ArrayList<>();
    /**
     * Flattened categories of the entries in contentBeanList, in entry order, shown in the right
     * list.
     */
    private List<StoreGoodsListBean.ContentBean.GoodsListBean.CategoriesBean> categoriesBeanList = new ArrayList<>();
    /**
     * Chosen goods specs, each at most once per id, with quantities summed. The cart adapter, the
     * total and the hand-off to BuildingSheetActivity all read this list.
     */
    private List<ApiGoodsDetailBean.GoodsSpecListBean> salesList = new ArrayList<>();
    /**
     * For each entry in contentBeanList, the index in categoriesBeanList where that entry's
     * categories start. Entries [A with 2 categories, B with 0, C with 3] give [0, 2, 2].
     */
    private List<Integer> categoryList = new ArrayList<>();
    private SelectAdapter selectAdapter;
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_building);
        // Must follow setContentView, because binding looks views up in the inflated content.
        ButterKnife.bind(this);
        tvHeaderTitle.setText("商户建单");
        // initView creates the adapters before initData's response can reach setData, which
        // notifies them.
        initView();
        initData();
    }

    private void initView() {

        recycleGoodsCategoryListAdapter = new RecycleGoodsCategoryListAdapter(context, contentBeanList);


        goodsCategoryList.setLayoutManager(new LinearLayoutManager(context));
        goodsCategoryList.setAdapter(recycleGoodsCategoryListAdapter);

        recycleGoodsCategoryListAdapter.setOnItemClickListener(new RecycleGoodsCategoryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //移动到指定条目
                move(categoryList.get(position));//将要置顶的位置
                recycleGoodsCategoryListAdapter.setCheckPosition(position);
            }
        });
        storeDetailGoodsListAdapter = new StoreDetailGoodsListAdapter(context, categoriesBeanList);
        goodsLinearLayoutManager = new LinearLayoutManager(context);
        goodsRecycleView.setLayoutManager(goodsLinearLayoutManager);
        goodsRecycleView.setAdapter(storeDetailGoodsListAdapter);
        goodsRecycleView.addOnScrollListener(new RecyclerViewListener());

        storeDetailGoodsListAdapter.setCheckSpecListener(new StoreListGoodsAdapter.CheckSpecListener() {
            @Override
            public void CheckSpecListener(StoreGoodsListBean.ContentBean.GoodsListBean.CategoriesBean.GoodsListsBean goodsListsBean) {
                Log.e("shmshmshm", "goodsListsBean = " + JSON.toJSONString(goodsListsBean));
                // A non-cancelable loading dialog stays up until the goods-detail response
                // arrives, whether it succeeds or fails.
                dialog = new LoadingDialog.Builder(context).setCancelable(false).create();
                dialog.show();
                RequestData.apiGoodsDetail("" + goodsListsBean.getId(), new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean isSuccess, String msg) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Log.e("shmshmshm", "apiGoodsDetail response = " + JSON.toJSONString(msg));
                        if (isSuccess) {

                            ApiGoodsDetailBean apiGoodsDetailBean = JSON.parseObject(msg, ApiGoodsDetailBean.class);
                            StoreGoodsSpecDialog storeGoodsSpecDialog = new StoreGoodsSpecDialog.Builder(context)
                                    .create(apiGoodsDetailBean);
                            storeGoodsSpecDialog.show();
                            // Each confirmation from the spec dialog merges into salesList. A spec
                            // with an id already present adds its num to the existing row, and the
                            // early return stops it being appended as well.
                            storeGoodsSpecDialog.setOnAddSalesListener(new StoreGoodsSpecDialog.OnAddSalesListener() {
                                @Override
                                public void onItemClick(ApiGoodsDetailBean.GoodsSpecListBean goodsListBean) {
                                    //已有相同规格时只累加数量
                                    for (int i = 0; i < salesList.size(); i++) {
                                        if (salesList.get(i).getId() == goodsListBean.getId()) {
                                            int num = salesList.get(i).getNum() + goodsListBean.getNum();
                                            salesList.get(i).setNum(num);
                                            getTotalAmount();
                                            return;
                                        }
                                    }
                                    // Only reached when no row has the same id, so the object
                                    // passed in is stored as a new row.
                                    salesList.add(goodsListBean);
                                    getTotalAmount();
                                }
                            });
                        }
                    }
                });
            }
        });

        goodsListEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action filters. Returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // String.contains with an empty keyword is true for every name, so clearing
                    // the box and searching lists every category that has at least one goods item.
                    keyword = goodsListEtSearch.getText().toString();
                    // Nothing to filter until the goods list has come.
                    if (storeGoodsListBean == null) {
                        return true;
                    }

                    contentBeanList.clear();
                    categoriesBeanList.clear();
                    categoryList.clear();


                    for (int i = 0; i < storeGoodsListBean.getContent().getGoodsList().size(); i++) {
                        boolean isAdd = false;
                        // The size before this entry's categories are added is where they will
                        // start, recorded only if at least one of them matched.
                        int listindex = categoriesBeanList.size();
                        for (int j = 0; j < storeGoodsListBean.getContent().getGoodsList().get(i).getCategories().size(); j++) {
                            for (int k = 0; k < storeGoodsListBean.getContent().getGoodsList().get(i).getCategories().get(j).getGoodsLists().size(); k++) {

                                // A category is kept when any one of its goods' names contains the
                                // keyword. Its whole goods list stays in it, matching or not.
                                if (storeGoodsListBean.getContent().getGoodsList().get(i).getCategories().get(j).getGoodsLists().get(k).getGname().contains(keyword)) {
                                    categoriesBeanList.add(storeGoodsListBean.getContent().getGoodsList().get(i).getCategories().get(j));
                                    isAdd = true;
                                    // The category is listed once, however many of its goods match.
                                    break;
                                }
                            }

                        }

                        // Entries with no matching category drop out of both lists, so
                        // categoryList stays index-aligned with contentBeanList.
                        if (isAdd) {
                            categoryList.add(listindex);
                            contentBeanList.add(storeGoodsListBean.getContent().getGoodsList().get(i));
                        }

                    }

                    recycleGoodsCategoryListAdapter.notifyDataSetChanged();
                    storeDetailGoodsListAdapter.notifyDataSetChanged();

                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Running sum of price times quantity over salesList, rebuilt from zero on each call.
     */
    private double tatalAount = 0;

    /**
     * 计算选中商品总金额
     */
    private void getTotalAmount() {
        tatalAount = 0;
        for (int i = 0; i < salesList.size(); i++) {
            tatalAount = tatalAount + salesList.get(i).getPrice() * salesList.get(i).getNum();
        }
        merchantBuildingTvPrice.setText("¥" + MoneyUtil.doubleToString(tatalAount));
    }

    /**
     * Rebuilds the full, unfiltered lists from the last loaded response and ignores any search
     * keyword. It returns early while nothing has been loaded.
     */
    public void setData() {

        if (storeGoodsListBean == null) {
            return;
        }

        categoriesBeanList.clear();
        contentBeanList.clear();
        categoryList.clear();
        contentBeanList.addAll(storeGoodsListBean.getContent().getGoodsList());
        for (int i = 0; i < contentBeanList.size(); i++) {
            // The start index is recorded even for an entry with no categories, so it shares its
            // start with the next entry, as B and C share 2 in the example above.
            categoryList.add(categoriesBeanList.size());
            if (contentBeanList.get(i).getCategories().size() != 0) {
                for (int j = 0; j < contentBeanList.get(i).getCategories().size(); j++) {
                    categoriesBeanList.add(contentBeanList.get(i).getCategories().get(j));
                }
            }
        }

        recycleGoodsCategoryListAdapter.notifyDataSetChanged();
        storeDetailGoodsListAdapter.notifyDataSetChanged();
        Log.e("shmshmshm", "categoryList = " + categoryList);
    }


    /**
     * 移动到指定位置
     *
     * @param position
     */
    private void move(int position) {
        // Out-of-range targets, such as the start recorded for trailing entries without
        // categories, are ignored instead of scrolled to.
        if (position < 0 || position >= storeDetailGoodsListAdapter.getItemCount()) {
            return;
        }

        mIndex = position;
        moveToPosition(mIndex);
    }


    /**
     * Brings the given row to the top of the right list in one of three ways, depending on where
     * it sits relative to the visible rows.
     */
    private void moveToPosition(int position) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = goodsLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = goodsLinearLayoutManager.findLastVisibleItemPosition();

        Log.e("shmshmshm", "firstItem = " + firstItem);
        Log.e("shmshmshm", "lastItem = " + lastItem);
        //然后区分情况
        if (position <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            goodsRecycleView.scrollToPosition(position);
        } else if (position <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = goodsRecycleView.getChildAt(position - firstItem).getTop();
            Log.e("shmshmshm", "top = " + top);
            goodsRecycleView.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            goodsRecycleView.scrollToPosition(position);
            //这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }

    /**
     * The ids here match the click listeners attached by the view binder, which all call this
     * method.
     */
    @OnClick({R.id.back, R.id.merchant_building_iv_shoppingcar, R.id.merchant_building_tv_place})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.merchant_building_iv_shoppingcar:
                showBottomSheet();
                break;
            case R.id.merchant_building_tv_place:
                // An empty selection shows a tip and opens no dialog.
                if (salesList.size() == 0) {
                    ToastUtil.showShortTip("请选择商品");
                    return;
                }

            final IdentityDialog identityDialog = new IdentityDialog(context);
            identityDialog.builder(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog's confirm passes the current salesList together with the choice
                    // read from the dialog.
                    BuildingSheetActivity.actionStart(MerchantBuildingActivity.this,salesList, identityDialog.getIsOld());
                }
            }).show();


            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("shmshmshm", "resultCode = " + resultCode);
        // Only this result code together with request code 2 clears the selection and resets the
        // shown total. Other results leave salesList untouched.
        if (resultCode == AppContent.ACTIVITY_RESULT_INTENT_RESULT && requestCode == 2) {
            salesList.clear();
            getTotalAmount();

        }

    }
    private void initData() {

        dialog = new LoadingDialog.Builder(context)
                .setCancelable(false)
                .create();

        dialog.show();

        // The store id comes from the logged-in member info, which must already be set when this
        // screen opens.
        RequestData.apiCreateorderlist(""+ MemberUtil.userInfoBean.getUserInfo().getStoreId(), new NetWorkCallBack() {
            @Override
            public void onResponse(boolean isSuccess, String msg) {
                Log.e("shmshmshm", "response = " + msg);
                // The loading dialog is dismissed on failure too. A failed load leaves
                // storeGoodsListBean null, so search and setData do nothing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (isSuccess) {
                    storeGoodsListBean = JSON.parseObject(msg, StoreGoodsListBean.class);
                    setData();

                }
            }
        });
    }

    /**
     * 购物车
     */
    private View bottomSheet;
    private RecyclerView rvSelected;


    private void showBottomSheet() {
        if (bottomSheet == null)
            bottomSheet = createBottomSheetView();
        // The cart button toggles the sheet. It opens only when salesList has items, but it can
        // always close.
        if (bottomsheetlayout.isSheetShowing()) {
            bottomsheetlayout.dismissSheet();
        } else {
            if (salesList.size() == 0)
                return;
            bottomsheetlayout.showWithSheetView(bottomSheet);
            // Refreshes the cart rows, which may have changed while the sheet was hidden.
            selectAdapter.notifyDataSetChanged();
        }
    }

    private View createBottomSheetView() {
        // Passing the decor view as parent, with attachToRoot false, supplies layout params
        // without adding the view to the window. The sheet layout adds it when showing.
        View bottomSheet = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet,
                (ViewGroup) getWindow().getDecorView(), false);
        rvSelected = (RecyclerView) bottomSheet.findViewById(R.id.selectRecyclerView);
        rvSelected.setLayoutManager(new LinearLayoutManager(context));
        // Clearing empties the shared salesList, closes the sheet, zeroes the total and refreshes
        // the goods list.
        bottomSheet.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                salesList.clear();
                if (bottomsheetlayout.isSheetShowing()) {
                    bottomsheetlayout.dismissSheet();
                }
                getTotalAmount();
                storeDetailGoodsListAdapter.notifyDataSetChanged();
            }
        });

        // The cart adapter gets salesList itself, and its refresh callback recomputes the total
        // after quantities change in the cart.
        selectAdapter = new SelectAdapter(this, salesList);
        selectAdapter.setOnRefrashListener(new SelectAdapter.OnRefrashListener() {
            @Override
            public void onItemClick() {
                Log.e("shmshmshm", "salesList111 = " + JSON.toJSONString(salesList));
                getTotalAmount();
            }
        });
        rvSelected.setAdapter(selectAdapter);
        selectAdapter.notifyDataSetChanged();
        return bottomSheet;
    }

    /**
     * Keeps the left highlight in step with scrolling and completes two-step jumps started by
     * moveToPosition.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The last entry whose start is at or before the first visible row wins. With starts
            // [0, 2, 2] and first visible row 3, entry index 2 ends up checked.
            for (int i = 0; i < categoryList.size(); i++) {
                if (goodsLinearLayoutManager.findFirstVisibleItemPosition() >= categoryList.get(i)) {
                    recycleGoodsCategoryListAdapter.setCheckPosition(i);
                }
            }
            // The flag is cleared first, so only the first scroll event after a long jump applies
            // the correction.
            if (move) {
                move = false;
                //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int childIndex = mIndex - goodsLinearLayoutManager.findFirstVisibleItemPosition();
                // The check guards against the target having scrolled out of the laid-out children
                // before this event.
                if (0 <= childIndex && childIndex < goodsRecycleView.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = goodsRecycleView.getChildAt(childIndex).getTop();
                    //最后的移动
                    goodsRecycleView.scrollBy(0, top);
                }
            }
        }

    }

}
