/*
 * Lists the goods items of one order detail: image, name, spec name, unit price and shipped count.
 * Rows are recycled through convertView, with the ViewHolder kept in the view's tag, so each field
 * is set again on every call.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallevik.market.R;
import com.zallevik.market.bean.OrderDetailBean;
import com.zallevik.market.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsListAdapter extends BaseAdapter{
    private List<OrderDetailBean.ContentBean.GoodsOrderItemBean> dataList = new ArrayList<>();

    private Context mContext;
    private LayoutInflater mInflater;

    public OrderGoodsListAdapter(Context context,List<OrderDetailBean.ContentBean.GoodsOrderItemBean> dataList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // The caller's list is stored as is; the row count is its size at the time the list view
        // asks.
        this.dataList = dataList;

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
        final ViewHolder holder;
        // Inflating only when convertView is null, and otherwise casting the tag back, relies on
        // every row passed in having been built by this branch.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_order_goods_list, null);
            holder.logoIV = convertView.findViewById(R.id.item_iv_logo);
            holder.nameTV = convertView.findViewById(R.id.item_tv_name);
            holder.specTV = convertView.findViewById(R.id.item_tv_spec);
            holder.priceTV = convertView.findViewById(R.id.item_tv_price);
            holder.editTV = convertView.findViewById(R.id.item_tv_edit);
            holder.numTV = convertView.findViewById(R.id.item_tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OrderDetailBean.ContentBean.GoodsOrderItemBean bean = dataList.get(position);

        // This adapter never uses the edit view, so it is hidden on every bind and a recycled row
        // cannot show it.
        holder.editTV.setVisibility(View.GONE);

        Glide.with(mContext).load(bean.getImgUrl()).into(holder.logoIV);
        holder.nameTV.setText(bean.getGname());
        holder.specTV.setText(bean.getGoodsSpecName());
        // The price goes through MoneyUtil.doubleToString without a currency sign, unlike the loan
        // and order lists.
        holder.priceTV.setText(MoneyUtil.doubleToString(bean.getGoodsPrice()));
        // The count is shown with an x prefix; for example, a ship count of 3 gives "x3".
        holder.numTV.setText("x" + bean.getShipCount());

        return convertView;
    }

    static class ViewHolder {
        public ImageView logoIV;
        public TextView nameTV;
        public TextView specTV;
        public TextView priceTV;
        public TextView editTV;
        public TextView numTV;
    }
}
