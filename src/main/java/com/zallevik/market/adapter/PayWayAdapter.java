/*
 * Shows a single-choice list of payment methods, one row per integer code in payWayList, with a
 * check icon on the chosen row. The selection is kept in three places: dataList holds one flag per
 * row, mSelectedPos holds the chosen index, and payWayType holds the code at that index. The
 * constructor and the row click handler keep these three in step. The balance row shows the amount
 * string, so call setAmount and then notifyAmountChanged to redraw it.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallevik.market.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PayWayAdapter extends RecyclerView.Adapter<PayWayAdapter.MyViewHolder>{
    /**
     * Each code is matched against the TYPE_ constants in onBindViewHolder. A code that matches
     * none leaves the row's logo image and name text as they were last bound.
     */
    private List<Integer> payWayList;
    private int mSelectedPos = 0;
    private Context mContent;
    private String amount;
    /**
     * Runs parallel to payWayList: index i is true only for the selected row, and onBindViewHolder
     * picks the check icon from it.
     */
    private List<Boolean> dataList = new ArrayList<>();
    /**
     * 微信支付
     */
    private static final int TYPE_WECHAT = 1;
    /**
     * 支付宝支付
     */
    private static final int TYPE_ALIPAY = 2;
    /**
     * 农业银行
     */
    private static final int TYPE_ABC = 4;
    /**
     * 账户余额
     */
    private static final int TYPE_BALANCY = 6;
    private int payWayType;

    public PayWayAdapter(Context mContent,List<Integer> payWayList){
        this.mContent=mContent;
        // The amount must parse as a double, because the balance row passes it to
        // Double.parseDouble.
        amount="0.00";
        this.payWayList=payWayList;
        // Must run after payWayList is assigned, because getItemCount reads that list to size
        // dataList.
        initData();

    }
    public PayWayAdapter(Context mContent,List<Integer> payWayList,String amount){
        this.mContent=mContent;
        this.amount=amount;
        this.payWayList=payWayList;
        initData();
    }
    public void notifyAmountChanged(){
        notifyDataSetChanged();
    }
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getmSelectedPos() {
        return mSelectedPos;
    }

    /**
     * Only the index changes here. The dataList flags and payWayType stay as they were, so the
     * check icons do not move.
     */
    public void setmSelectedPos(int mSelectedPos) {
        this.mSelectedPos = mSelectedPos;
    }

    public int getPayWayType() {
        return payWayType;
    }

    public void setPayWayType(int payWayType) {
        this.payWayType = payWayType;
    }

    /**
     * Adds one false flag per row, then marks index 0 (the starting mSelectedPos) as chosen and
     * copies its code into payWayType. The list therefore needs at least one entry, or set(0, ...)
     * throws IndexOutOfBoundsException.
     */
    private void initData(){
        for(int i=0;i<getItemCount();i++){
            dataList.add(false);
        }
        if(mSelectedPos>=0){
            dataList.set(mSelectedPos,true);
            payWayType=payWayList.get(mSelectedPos);
        }
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(this.mContent).inflate(
                R.layout.item_payway, parent, false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        if(dataList.get(position)){
            holder.ivSelect.setImageResource(R.drawable.ic_checked);
        }else{
            holder.ivSelect.setImageResource(R.drawable.ic_uncheck);
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already chosen does nothing. Otherwise the old row is
                // cleared and refreshed, then the new index, flag and code are stored and the new
                // row is refreshed. For example, moving from row 0 to row 2 redraws only rows 0
                // and 2.
                if(mSelectedPos!=position){   //判断点击的是不是 上一次选中的位置
                        //上一次有效的选项还原为未被选中
                    if(mSelectedPos>=0){
                        dataList.set(mSelectedPos,false);
                        notifyItemChanged(mSelectedPos);
                    }
                    //更新点击的位置
                    mSelectedPos=position;
                    //  把新点击的位置改为被选中
                    dataList.set(position,true);
                    payWayType=payWayList.get(position);
                    notifyItemChanged(mSelectedPos);

                }
            }
        });

        // Reset on each bind, because the balance case hides the logo and this holder may be
        // reused for another row.
        holder.ivLogo.setVisibility(View.VISIBLE);
            switch (payWayList.get(position)){
                case TYPE_WECHAT:
                    holder.ivLogo.setImageResource(R.drawable.ic_wechat);
                    holder.tvName.setText("微信支付");
                    break;
                case TYPE_ABC:
                    holder.ivLogo.setImageResource(R.drawable.ic_abc);
                    holder.tvName.setText("农业银行");
                    break;
                case TYPE_ALIPAY:
                    holder.ivLogo.setImageResource(R.drawable.ic_alipay);
                    holder.tvName.setText("支付宝支付");
                    break;
                case TYPE_BALANCY:
                    holder.ivLogo.setVisibility(View.GONE);
                    // The text before ¥ is literal. ",###.##" groups thousands and keeps at most
                    // two decimals without padding, so amount "1234.5" shows as 1,234.5. A
                    // non-numeric amount makes parseDouble throw NumberFormatException.
                    DecimalFormat format = new DecimalFormat("账户余额:¥,###.##");
                    String s = format.format(Double.parseDouble(amount));
                    holder.tvName.setText(s);
                    break;
            }

    }
    /**
     * Maps an outside index to a code: 0 to TYPE_BALANCY, 1 to TYPE_ABC, 2 to TYPE_WECHAT and 3 to
     * TYPE_ALIPAY. Any other value leaves payWayType unchanged. Neither dataList nor mSelectedPos
     * is updated.
     */
    public void setPayType(int payType){
        switch (payType){
            case 0:
                payWayType=TYPE_BALANCY;
                break;
            case 1:
                payWayType=TYPE_ABC;
                break;
            case 2:
                payWayType=TYPE_WECHAT;
                break;
            case 3:
                payWayType=TYPE_ALIPAY;
                break;
        }
    }
    @Override
    public int getItemCount() {
        return payWayList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        View root;
        ImageView ivLogo;
        TextView tvName;
        ImageView ivSelect;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.root=itemView;

            ivLogo=itemView.findViewById(R.id.iv_logo);
            tvName=itemView.findViewById(R.id.tv_name);
            ivSelect=itemView.findViewById(R.id.iv_select);
        }
    }
}
