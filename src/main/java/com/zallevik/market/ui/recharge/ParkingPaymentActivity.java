/*
 * Parking annual-fee payment screen: it loads the user's cars and the available pay types, and
 * lets the user pick one of each from dialogs. It then fetches the fee detail for that pair and
 * passes everything to BalancePaymentActivity. onCreate starts getOrder followed by parkingGetCars
 * behind a loading dialog, and the result lands in parkingCarsBean, which both pickers read. Each
 * pick calls getCarDetail, which fills the labels once both choices exist, and parkingCommit
 * refuses to continue until carBean, payTypeBean and parkingCarDetailBean are all set.
 */
package com.zallevik.market.ui.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.R;
import com.zallevik.market.bean.OrderBean;
import com.zallevik.market.bean.ParkingCarDetailBean;
import com.zallevik.market.bean.ParkingCarsBean;
import com.zallevik.market.constant.RechargeConstants;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.LoadingDialog;

public class ParkingPaymentActivity extends BaseRechargeActivity {

    /**
     * Built in getNetData and dismissed by whichever callback ends the request chain.
     */
    private LoadingDialog dialog;

    @Bind(R.id.tv_plate_name) TextView tvPlateName;
    @Bind(R.id.tv_car_type) TextView tvCarType;
    @Bind(R.id.tv_date) TextView tvDate;
    @Bind(R.id.tv_pay_type) TextView tvPayType;
    @Bind(R.id.tv_month) TextView tvMonth;
    @Bind(R.id.tv_money) TextView tvMoney;
    @Bind(R.id.tv_day) TextView tvDay;
    @Bind(R.id.tv_hint) TextView tvHint;


    /**
     * Holds the car and pay-type lists. It stays null until parkingGetCars succeeds, and while it
     * is null both pickers show a toast instead of a dialog.
     */
    private ParkingCarsBean parkingCarsBean;
    /**
     * Current picks; they start null and are only ever replaced by the picker dialogs, never
     * cleared.
     */
    private ParkingCarsBean.CarBean carBean;
    private ParkingCarsBean.PayTypeBean payTypeBean;
    /**
     * Detail for the current car and pay type; getCarDetail sets it to null on every pick until
     * the matching reply arrives.
     */
    private ParkingCarDetailBean parkingCarDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_payment);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {

        getNetData();
    }

    private void getNetData() {
        // setCancelable(false) keeps the user from closing the dialog, so the screen stays blocked
        // until either the order reply or the cars reply dismisses it.
        dialog = new LoadingDialog.Builder(context)
                .setCancelable(false).create();
        dialog.show();
        RequestData.getOrder(new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String result) {
                if (success) {
                    orderBean = JSON.parseObject(result, OrderBean.class);

                    // The cars request needs the order just parsed, so it is sent only from the
                    // getOrder success path.
                    RequestData.parkingGetCars(orderBean, new NetWorkCallBack() {
                        @Override
                        public void onResponse(boolean success, String result) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (success) {
                                parkingCarsBean = JSON.parseObject(result, ParkingCarsBean.class);
                            } else {
                                ToastUtil.showShortTip(result);
                            }
                        }
                    });


                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ToastUtil.showShortTip(result);
                }
            }
        });
    }

    @OnClick({R.id.ll_plate_name, R.id.ll_pay_type, R.id.parking_tv_commit})
    public void onViewClicked(final View view) {
        // Disables the tapped row or button for 500 ms, so a quick second tap cannot open a second
        // picker or payment screen.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
        switch (view.getId()) {
            case R.id.ll_plate_name:
                carSelect();
                break;
            case R.id.ll_pay_type:
                payTypeSelect();
                break;
            case R.id.parking_tv_commit:
                parkingCommit();
                break;
        }
    }

    private void parkingCommit() {
        // A plate and a pay type are both required, and the detail fetched for that pair.
        if (carBean == null) {
            ToastUtil.showShortTip("请选择车牌号");
            return;
        }
        if (payTypeBean == null || parkingCarDetailBean == null) {
            ToastUtil.showShortTip("请选择缴费类型");
            return;
        }

        // orderBean here may have been replaced by BaseRechargeActivity, on resume or on an
        // order-update message, since the detail was fetched.
        Intent intent = new Intent(context, BalancePaymentActivity.class);
        intent.putExtra("order", orderBean);
        intent.putExtra("car", carBean);
        intent.putExtra("payType", payTypeBean);
        intent.putExtra("parkingCarDetail", parkingCarDetailBean);
        intent.putExtra("project_name", "停车年费");
        intent.putExtra("recharge_type", RechargeConstants.TYPE_PARKING);

        startActivity(intent);
    }

    private void payTypeSelect() {
        if (parkingCarsBean == null) {
            ToastUtil.showShortTip("数据读取失败");
            return;
        }
        // Labels are built in list order, so index which in the click callback maps back to the
        // same entry. For example, with two pay types, a tap on the second row gives which 1 and
        // selects the second type.
        String[] s = new String[parkingCarsBean.getPayType().size()];
        for (int i = 0; i < parkingCarsBean.getPayType().size(); i++) {
            s[i] = parkingCarsBean.getPayType().get(i).getTypeName();
        }

        // A checked item of -1 opens the dialog with no row preselected; an empty list gives a
        // dialog with no rows to pick.
        new AlertDialog.Builder(this).setTitle("请选择").setSingleChoiceItems(s, -1
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        payTypeBean = parkingCarsBean.getPayType().get(which);
                        tvPayType.setText(payTypeBean.getTypeName());
                        // Runs before dismiss, so the request for the new pair starts at once;
                        // getCarDetail drops the previous detail first.
                        getCarDetail();
                        dialog.dismiss();
                    }
                }
        ).create().show();
    }

    private void carSelect() {
        if (parkingCarsBean == null) {
            ToastUtil.showShortTip("数据读取失败");
            return;
        }
        String[] s = new String[parkingCarsBean.getCar().size()];
        for (int i = 0; i < parkingCarsBean.getCar().size(); i++) {
            s[i] = parkingCarsBean.getCar().get(i).getPlateName();
        }

        new AlertDialog.Builder(this).setTitle("请选择").setSingleChoiceItems(s, -1
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        carBean = parkingCarsBean.getCar().get(which);
                        tvPlateName.setText(carBean.getPlateName());
                        getCarDetail();
                        dialog.dismiss();
                    }
                }
        ).create().show();
    }

    /**
     * No request is made until both a car and a pay type are chosen. After that, changing either
     * one drops the previous detail and triggers a new detail request.
     */
    private void getCarDetail() {
        parkingCarDetailBean = null;
        if (carBean == null) {
            return;
        }
        if (payTypeBean == null) {
            return;
        }
        // These final copies are what the reply is checked against. Picking the same entry again
        // yields the same object, so an older reply for it is still accepted.
        final ParkingCarsBean.CarBean car = carBean;
        final ParkingCarsBean.PayTypeBean payType = payTypeBean;
        RequestData.parkingGetDetail(orderBean, car, payType, new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String result) {
                // A reply for a plate or pay type that is no longer the chosen one is dropped.
                if (car != carBean || payType != payTypeBean) return;
                if (success) {
                    // Label text comes straight from the reply's preformatted fields; only the
                    // hint gets a prefix.
                    parkingCarDetailBean = JSON.parseObject(result, ParkingCarDetailBean.class);
                    tvCarType.setText(parkingCarDetailBean.getCarTypeName());
                    tvDate.setText(parkingCarDetailBean.getTxtDate());
                    tvMoney.setText(parkingCarDetailBean.getTxtMoney());
                    tvMonth.setText(parkingCarDetailBean.getTxtMonth());
                    tvDay.setText(parkingCarDetailBean.getTxtDay());
                    tvHint.setText("注：" + parkingCarDetailBean.getRemark());

                } else {
                    // On failure the labels keep the previous pair's text while
                    // parkingCarDetailBean stays null, so commit is refused until a later pick
                    // succeeds.
                    ToastUtil.showShortTip(result);
                }
            }
        });
    }

}
