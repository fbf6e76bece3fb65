/*
 * Adapts article rows to a ListView, with a recycled ViewHolder for each row. Each bind starts a
 * Glide image load into the row's ImageView. It also sets a fresh click listener that hands the
 * row's title and id to RequestData.article.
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
import com.zallevik.market.bean.ArticlesListBean;
import com.zallevik.market.network.RequestData;

import java.util.List;

/**
 * Article rows with picture, title and time. Tapping a row opens the article page.
 */
public class ZiXunAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ArticlesListBean.ArticlesBean.RowsBean> dataList;

    public ZiXunAdapter(Context context, List<ArticlesListBean.ArticlesBean.RowsBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        dataList = list;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Only new rows are inflated; recycled rows reuse the views found earlier, taken from
            // the tag.
            convertView = mInflater.inflate(R.layout.item_zixun, null);
            holder = new ViewHolder();
            holder.logoIV = convertView.findViewById(R.id.item_iv_zixun);
            holder.titleTV = convertView.findViewById(R.id.item_tv_zixun_title);
            holder.timeTV = convertView.findViewById(R.id.item_tv_zixun_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below can capture it. The listener is replaced on every
        // bind, so a recycled row opens its current article, not the one it showed before.
        final ArticlesListBean.ArticlesBean.RowsBean rowsBean = dataList.get(position);
        // Glide ties the load to the target view, so a pending load of the row's previous picture
        // is replaced instead of landing late.
        Glide.with(mContext).load(rowsBean.getImgUrl()).into(holder.logoIV);
        holder.titleTV.setText(rowsBean.getTitle());
        // createTime is shown exactly as received.
        holder.timeTV.setText(rowsBean.getCreateTime());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestData.article(mContext, rowsBean.getTitle(), rowsBean.getId());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView logoIV;
        TextView titleTV;
        TextView timeTV;
    }
}
