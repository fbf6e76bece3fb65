/*
 * Shows one store's goods as two linked lists: top-level groups in goodsCategoryList and their
 * subcategories with goods in goodsRecycleView, plus search, add-to-cart and a cart shortcut.
 * onCreate reads the store id, initView builds the adapters and listeners, and initData fetches
 * the goods. setData then flattens the result into contentBeanList, categoriesBeanList and
 * categoryList, which holds each group's starting row. Tapping a group scrolls the goods list to
 * that row, and scrolling the goods list highlights the group whose start has been passed. Picking
 * a good fetches its details, opens a spec dialog and sends the chosen spec to the cart.
 */
package com.zallevik.market.ui.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MessageEvent;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.LoadingDialog;
import com.zallevik.market.view.StoreGoodsShoppingcarDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreDetailActivity extends BaseActivity {

	/**
	 * These fields are package-visible because the ViewBinder in this package writes to them
	 * directly. They stay null until ButterKnife.bind runs.
	 */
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
	@Bind(R.id.goods_category_list)
	RecyclerView goodsCategoryList;
	@Bind(R.id.goods_recycleView)
	RecyclerView goodsRecycleView;
	@Bind(R.id.bottomsheetlayout)
	BottomSheetLayout bottomsheetlayout;

	private View bottomSheet;

	private RecyclerView rvSelected;

	private SelectAdapter selectAdapter;


	private static final String STOREID = "storeId";

	/**
	 * The initial load and each add-to-cart request share this field. Each one reassigns it before
	 * showing it, and the callbacks dismiss whichever dialog is current.
	 */
	private LoadingDialog dialog;

	private String storeId;

	/**
	 * This stays null until the store request succeeds, and setData and the search action return
	 * early while it is null.
	 */
	private StoreGoodsListBean storeGoodsListBean;

	public static void actionStart(Context context, String storeId) {
		Intent intent = new Intent(context, StoreDetailActivity.class);
		intent.putExtra(STOREID,storeId);
		context.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_detail);
		// The views must be bound before setText and initView use them.
		ButterKnife.bind(this);
		storeId = getIntent().getStringExtra(STOREID);
		tvHeaderTitle.setText("商铺");
		// initView runs first because setData, which is reached from initData's callback, notifies
		// the adapters that initView creates.
		initView();
		initData();
	}

	private double tatalAount = 0;
	private void initView(){
		// The cart shortcut is set up only when MemberUtil.userInfoBean is set; otherwise
		// tvRightTitle keeps its layout state.
		if (MemberUtil.userInfoBean != null) {
			tvRightTitle.setTextColor(Color.parseColor("#FFFFFF"));
			tvRightTitle.setText("购物车");
			Drawable drawable = getResources().getDrawable(R.drawable.shoppingcar_icon);
			drawable.setBounds(0, 0, 50, 50);//第一0是距左边距离，第二0是距上边距离，50分别是长宽
			tvRightTitle.setCompoundDrawables(drawable, null, null, null);
			tvRightTitle.setVisibility(View.VISIBLE);

			tvRightTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closes this screen and posts a shopping-cart message on the default
					// EventBus.
					finish();
					EventBus.getDefault().post(new MessageEvent("MESSAGE_SHOPPING_CAR"));
                }
			});
		}

		// The adapters are given the same list objects that setData and the search action clear
		// and refill, so those lists are changed in place and never reassigned.
		recycleGoodsCategoryListAdapter = new RecycleGoodsCategoryListAdapter(context,contentBeanList);
		goodsCategoryList.setLayoutManager(new LinearLayoutManager(context));
		goodsCategoryList.setAdapter(recycleGoodsCategoryListAdapter);
		recycleGoodsCategoryListAdapter.setOnItemClickListener(new RecycleGoodsCategoryListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// position indexes the top-level groups, and categoryList.get(position) gives that
				// group's first row in the goods list.
				move(categoryList.get(position));
				recycleGoodsCategoryListAdapter.setCheckPosition(position);
			}
		});

		storeDetailGoodsListAdapter = new StoreDetailGoodsListAdapter(context,categoriesBeanList);
		goodsLinearLayoutManager = new LinearLayoutManager(context);
		goodsRecycleView.setLayoutManager(goodsLinearLayoutManager);
		goodsRecycleView.setAdapter(storeDetailGoodsListAdapter);
		goodsRecycleView.addOnScrollListener(new RecyclerViewListener());
		storeDetailGoodsListAdapter.setCheckSpecListener(new StoreListGoodsAdapter.CheckSpecListener() {
			@Override
			public void CheckSpecListener(StoreGoodsListBean.ContentBean.GoodsListBean.CategoriesBean.GoodsListsBean goodsListsBean) {
				Log.e("shmshmshm","goodsListsBean = " + JSON.toJSONString(goodsListsBean));
				// Selecting a good first fetches its full detail by id. The spec dialog is created
				// only if that succeeds, and it receives the store's isIsWhite flag.
				RequestData.apiGoodsDetail(goodsListsBean.getId()+"",new NetWorkCallBack() {
					@Override
					public void onResponse(boolean isSuccessful, String response) {
						Log.e("shmshmshm","apiGoodsDetail response = " + JSON.toJSONString(response));
						if(isSuccessful){
							ApiGoodsDetailBean apiGoodsDetailBean = JSON.parseObject(response,ApiGoodsDetailBean.class);
							StoreGoodsShoppingcarDialog storeGoodsShoppingcarDialog = new StoreGoodsShoppingcarDialog.Builder(context).create(apiGoodsDetailBean,storeGoodsListBean.getContent().isIsWhite());
							storeGoodsShoppingcarDialog.show();
							storeGoodsShoppingcarDialog.setOnAddSalesListener(new StoreGoodsShoppingcarDialog.OnAddSalesListener() {
								@Override
								public void onItemClick(ApiGoodsDetailBean.GoodsSpecListBean goodsSpecListBean) {
									Log.e("shmshmshm", "goodsSpecListBean = " + JSON.toJSONString(goodsSpecListBean));
									dialog = new LoadingDialog.Builder(context)
											.setCancelable(false)
											.create();
									dialog.show();
									// The price sent depends on the store flag: salePrice when
									// isIsWhite is true, and price otherwise.
									RequestData.apiCartCreatet(goodsSpecListBean.getGoodsId()+"", goodsSpecListBean.getId()+"", goodsSpecListBean.getNum()+"", storeGoodsListBean.getContent().isIsWhite() ? goodsSpecListBean.getSalePrice()+"":goodsSpecListBean.getPrice()+"", goodsSpecListBean.getStoreId() + "", new NetWorkCallBack() {
										@Override
										public void onResponse(boolean isSuccessful, String response) {
											// On failure, the raw response text is shown as the
											// toast.
											if (dialog.isShowing()) {
												dialog.dismiss();
											}
											Log.e("shmshmshm", "apiCartCreatet response = " + response);
											if(isSuccessful){
												ToastUtil.showShortTip("添加购物车成功");
											}else{
												ToastUtil.showShortTip(response);
											}
										}
									});
								}
							});
						}
					}
				});
			}
		});

		goodsListEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action is handled here. Returning false for any other
				// action leaves the default editor behaviour in place.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					keyword = goodsListEtSearch.getText().toString();
					// Before the store has loaded there is nothing to filter, but the action is
					// still consumed.
					if(storeGoodsListBean == null){
						return true;
					}
					contentBeanList.clear();
					categoriesBeanList.clear();
					categoryList.clear();
					// keep only the categories containing goods whose name matches the keyword
					for(int i = 0;i<storeGoodsListBean.getContent().getGoodsList().size();i++) {
						boolean isAdd = false;
						// count is the goods-list row where this group's matches will start. It is
						// recorded before any of the group's subcategories are added.
						int count = categoriesBeanList.size();
						for(int j = 0;j<storeGoodsListBean.getContent().getGoodsList().get(i).getCategories().size();j++) {
							for(int k = 0;k<storeGoodsListBean.getContent().getGoodsList().get(i).getCategories().get(j).getGoodsLists().size();k++) {
								// This is a case-sensitive String.contains test, so an empty
								// keyword matches every good. Example: with group A holding
								// subcategories X and Y that each contain a match, and group B
								// holding none, the lists become [X, Y], [A] and categoryList [0].
								if(storeGoodsListBean.getContent().getGoodsList().get(i).getCategories().get(j).getGoodsLists().get(k).getGname().contains(keyword)){
									isAdd = true;
									categoriesBeanList.add(storeGoodsListBean.getContent().getGoodsList().get(i).getCategories().get(j));
									// the category is listed once, however many of its goods match
									break;
								}
							}
					    }
						if(isAdd){
							categoryList.add(count);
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

	private String keyword = "";

	/**
	 * These are declared below initView, but field initializers run before onCreate, so initView
	 * can pass them to the adapters.
	 */
	private List<StoreGoodsListBean.ContentBean.GoodsListBean> contentBeanList = new ArrayList<>();
	private List<StoreGoodsListBean.ContentBean.GoodsListBean.CategoriesBean> categoriesBeanList = new ArrayList<>();

	/**
	 * Rebuilds the unfiltered lists from the loaded bean, which also undoes any search filter.
	 * Every top-level group is listed, including groups that have no subcategories.
	 */
	public void setData(){
		if(storeGoodsListBean == null){
			return;
		}
		categoriesBeanList.clear();
		contentBeanList.clear();
		categoryList.clear();
		contentBeanList.addAll(storeGoodsListBean.getContent().getGoodsList());
		for(int i = 0;i<contentBeanList.size();i++) {
			// The start row is recorded before the group's subcategories are appended. Example:
			// groups with 2, 3 and 0 subcategories give categoryList [0, 2, 5] and five goods
			// rows, and the empty group's start of 5 is one past the last row.
			categoryList.add(categoriesBeanList.size());
			if(contentBeanList.get(i).getCategories().size() == 0){
			}else{
				for(int j = 0;j<contentBeanList.get(i).getCategories().size();j++) {
					categoriesBeanList.add(contentBeanList.get(i).getCategories().get(j));
				}
			}
		}

		Log.e("shmshmshm","categoryList = " + JSON.toJSONString(categoryList));

		recycleGoodsCategoryListAdapter.notifyDataSetChanged();
		storeDetailGoodsListAdapter.setIsWhite(storeGoodsListBean.getContent().isIsWhite());
		storeDetailGoodsListAdapter.notifyDataSetChanged();
	}

	private LinearLayoutManager goodsLinearLayoutManager;

	private void move(int index){
		// An index outside the adapter's item count is ignored, which leaves mIndex and the scroll
		// position unchanged.
		if (index >= 0 && index < storeDetailGoodsListAdapter.getItemCount()) {
			mIndex = index;
			moveToPosition(mIndex);
		}
	}

	/**
	 * Aims to bring row n to the top of the goods list. The method takes one of three paths,
	 * depending on where n lies relative to the visible rows.
	 */
	private void moveToPosition(int n) {
		int firstItem = goodsLinearLayoutManager.findFirstVisibleItemPosition();
		int lastItem = goodsLinearLayoutManager.findLastVisibleItemPosition();
		Log.e("shmshmshm","firstItem = " + firstItem);
		Log.e("shmshmshm","lastItem = " + lastItem);
		// When the row is at or above the first visible row, scrollToPosition alone brings it to
		// the top.
		if (n <= firstItem){
			goodsRecycleView.scrollToPosition(n);
		}else if ( n <= lastItem ){
			// When the row is already on screen, its child index is its offset from the first
			// visible row. For example, a first visible row of 4 and n of 6 give child 2, and
			// scrolling by that child's top aligns it with the top edge.
			int top = goodsRecycleView.getChildAt(n - firstItem).getTop();
			Log.e("shmshmshm","top = " + top);
			goodsRecycleView.scrollBy(0, top);
		}else{
			// target is below the visible range; finish aligning it in onScrolled
			goodsRecycleView.scrollToPosition(n);
			move = true;
		}

	}

	private boolean move;

	/**
	 * Holds the target row of the latest jump, which onScrolled reads while move is set.
	 */
	private int mIndex = 0;

	// start position of each top-level category in the goods list
	private List<Integer> categoryList = new ArrayList<>();

	class RecyclerViewListener extends RecyclerView.OnScrollListener {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// The loop ends on the last group whose start is at or above the first visible row.
			// For example, starts [0, 2, 5] with first visible row 3 select group 1.
			for(int i = 0;i<categoryList.size();i++) {
				if(goodsLinearLayoutManager.findFirstVisibleItemPosition() >= categoryList.get(i)){
					recycleGoodsCategoryListAdapter.setCheckPosition(i);
				}
			}

			if(move){
				// The flag is cleared before adjusting, so the onScrolled call that the scrollBy
				// below triggers does not repeat the correction.
				move = false;
				int m = mIndex - goodsLinearLayoutManager.findFirstVisibleItemPosition();
				// The row is aligned only if it is among the attached children; otherwise it stays
				// where scrollToPosition put it.
				if ( m >= 0 && m < goodsRecycleView.getChildCount()){
					int top = goodsRecycleView.getChildAt(m).getTop();
					goodsRecycleView.scrollBy(0, top);
				}
			}
		}

	}
	private RecycleGoodsCategoryListAdapter recycleGoodsCategoryListAdapter;
	private StoreDetailGoodsListAdapter storeDetailGoodsListAdapter;

	private void initData(){
		dialog = new LoadingDialog.Builder(context)
				.setCancelable(false)
				.create();
		dialog.show();
		// Requests the store's goods by storeId while the non-cancelable dialog is showing.
		RequestData.apiCreateorderlist(storeId, new NetWorkCallBack() {
			@Override
			public void onResponse(boolean isSuccessful, String response) {
				// The dialog is dismissed on both outcomes. A failed request only logs the
				// response, so the lists are left as they were.
				if(dialog.isShowing()){
					dialog.dismiss();
				}
				Log.e("shmshmshm","response = " + response);
				if(isSuccessful){
					// The parsed bean replaces any earlier one, and setData rebuilds every list
					// from it.
					storeGoodsListBean = JSON.parseObject(response,StoreGoodsListBean.class);
					setData();
				}
			}
		});
	}

}
