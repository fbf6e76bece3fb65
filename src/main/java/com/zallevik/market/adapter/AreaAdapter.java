/*
 * Fills a ListView with region names and reuses row views through a ViewHolder kept in each row's
 * tag. getView asks getName for each row's text. Subclasses override getName to cast to their own
 * element type, so the list may hold any type that getName matches.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.ProvinceBean;

import java.util.List;

/**
 * Region names of one level: the provinces, or the counties of a city.
 */
public class AreaAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Must not be null, because getCount calls size on it. Its elements must be the type that
     * getName casts to.
     */
    protected List<?> dataList;

    public AreaAdapter(Context context, List<?> list) {
        mInflater = LayoutInflater.from(context);
        dataList = list;
    }

    /**
     * Shows the given list from now on; it may be the list this adapter already holds.
     */
    public void refresh(List<?> list) {
        dataList = list;
        notifyDataSetChanged();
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
            // Only a fresh row is inflated; a recycled convertView already carries its holder in
            // the tag.
            convertView = mInflater.inflate(R.layout.item_area, null);
            holder = new ViewHolder();
            holder.nameTV = convertView.findViewById(R.id.item_tv_area);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTV.setText(getName(position));
        return convertView;
    }

    /**
     * The default reads ProvinceBean.ContentBean, and any other element type throws
     * ClassCastException unless a subclass overrides this.
     */
    protected String getName(int position) {
        return ((ProvinceBean.ContentBean) dataList.get(position)).getLocalName();
    }

    static class ViewHolder {
        TextView nameTV;
    }
}
