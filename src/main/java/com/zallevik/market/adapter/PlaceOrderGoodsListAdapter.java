/*
 * Fills a list of cart goods, one row per CartGoodsVOSBean, showing image, name, spec, price and
 * quantity. Rows are recycled through a ViewHolder kept in each view's tag, so the findViewById
 * lookups run only when a row view is first inflated. The image is loaded with Glide, and the
 * price text comes from MoneyUtil.doubleToString.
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
import com.zallevik.market.bean.ShoppingCarListBean;
import com.zallevik.market.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderGoodsListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private Context mContext;

    private List<ShoppingCarListBean.ContentBean.RowsBean.CartGoodsVOSBean> dataList = new ArrayList<>();

    public PlaceOrderGoodsListAdapter(Context context, List<ShoppingCarListBean.ContentBean.RowsBean.CartGoodsVOSBean> data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Stores the caller's list reference in place of the empty ArrayList. Later changes to
        // that list show up after notifyDataSetChanged.
        dataList = data;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder mHolder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is built. Otherwise the holder saved earlier by setTag is reused.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_order_goods_list, null);
            mHolder.logoIV = convertView.findViewById(R.id.item_iv_logo);
            mHolder.nameTV = convertView.findViewById(R.id.item_tv_name);
            mHolder.specTV = convertView.findViewById(R.id.item_tv_spec);
            mHolder.priceTV = convertView.findViewById(R.id.item_tv_price);
            mHolder.editTV = convertView.findViewById(R.id.item_tv_edit);
            mHolder.numTV = convertView.findViewById(R.id.item_tv_num);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        ShoppingCarListBean.ContentBean.RowsBean.CartGoodsVOSBean bean = dataList.get(i);

        // Hidden on every bind, because this list never shows the edit control and a recycled view
        // must not show it either.
        mHolder.editTV.setVisibility(View.GONE);

        Glide.with(mContext).load(bean.getImgUrl()).into(mHolder.logoIV);
        mHolder.nameTV.setText(bean.getGname());
        mHolder.specTV.setText(bean.getSpec());
        mHolder.priceTV.setText(MoneyUtil.doubleToString(bean.getPrice()));
        // The quantity gets an "x" prefix, so num 3 shows as "x3".
        mHolder.numTV.setText("x" + bean.getNum());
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
