/*
 * Shows the signed-in user's account page and routes its taps to other screens. onCreateView
 * inflates the layout, binds the views, subscribes to EventBus and picks one of two panels by
 * role; onDestroyView undoes the subscription and binding, so the subscription lasts exactly as
 * long as the view. Every onResume calls initData, which fills in the name and then either a
 * formatted balance or an avatar plus order-count badges fetched from the network. Login and
 * logout events pick the panel again, and a login also reloads the user info into MemberUtil's
 * static state.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallevik.market.AppApplication;
import com.zallevik.market.R;
import com.zallevik.market.bean.GoodorderBuyeramountBean;
import com.zallevik.market.bean.UserInfoReBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.ui.me.CollectionActivity;
import com.zallevik.market.ui.me.EPayListActivity;
import com.zallevik.market.ui.me.ReceiptsRecordActivity;
import com.zallevik.market.ui.me.SettingActivity;
import com.zallevik.market.ui.me.ShippingAddressActivity;
import com.zallevik.market.ui.me.UserInfoActivity;
import com.zallevik.market.ui.me.WantLoanActivity;
import com.zallevik.market.ui.order.OrderListActivity;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MessageEvent;
import com.zallevik.market.view.CircleImageView;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我
 */
public class MineFragment extends Fragment {

    /**
     * These fields stay package-private so the binder in this package can assign them.
     * ButterKnife.bind sets them in onCreateView, and ButterKnife.unbind sets them back to null in
     * onDestroyView.
     */
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.ll_avatar)
    LinearLayout llAvatar;
    @Bind(R.id.mine_rl_address)
    RelativeLayout mineRlAddress;
    @Bind(R.id.mine_ll_one)
    LinearLayout mineLlOne;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.rl_pay_water)
    RelativeLayout rlPayWater;
    @Bind(R.id.rl_e_receipts_record)
    RelativeLayout rlEReceiptsRecord;
    @Bind(R.id.rl_my_repair)
    RelativeLayout rlMyRepair;
    @Bind(R.id.rl_my_inspection)
    RelativeLayout rlMyInspection;
    @Bind(R.id.rl_parking_pay)
    RelativeLayout rlParkingPay;
    @Bind(R.id.mine_ll_two)
    LinearLayout mineLlTwo;
    @Bind(R.id.mine_iv_header)
    CircleImageView mineIvHeader;
    @Bind(R.id.mine_tv_daiqueren_red)
    TextView mineTvDaiquerenRed;
    @Bind(R.id.mine_ll_daiqueren)
    RelativeLayout mineLlDaiqueren;
    @Bind(R.id.mine_tv_daifukuan_red)
    TextView mineTvDaifukuanRed;
    @Bind(R.id.mine_ll_daifukuan)
    RelativeLayout mineLlDaifukuan;
    @Bind(R.id.mine_tv_daishouhuo_red)
    TextView mineTvDaishouhuoRed;
    @Bind(R.id.mine_ll_daishouhuo)
    RelativeLayout mineLlDaishouhuo;
    @Bind(R.id.mine_tv_yiwancheng_red)
    TextView mineTvYiwanchengRed;
    @Bind(R.id.mine_ll_yiwancheng)
    RelativeLayout mineLlYiwancheng;
    @Bind(R.id.mine_tv_yiquxiao_red)
    TextView mineTvYiquxiaoRed;
    @Bind(R.id.mine_ll_yiquxiao)
    RelativeLayout mineLlYiquxiao;
    @Bind(R.id.mine_rl_shoucang)
    RelativeLayout mineRlShoucang;
    @Bind(R.id.mine_tv_daifahuo_red)
    TextView mineTvDaifahuoRed;
    @Bind(R.id.mine_ll_daifahuo)
    RelativeLayout mineLlDaifahuo;

    public MineFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before the visibility calls below, which would otherwise hit null
        // fields.
        ButterKnife.bind(this, view);
        // The fragment registers each time a view is created and unregisters in onDestroyView.
        // EventBus throws if the same subscriber registers twice, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this);
        // Role "2" shows mineLlTwo and hides mineLlOne, while any other role, or no user info at
        // all, shows mineLlOne. onMessageEvent repeats the same rule, so a change must be made in
        // both places.
        if (MemberUtil.userInfoBean != null) {
            if (MemberUtil.getRole().equals("2")) {
                mineLlTwo.setVisibility(View.VISIBLE);
                mineLlOne.setVisibility(View.GONE);
            } else {
                mineLlTwo.setVisibility(View.GONE);
                mineLlOne.setVisibility(View.VISIBLE);
            }
        } else {
            //未登录
            mineLlTwo.setVisibility(View.GONE);
            mineLlOne.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not just the first, so the name, balance and badges refresh
        // when the user comes back from another screen.
        initData();
    }

    /**
     * MAIN delivery runs this on the UI thread, so the view changes here need no posting. A
     * message that matches neither string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        //登录成功
        if (messageEvent.getMessage().equals("MESSAGE_USER_LOGIN")) {
            if (MemberUtil.getRole().equals("2")) {
                mineLlTwo.setVisibility(View.VISIBLE);
                mineLlOne.setVisibility(View.GONE);
            } else {
                mineLlTwo.setVisibility(View.GONE);
                mineLlOne.setVisibility(View.VISIBLE);
            }
        }
        if (messageEvent.getMessage().equals("MESSAGE_USER_LOGOUT")) {
            //登出
            mineLlTwo.setVisibility(View.GONE);
            mineLlOne.setVisibility(View.VISIBLE);
        }

        // The request only stores the parsed result through MemberUtil. This handler does not
        // redraw the name or balance; that happens on the next initData call from onResume.
        if (messageEvent.getMessage().equals("MESSAGE_USER_LOGIN")) {
            //只有登录才需要刷新信息
            RequestData.apiUserInfo(new NetWorkCallBack() {
                @Override
                public void onResponse(boolean success, String response) {
                    Log.e("shmshmshm", "userInfoBean = " + response);
                    if (success) {
                        // Only a successful response is parsed and stored. On failure, nothing is
                        // stored.
                        UserInfoReBean bean = JSON.parseObject(response,UserInfoReBean.class);
                        MemberUtil.onGetUserInfoSuccess(bean);
                    }
                }
            });
        }
    }


    /**
     * Does nothing when no user info is loaded, so the labels keep whatever they showed before.
     * Role "2" gets the customer name and balance. Other roles get the portrait, the nickname and
     * a network request for order counts.
     */
    private void initData() {
        if (MemberUtil.userInfoBean != null) {
            if (MemberUtil.getRole().equals("2")) {
                tvCustomerName.setText(MemberUtil.userInfoBean.getUserInfo().getCustomerName());
                // The pattern groups by thousands, keeps at most two decimals and adds 元 as a
                // literal suffix. For example, a balance of "12345.678" parses to 12345.678 and
                // shows as "12,345.68元", while "100" shows as "100元". getBalance must hold a
                // numeric string, because Double.parseDouble throws on anything else.
                DecimalFormat decimalFormat = new DecimalFormat(",###.##元");//格式化设置
                tvBalance.setText(decimalFormat.format(Double.parseDouble(MemberUtil.userInfoBean.getUserInfo().getBalance())));
            } else {
                // Glide shows the touxiang drawable when the portrait fails to load.
                Glide.with(getContext())
                        .load(MemberUtil.userInfoBean.getUserInfo().getPortrait())
                        .apply(new RequestOptions().error(R.drawable.touxiang))
                        .into(mineIvHeader);

                tvCustomerName.setText(MemberUtil.userInfoBean.getUserInfo().getNickName());
                RequestData.apiGoodorderBuyeramount(new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean success, String response) {
                        // The reply can arrive after onDestroyView has unbound the badge fields. A
                        // null getView marks that case, and returning early keeps the code from
                        // writing to null fields.
                        if (getView() == null) return;
                        Log.e("shmshmshm", "apiGoodorderBuyeramount response = " + response);
                        if (success) {
                            GoodorderBuyeramountBean bean = JSON.parseObject(response, GoodorderBuyeramountBean.class);
                            // Each of the six counts follows one rule: zero hides its badge, and
                            // any other value shows the badge with the number as its text. For
                            // example, an unpaid count of 3 makes mineTvDaifukuanRed visible with
                            // "3". Delivery feeds the daifahuo badge and receive feeds the
                            // daishouhuo badge.
                            if (bean.getAmount().getUnconfirmed() == 0) {
                                mineTvDaiquerenRed.setVisibility(View.GONE);
                            } else {
                                mineTvDaiquerenRed.setVisibility(View.VISIBLE);
                                mineTvDaiquerenRed.setText(bean.getAmount().getUnconfirmed() + "");
                            }
                            if (bean.getAmount().getUnpaid() == 0) {
                                mineTvDaifukuanRed.setVisibility(View.GONE);
                            } else {
                                mineTvDaifukuanRed.setVisibility(View.VISIBLE);
                                mineTvDaifukuanRed.setText(bean.getAmount().getUnpaid() + "");
                            }
                            if (bean.getAmount().getDelivery() == 0) {
                                mineTvDaifahuoRed.setVisibility(View.GONE);
                            } else {
                                mineTvDaifahuoRed.setVisibility(View.VISIBLE);
                                mineTvDaifahuoRed.setText(bean.getAmount().getDelivery() + "");
                            }
                            if (bean.getAmount().getReceive() == 0) {
                                mineTvDaishouhuoRed.setVisibility(View.GONE);
                            } else {
                                mineTvDaishouhuoRed.setVisibility(View.VISIBLE);
                                mineTvDaishouhuoRed.setText(bean.getAmount().getReceive() + "");
                            }
                            if (bean.getAmount().getFinish() == 0) {
                                mineTvYiwanchengRed.setVisibility(View.GONE);
                            } else {
                                mineTvYiwanchengRed.setVisibility(View.VISIBLE);
                                mineTvYiwanchengRed.setText(bean.getAmount().getFinish() + "");
                            }
                            if (bean.getAmount().getCancel() == 0) {
                                mineTvYiquxiaoRed.setVisibility(View.GONE);
                            } else {
                                mineTvYiquxiaoRed.setVisibility(View.VISIBLE);
                                mineTvYiquxiaoRed.setText(bean.getAmount().getCancel() + "");
                            }
                        }
                    }
                });
            }

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 switches the host to its first tab. The cast assumes the fragment sits in
        // MainActivity and throws ClassCastException under any other host.
        if (requestCode == 1) {
            ((MainActivity) getContext()).gotoTab(0);
        }
    }

    @OnClick({R.id.iv_setting, R.id.ll_avatar, R.id.mine_rl_address
            , R.id.mine_ll_daiqueren, R.id.mine_ll_daifukuan, R.id.mine_ll_daifahuo, R.id.mine_ll_daishouhuo, R.id.mine_ll_yiwancheng, R.id.mine_ll_yiquxiao, R.id.mine_rl_shoucang, R.id.rl_pay_water, R.id.rl_e_receipts_record, R.id.rl_my_inspection, R.id.rl_my_repair, R.id.rl_parking_pay
            , R.id.mine_rl_loan, R.id.mine_rl_eshoukuanzhangdan
    })
    public void onViewClicked(View view) {
        // One dispatcher serves every view listed in @OnClick. A view added to that list also
        // needs a case here, because unmatched IDs fall through with no effect.
        switch (view.getId()) {
            case R.id.mine_rl_loan://想贷款
                WantLoanActivity.actionStart(getContext());
                break;
            case R.id.mine_rl_eshoukuanzhangdan://电收款账单
                EPayListActivity.actionStart(getContext());
                break;
            // These Intents take the application context but start through the fragment's
            // startActivity, so the new screen launches from the host activity.
            case R.id.iv_setting:
                startActivity(new Intent(AppApplication.getInstance(), SettingActivity.class));
                break;
            case R.id.ll_avatar:
                startActivity(new Intent(AppApplication.getInstance(), UserInfoActivity.class));
                break;
            case R.id.rl_pay_water://支付流水
                // These four rows go through RequestData with the context and a title string,
                // rather than starting an activity directly.
                RequestData.moneyLog(getContext(), "支付流水");
                break;
            case R.id.rl_e_receipts_record://e收款记录
                startActivity(new Intent(AppApplication.getInstance(), ReceiptsRecordActivity.class));
                break;
            case R.id.rl_my_repair://我的保修
                RequestData.repairList(getContext(), "我的保修");
                break;
            case R.id.rl_my_inspection://我的送检
                RequestData.myInspection(getContext(), "我的送检");
                break;
            case R.id.rl_parking_pay://停车缴费
                RequestData.parkApplyList(getContext(), "停车缴费");
                break;
            case R.id.mine_rl_address://地址管理
                ShippingAddressActivity.actionStart(getContext());
                break;
            case R.id.mine_ll_daiqueren://待确认
                // Each status row passes a fixed code to the order list. The codes do not follow
                // screen order: daishouhuo passes "6" and yiwancheng passes "4", so match codes by
                // row, not by position.
                OrderListActivity.actionStart(getContext(), "1");
                break;
            case R.id.mine_ll_daifukuan://待付款
                OrderListActivity.actionStart(getContext(), "2");
                break;
            case R.id.mine_ll_daifahuo://待发货
                OrderListActivity.actionStart(getContext(), "3");
                break;
            case R.id.mine_ll_daishouhuo://待收货
                OrderListActivity.actionStart(getContext(), "6");
                break;
            case R.id.mine_ll_yiwancheng://已完成
                OrderListActivity.actionStart(getContext(), "4");
                break;
            case R.id.mine_ll_yiquxiao://已取消
                OrderListActivity.actionStart(getContext(), "5");
                break;
            case R.id.mine_rl_shoucang://收藏
                CollectionActivity.actionStart(getContext());
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops events from reaching the fragment once its fields are
        // cleared. Together the two calls undo the matching steps in onCreateView.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }


}
