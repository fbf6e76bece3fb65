/*
 * Shows payment flow entries held in ArrayAdapter's own item store, inflating rows from the layout
 * id given to the constructor. Rows are recycled through convertView with a ViewHolder tag. Only
 * the money text comes from the PayWaterBean; the label, balance and date texts are fixed strings.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.PayWaterBean;

public class PayWaterAdapter extends ArrayAdapter<PayWaterBean> {
    /**
     * The same id goes to the superclass and to the inflate call in getView, so that layout must
     * contain tv_text, tv_balance, tv_date and tv_money.
     */
    private final int resourceId;

    public PayWaterAdapter(@NonNull Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        resourceId = textViewResourceId;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Items come from ArrayAdapter's internal list, which is filled through its add methods
        // because the constructor passes no data.
        PayWaterBean payWaterBean=getItem(position);
        View view;
        ViewHolder viewHolder;
        if (convertView==null){
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without attaching it, which the list view does itself.
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvText = view.findViewById(R.id.tv_text);
            viewHolder.tvBalance=view.findViewById(R.id.tv_balance);
            viewHolder.tvDate = view.findViewById(R.id.tv_date);
            viewHolder.tvMoney = view.findViewById(R.id.tv_money);
            view.setTag(viewHolder);
        }else {
            view=convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvText.setText("充值");
        viewHolder.tvBalance.setText("余额:200.00");
        viewHolder.tvDate.setText("2017-12-12");
        // This is the only text that varies per row; the bean's amount value is passed straight to
        // setText.
        viewHolder.tvMoney.setText(payWaterBean.getAmount());
        return view;
    }

    private class ViewHolder{
        TextView tvText;
        TextView tvBalance;
        TextView tvDate;
        TextView tvMoney;
    }
}
