/*
 * Fills a fixed set of eight home-screen service entries, each with an icon, a label and a click
 * action chosen only by its position. Position 0 builds an Intent for the recharge payment screen,
 * and position 7 opens the service screen through its actionStart helper. Positions 1 to 6 each
 * hand the context and the entry's own label text to a different RequestData method. The adapter
 * holds no data list: the count and every entry are fixed in code, so adding or reordering an
 * entry means changing both the switch and getItemCount.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.home.RechargePaymentActivity;
import com.zallevik.market.ui.home.ServiceActivity;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder>{
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public final View root;
        public final TextView typeTV;
        public final ImageView typeIV;

        public ViewHolder(final View root) {
            super(root);
            typeTV = root.findViewById(R.id.item_tv_type);
            typeIV = root.findViewById(R.id.item_iv_type);
            this.root = root;
        }
    }

    /**
     * Used by the click handlers: it starts the recharge activity and is passed to RequestData and
     * ServiceActivity.
     */
    public Context mContext;

    public HomeListAdapter(Context context){
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so it gets the parent's
        // layout params while RecyclerView does the attaching.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Position decides everything. A holder recycled from another position has its icon, label
        // and listener overwritten here, so each case must set all three or it keeps the old
        // entry's values.
        switch (position){
            case 0:

                holder.typeIV.setImageResource(R.drawable.chongzhijiaofei);
                holder.typeTV.setText("充值缴费");

                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, RechargePaymentActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 1:

                holder.typeIV.setImageResource(R.drawable.tingchenianka);
                holder.typeTV.setText("停车年卡");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The label is read back from the holder at click time, so the text passed
                        // is exactly the one this entry shows, not a second copy of the string.
                        RequestData.parkApplyList(mContext,holder.typeTV.getText().toString());


                    }
                });
                break;
            case 2:

                holder.typeIV.setImageResource(R.drawable.lengcangyuyue);
                holder.typeTV.setText("冷藏预约");

                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same pattern as the other request-backed entries: the context plus the
                        // shown label go to the RequestData call for this entry.
                        RequestData.coldStorageReservation(mContext,holder.typeTV.getText().toString());


                    }
                });
                break;
            case 3:

                holder.typeIV.setImageResource(R.drawable.zaixianbaoxiu);
                holder.typeTV.setText("在线报修");

                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        RequestData.onlineRepair(mContext,holder.typeTV.getText().toString());

                    }
                });
                break;
            case 4:

                holder.typeIV.setImageResource(R.drawable.shipinjiance);
                holder.typeTV.setText("食品检测");

                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RequestData.foodTesting(mContext,holder.typeTV.getText().toString());

                    }
                });
                break;
            case 5:
                holder.typeIV.setImageResource(R.drawable.suozhengsuopiao);
                holder.typeTV.setText("索证索票");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RequestData.szspSelect(mContext,holder.typeTV.getText().toString());

                    }
                });
                break;
            case 6:
                holder.typeIV.setImageResource(R.drawable.cold_chain);
                holder.typeTV.setText("冷链配送");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RequestData.LLGetinfo(mContext,holder.typeTV.getText().toString());
                    }
                });
                break;
            case 7:
                holder.typeIV.setImageResource(R.drawable.gengduo);
                holder.typeTV.setText("更多");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This is the only entry that opens a screen through the target's own
                        // static starter instead of an Intent built here.
                        ServiceActivity.actionStart(mContext);

                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // This must stay equal to the number of cases, 0 to 7. A larger count would bind rows that
        // keep a recycled holder's old content, and a smaller one would hide the last entries.
        return 8;
    }
}
