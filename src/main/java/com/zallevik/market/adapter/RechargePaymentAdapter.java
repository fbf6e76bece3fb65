/*
 * Shows six fixed payment tiles, each with an icon, a label and a target screen chosen by its
 * position. On each tile's click, MemberUtil.userInfoBean is checked first. When it is null,
 * LoginActivity is opened through AppApplication; otherwise the tile's own screen is started. The
 * two-argument startActivity helper makes the tapped view unclickable for two seconds before
 * starting that screen, so a quick second tap does not open it twice. No data list is held, so the
 * item count and the switch cases must be kept in step.
 */
package com.zallevik.market.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallevik.market.AppApplication;
import com.zallevik.market.R;
import com.zallevik.market.ui.LoginActivity;
import com.zallevik.market.ui.recharge.BalanceRechargeActivity;
import com.zallevik.market.ui.recharge.ParkingPaymentActivity;
import com.zallevik.market.ui.recharge.RechargeElectricityActivity;
import com.zallevik.market.ui.recharge.RefrigeratedSettlementActivity;
import com.zallevik.market.ui.recharge.RentPaymentActivity;
import com.zallevik.market.ui.recharge.WaterChargeRechargeActivity;
import com.zallevik.market.utils.MemberUtil;

public class RechargePaymentAdapter extends RecyclerView.Adapter<RechargePaymentAdapter.ViewHolder> {

    /**
     * Used both to start each target Activity and as the context passed when opening the login
     * screen.
     */
    public Context mContext;

    public RechargePaymentAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each position from 0 to 5 sets an icon, a label and a click listener. The listener is
        // replaced on every bind, so a reused holder never keeps the previous tile's target.
        switch (position) {
            case 0:
                holder.typeIV.setImageResource(R.drawable.ic_pay_balance);
                holder.typeTV.setText("余额充值");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null userInfoBean sends the tap to LoginActivity instead of
                        // BalanceRechargeActivity; every other case below applies the same check.
                        if (MemberUtil.userInfoBean == null) {
                            AppApplication.getInstance().startActivityNotFinish(mContext, LoginActivity.class);
                        } else {
                            startActivity(view, BalanceRechargeActivity.class);
                        }
                    }
                });
                break;
            // Position 1 targets RechargeElectricityActivity once the user info is present.
            case 1:
                holder.typeIV.setImageResource(R.drawable.ic_pay_electricity);
                holder.typeTV.setText("电费充值");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (MemberUtil.userInfoBean == null) {
                            AppApplication.getInstance().startActivityNotFinish(mContext, LoginActivity.class);
                        } else {
                            startActivity(view, RechargeElectricityActivity.class);
                        }
                    }
                });
                break;
            // Position 2 targets WaterChargeRechargeActivity once the user info is present.
            case 2:
                holder.typeIV.setImageResource(R.drawable.ic_pay_water);
                holder.typeTV.setText("水费充值");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (MemberUtil.userInfoBean == null) {
                            AppApplication.getInstance().startActivityNotFinish(mContext, LoginActivity.class);
                        } else {
                            startActivity(view, WaterChargeRechargeActivity.class);
                        }
                    }
                });
                break;
            // Position 3 targets ParkingPaymentActivity once the user info is present.
            case 3:
                holder.typeIV.setImageResource(R.drawable.ic_pay_parking);
                holder.typeTV.setText("停车年费");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (MemberUtil.userInfoBean == null) {
                            AppApplication.getInstance().startActivityNotFinish(mContext, LoginActivity.class);
                        } else {
                            startActivity(view, ParkingPaymentActivity.class);
                        }
                    }
                });
                break;
            // Position 4 targets RentPaymentActivity once the user info is present.
            case 4:
                holder.typeIV.setImageResource(R.drawable.ic_pay_rent);
                holder.typeTV.setText("租金缴纳");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (MemberUtil.userInfoBean == null) {
                            AppApplication.getInstance().startActivityNotFinish(mContext, LoginActivity.class);
                        } else {
                            startActivity(view, RentPaymentActivity.class);
                        }
                    }
                });
                break;
            // Position 5 targets RefrigeratedSettlementActivity once the user info is present.
            case 5:
                holder.typeIV.setImageResource(R.drawable.ic_pay_cold);
                holder.typeTV.setText("冷藏结算");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (MemberUtil.userInfoBean == null) {
                            AppApplication.getInstance().startActivityNotFinish(mContext, LoginActivity.class);
                        } else {
                            startActivity(view, RefrigeratedSettlementActivity.class);
                        }
                    }
                });
                break;
        }
    }

    private void startActivity(Class<?> c) {
        mContext.startActivity(new Intent(mContext, c));
    }

    /**
     * Sets clickable to false, then posts a Runnable on the view that restores it after 2000 ms.
     * Taps during that window are ignored. The Activity is started at once through mContext.
     * Because the Intent carries no new-task flag, mContext needs to be an Activity context.
     */
    private void startActivity(final View view, Class<?> c) {
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 2000);
        mContext.startActivity(new Intent(mContext, c));
    }

    @Override
    public int getItemCount() {
        // Must equal the number of cases in onBindViewHolder. A larger count would bind rows that
        // match no case, leaving them blank or showing a recycled tile's icon, label and listener.
        return 6;
    }

    /**
     * Holds the label, the icon and the whole row view. root receives the click listener, so the
     * entire tile is tappable.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView typeTV;
        public final ImageView typeIV;
        public final View root;

        public ViewHolder(View view) {
            super(view);
            typeTV = (TextView) view.findViewById(R.id.item_tv_type);
            typeIV = (ImageView) view.findViewById(R.id.item_iv_type);
            root = view;
        }
    }
}
