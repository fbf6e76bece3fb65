/*
 * Shows one of two screens from the same layout, depending on the signed-in member's role: store
 * entries for role "2", or a shopping cart list otherwise. onCreateView inflates and binds the
 * views, subscribes to EventBus and attaches the cart adapter. onResume and the login event then
 * choose the mode from the role, logout returns to the cart, and each calls initData. initData
 * fetches cart rows only for role "1" and refills the shared shoppingcarList in place.
 * onViewClicked opens a store screen for each entry, or deletes the checked cart goods after
 * confirmation. Network replies can arrive after the view is gone, so they check getView() before
 * touching bound fields, which onDestroyView nulls.
 */
package com.zallevik.market.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.R;
import com.zallevik.market.adapter.ShoppingCarListAdapter;
import com.zallevik.market.bean.ShoppingCarListBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.goods.AddGoodsActivity;
import com.zallevik.market.ui.goods.GoodsListActivity;
import com.zallevik.market.ui.goods.GoodsManageActivity;
import com.zallevik.market.ui.order.OrderTypeListActivity;
import com.zallevik.market.ui.store.BillActivity;
import com.zallevik.market.ui.store.BindEShangActivity;
import com.zallevik.market.ui.store.EShangActivity;
import com.zallevik.market.ui.store.MerchantBuildingActivity;
import com.zallevik.market.ui.store.ReportFormsActivity;
import com.zallevik.market.ui.store.StoreSynopsisActivity;
import com.zallevik.market.ui.store.WhiteListActivity;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MessageEvent;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.AlertDialog;
import com.zallevik.market.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务页面
 */

public class ServiceFragment extends Fragment {

    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.tv_right_title)
    TextView tvRightTitle;
    @Bind(R.id.store_iv_synopsis)
    ImageView storeIvSynopsis;
    @Bind(R.id.store_ll_add_goods)
    LinearLayout storeLlAddGoods;
    @Bind(R.id.store_ll_goods_list)
    LinearLayout storeLlGoodsList;
    @Bind(R.id.store_ll_manage_list)
    LinearLayout storeLlManageList;
    @Bind(R.id.store_ll_order_list)
    LinearLayout storeLlOrderList;
    @Bind(R.id.store_ll_report)
    LinearLayout storeLlReport;
    @Bind(R.id.store_ll_bill)
    LinearLayout storeLlBill;
    @Bind(R.id.store_ll_white_list)
    LinearLayout storeLlWhiteList;
    @Bind(R.id.store_ll_jiandan)
    LinearLayout storeLlJiandan;
    @Bind(R.id.shopping_ll_store)
    LinearLayout shoppingLlStore;

    @Bind(R.id.shoppping_tv_delete)
    TextView shopppingTvDelete;
    @Bind(R.id.shoppingcar_rl_manage)
    RelativeLayout shoppingcarRlManage;
    @Bind(R.id.shoppingcar_lv_list)
    ListView shoppingcarLvList;
    @Bind(R.id.store_ll_account)
    LinearLayout storeLlAccount;
    @Bind(R.id.store_ll_e)
    LinearLayout storeLlE;
    @Bind(R.id.shopping_car_ll_empty)
    LinearLayout shoppingCarLlEmpty;


    /**
     * Built once in initView around shoppingcarList; every later refresh changes that list and
     * then notifies this adapter.
     */
    private ShoppingCarListAdapter shoppingCarListAdapter;
    /**
     * Cart rows, each holding its goods in getCartGoodsVOS(). The list is cleared and refilled but
     * never reassigned, so the adapter keeps seeing the same object.
     */
    private List<ShoppingCarListBean.ContentBean.RowsBean> shoppingcarList = new ArrayList<>();
    /**
     * Handed to the adapter when it is built in initView.
     */
    private boolean isManager = false;
    /**
     * Loading dialog for the delete request: created anew on each confirmed delete and dismissed
     * in that request's callback.
     */
    private LoadingDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_shopping_car, container, false);
        // Binding must come before initView, which uses shoppingcarLvList.
        ButterKnife.bind(this, view);
        // Registration is tied to the view's lifetime and undone in onDestroyView, so events only
        // reach onMessageEvent while the bound fields are set.
        EventBus.getDefault().register(this);

        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check keeps getRole from being asked when no member is signed in. Role "2"
        // hides every cart element (the list, the empty hint, the manage bar and the right title)
        // and shows only the store section; no member or any other role gets the cart layout.
        if (MemberUtil.userInfoBean != null && MemberUtil.getRole().equals("2")) {
            tvHeaderTitle.setText("店铺");
            shoppingLlStore.setVisibility(View.VISIBLE);
            shoppingcarLvList.setVisibility(View.GONE);
            shoppingCarLlEmpty.setVisibility(View.GONE);
            tvRightTitle.setVisibility(View.GONE);
            shoppingcarRlManage.setVisibility(View.GONE);

        }  else {
            tvHeaderTitle.setText("购物车");
            shoppingLlStore.setVisibility(View.GONE);
            shoppingcarLvList.setVisibility(View.VISIBLE);
            tvRightTitle.setText("管理");
            tvRightTitle.setVisibility(View.VISIBLE);
            // The title's own text holds the manage state. "管理" means the manage bar is hidden; a
            // tap flips the text to "完成" and shows shoppingcarRlManage, and the next tap reverses
            // both. Each resume sets a new listener, replacing the previous one.
            tvRightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvRightTitle.getText().toString().equals("管理")) {
                        tvRightTitle.setText("完成");
                        shoppingcarRlManage.setVisibility(View.VISIBLE);
                    } else {
                        tvRightTitle.setText("管理");
                        shoppingcarRlManage.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Called in both modes; initData itself only fetches for role "1", so a store member
        // triggers no request.
        initData();
    }

    private void initData() {
        // Role "1" is the only role that loads the cart; any other role, or no member, leaves
        // shoppingcarList as it is.
        if (MemberUtil.userInfoBean != null && MemberUtil.getRole().equals("1")) {
            RequestData.apiCartList("1", new NetWorkCallBack() {
                @Override
                public void onResponse(boolean isSuccess, String response) {
                    // The reply can land after onDestroyView has nulled the bound fields;
                    // returning here keeps the code below off those null views.
                    if (getView() == null) return;
                    Log.e("shmshmshm", "apiCartList response = " + response);
                    // On failure nothing changes: the list keeps its previous rows and the empty
                    // hint keeps its visibility.
                    if (isSuccess) {
                        ShoppingCarListBean shoppingCarListBean = JSON.parseObject(response, ShoppingCarListBean.class);
                        // Clearing and then adding replaces the contents in place, so the adapter,
                        // built around this list, shows the new rows once notified.
                        shoppingcarList.clear();
                        shoppingcarList.addAll(shoppingCarListBean.getContent().getRows());
                        shoppingCarListAdapter.notifyDataSetChanged();
                        // Example: a reply with zero rows shows the empty hint over an empty list;
                        // a reply with three rows hides it.
                        if (shoppingcarList.size() == 0) {
                            shoppingCarLlEmpty.setVisibility(View.VISIBLE);
                        } else {
                            shoppingCarLlEmpty.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

    }

    private void initView() {
        // getContext is available here because initView runs from onCreateView, while the fragment
        // is attached.
        shoppingCarListAdapter = new ShoppingCarListAdapter(getContext(), isManager, shoppingcarList);
        shoppingcarLvList.setAdapter(shoppingCarListAdapter);
        shoppingCarListAdapter.notifyDataSetInvalidated();

    }


    /**
     * Runs on the main thread, as the annotation requests, so views can be changed directly. Only
     * the two messages tested below have any effect; others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("MESSAGE_USER_LOGIN")) {
            // After login the mode follows the new role, as in onResume: role "2" gets the store
            // section, any other role the cart plus a fresh fetch.
            if (MemberUtil.getRole().equals("2")) {
                tvHeaderTitle.setText("店铺");
                shoppingLlStore.setVisibility(View.VISIBLE);
                shoppingcarLvList.setVisibility(View.GONE);
                shoppingCarLlEmpty.setVisibility(View.GONE);
                tvRightTitle.setVisibility(View.GONE);
                shoppingcarRlManage.setVisibility(View.GONE);
            } else {
                // initData is asynchronous, so the title and visibility changes below take effect
                // before its reply arrives.
                initData();
                tvHeaderTitle.setText("购物车");
                shoppingLlStore.setVisibility(View.GONE);
                shoppingcarLvList.setVisibility(View.VISIBLE);
                tvRightTitle.setText("管理");
                tvRightTitle.setVisibility(View.VISIBLE);
                tvRightTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tvRightTitle.getText().toString().equals("管理")) {
                            tvRightTitle.setText("完成");
                            shoppingcarRlManage.setVisibility(View.VISIBLE);
                        } else {
                            tvRightTitle.setText("管理");
                            shoppingcarRlManage.setVisibility(View.GONE);
                        }
                    }
                });

            }
        }
        // Logout switches back to the cart layout whatever the former role was.
        if (event.getMessage().equals("MESSAGE_USER_LOGOUT")) {
            tvHeaderTitle.setText("购物车");
            shoppingLlStore.setVisibility(View.GONE);
            shoppingcarLvList.setVisibility(View.VISIBLE);
            // The previous member's rows go; with no member left, initData fetches nothing.
            shoppingcarList.clear();
            shoppingCarListAdapter.notifyDataSetChanged();
            initData();
        }

    }

    /**
     * Unregistering before unbinding stops events from reaching onMessageEvent once the fields it
     * uses are null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * These are the twelve ids the binder gives click listeners; each tap arrives here with the
     * tapped view.
     */
    @OnClick({R.id.shoppping_tv_delete, R.id.store_iv_synopsis, R.id.store_ll_white_list,
            R.id.store_ll_add_goods, R.id.store_ll_bill, R.id.store_ll_goods_list, R.id.store_ll_jiandan,
            R.id.store_ll_manage_list, R.id.store_ll_order_list, R.id.store_ll_report,
            R.id.store_ll_account, R.id.store_ll_e})
    public void onViewClicked(View view) {
        // Eleven store entries each open their own screen. Two of them start their screen with an
        // explicit Intent instead of an actionStart helper.
        switch (view.getId()) {
            case R.id.store_iv_synopsis:
                StoreSynopsisActivity.actionStart(getContext());
                break;
            case R.id.store_ll_white_list:
                WhiteListActivity.actionStart(getContext());
                break;
            case R.id.store_ll_add_goods:
                AddGoodsActivity.actionStart(getContext());
                break;
            case R.id.store_ll_bill:
                BillActivity.actionStart(getContext());
                break;
            case R.id.store_ll_goods_list:
                GoodsListActivity.actionStart(getContext());
                break;
            case R.id.store_ll_jiandan:
                MerchantBuildingActivity.actionStart(getContext());
                break;
            case R.id.store_ll_manage_list:
                GoodsManageActivity.actionStart(getContext());
                break;
            case R.id.store_ll_order_list:
                OrderTypeListActivity.actionStart(getContext());
                break;
            case R.id.store_ll_report:
                ReportFormsActivity.actionStart(getContext());
                break;
            case R.id.store_ll_e:
                startActivity(new Intent(getContext(), EShangActivity.class));
                break;
            case R.id.store_ll_account:
                startActivity(new Intent(getContext(), BindEShangActivity.class));
                break;


            case R.id.shoppping_tv_delete:
                // Collects the ids of every checked goods item across all cart rows, as strings.
                // Example: rows [[5 checked, 6 unchecked], [9 checked]] give ["5", "9"]. The list
                // is final so the confirm listener can capture it.
                final List<String>deleteList=new ArrayList<>();
                for (int i = 0; i < shoppingcarList.size(); i++) {
                    for (int j = 0; j < shoppingcarList.get(i).getCartGoodsVOS().size(); j++) {
                        if (shoppingcarList.get(i).getCartGoodsVOS().get(j).isCheck()) {
                            deleteList.add(""+shoppingcarList.get(i).getCartGoodsVOS().get(j).getId());
                        }
                    }
                }
                // With nothing checked, a toast is shown and no dialog opens.
                if (deleteList.size()==0){
                    ToastUtil.showShortTip("暂无选中商品");
                    break;
                }
                // Nothing is sent until the user confirms; the cancel listener below runs no
                // action.
                new AlertDialog(getContext()).builder().setMsg("是否删除选中商品")
                              .setPositiveButton("确认",
                              new View.OnClickListener() {
                                  @Override
                                  public void onClick(View v) {
                                      // The loading dialog cannot be cancelled, so it stays up
                                      // until the response callback dismisses it.
                                      dialog = new LoadingDialog.Builder(getContext()).setCancelable(false).create();
                                      dialog.show();
                                      RequestData.apiCartDeletecart(deleteList, new NetWorkCallBack() {
                                          @Override
                                          public void onResponse(boolean isSuccess, String response) {
                                              Log.e("shmshmshm","response = "+response);
                                              // Dismissed on success and failure alike, so a
                                              // failed delete does not leave the dialog up; the
                                              // checks skip dismiss when the dialog is already
                                              // closed.
                                              if (dialog != null && dialog.isShowing()) {
                                                  dialog.dismiss();
                                              }
                                              // Only a successful reply, with the view still
                                              // present, resets the toggle to "管理", hides the
                                              // manage bar and reloads the cart.
                                              if (isSuccess && getView() != null) {
                                                  tvRightTitle.setText("管理");
                                                  shoppingcarRlManage.setVisibility(View.GONE);
                                                  ToastUtil.showShortTip("删除成功");
                                                  initData();
                                              }
                                          }
                                      });
                                  }
                              })
                              .setNegativeButton("取消",
                                      new View.OnClickListener() {
                                          // Cancelling runs no action here; deleteList is never
                                          // sent.
                                          @Override
                                          public void onClick(View v) {
                                          }
                                      }).show();

                break;




        }
    }
}
