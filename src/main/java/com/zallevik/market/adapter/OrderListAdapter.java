/*
 * Lists orders, showing name, time, order number and an amount whose source and visibility depend
 * on the order and on how the adapter was built. The name line shows the buyer's name when
 * MemberUtil.getRole() returns "2", and the store name otherwise. The amount uses the settlement
 * amount unless the pay status passed at construction is "1", which swaps in the total amount.
 * Rows are recycled through convertView and the tag-held ViewHolder.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.OrderListBeam;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    private List<OrderListBeam.ContentBean.RowsBean> dataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Fixed for the adapter's lifetime and compared with "1" on every bind, so it must not be
     * null.
     */
    private final String payStatus;

    public OrderListAdapter(Context context,List<OrderListBeam.ContentBean.RowsBean> data,String status) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        dataList = data;
        payStatus = status;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row and holder are built only when there is no view to recycle; otherwise the
        // holder comes back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_order_list, null);
            holder.nameTV = convertView.findViewById(R.id.item_order_name);
            holder.timeTV = convertView.findViewById(R.id.item_order_time);
            holder.numTV = convertView.findViewById(R.id.item_order_num);
            holder.amountTV = convertView.findViewById(R.id.item_order_amount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderListBeam.ContentBean.RowsBean rowsBean = dataList.get(position);
        // Visibility is set in both branches because rows are recycled: a row once used for a
        // status-5 order would otherwise stay hidden for the next order.
        if (rowsBean.getOrderStatus() == 5){
            holder.amountTV.setVisibility(View.GONE);
        } else {
            holder.amountTV.setVisibility(View.VISIBLE);
        }

        if(MemberUtil.getRole().equals("2")){
            // A missing consignee name gets fixed fallback text after the label, instead of the
            // "null" that string concatenation would produce.
            if(rowsBean.getConsigneeName() == null){
                holder.nameTV.setText("买家姓名:暂无");
            }else{
                holder.nameTV.setText("买家姓名:" + rowsBean.getConsigneeName());
            }
        }else{
            holder.nameTV.setText("店铺名称:"+rowsBean.getSname());
        }

        holder.timeTV.setText("订单时间:"+rowsBean.getCreateTime());
        holder.numTV.setText("订单编号:"+rowsBean.getOrderSn());

        // The settlement amount is the default, and the next step overwrites it with the total
        // when payStatus is "1". For example, with settlement 90 and total 100, the row shows 100
        // under status "1" and 90 otherwise.
        holder.amountTV.setText("¥" + MoneyUtil.doubleToString(rowsBean.getSettlementAmount()));

        if(payStatus.equals("1")){
            holder.amountTV.setText("¥" + MoneyUtil.doubleToString(rowsBean.getTotalAmount()));
        }

        return convertView;
    }

    static class ViewHolder {
        public TextView nameTV;
        public TextView timeTV;
        public TextView numTV;
        public TextView amountTV;
    }
}
