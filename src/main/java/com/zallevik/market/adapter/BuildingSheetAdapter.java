/*
 * Read-only list adapter for the goods specs in an order. Each row shows the image, name, spec,
 * price and quantity. The constructor's isOld flag chooses whether the price column shows the sale
 * price or the regular price. The row layout's edit control is always hidden. Rows are recycled
 * through a ViewHolder stored in the view tag.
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
import com.zallevik.market.bean.ApiGoodsDetailBean;
import com.zallevik.market.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class BuildingSheetAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Fixed at construction and applied to every row.
     */
    private boolean isOld;

    class ViewHolder {
        public ImageView logoIV;
        public TextView nameTV;
        public TextView specTV;
        public TextView priceTV;
        public TextView editTV;
        public TextView numTV;
    }

    /**
     * The constructor replaces this empty list with the caller's list, which must be non-null
     * because getCount calls size on it.
     */
    private List<ApiGoodsDetailBean.GoodsSpecListBean> salesList = new ArrayList<>();

    public BuildingSheetAdapter(Context context, List<ApiGoodsDetailBean.GoodsSpecListBean> salesList, boolean isOld) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.salesList = salesList;
        this.isOld = isOld;
    }

    @Override
    public int getCount() {
        return this.salesList.size();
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
        // Rows are inflated once and then reused, with the holder kept in the view tag.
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


        ApiGoodsDetailBean.GoodsSpecListBean information = salesList.get(position);

        // Every field is set on each bind, so a recycled row shows no leftover data from the item
        // it showed before.
        Glide.with(mContext).load(information.getImgUrl()).into(holder.logoIV);
        holder.nameTV.setText(information.getGname());
        holder.specTV.setText(information.getSpec());
        // The shared order-goods layout has an edit control that this read-only list hides on
        // every bind.
        holder.editTV.setVisibility(View.GONE);

        // With isOld true a row shows getSalePrice(). Otherwise it shows getPrice(). Both go
        // through MoneyUtil.doubleToString.
        if (isOld) {
            holder.priceTV.setText(MoneyUtil.doubleToString(information.getSalePrice()));

        } else {
            holder.priceTV.setText(MoneyUtil.doubleToString(information.getPrice()));
        }


        // The quantity is shown with an "x" prefix. For example, a num of 3 shows as "x3".
        holder.numTV.setText("x" + information.getNum());


        return convertView;
    }
}
