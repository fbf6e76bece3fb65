/*
 * Lists finance records, one row per bean, showing the name, the amount with a yen sign and the
 * creation time.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.LoanListBean;
import com.zallevik.market.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class LoanListAdapter extends BaseAdapter{

    /**
     * The constructor replaces this with the caller's list; getCount and getView read that list
     * directly.
     */
    private List<LoanListBean.FinanceBean> dataList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public LoanListAdapter(Context context,List<LoanListBean.FinanceBean> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        dataList = datas;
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
        ViewHolder holder = new ViewHolder();
        // A new row is inflated on each call and convertView is not reused, so each row's views
        // come straight from the layout.
        convertView = mInflater.inflate(R.layout.item_loan, null);
        holder.name = convertView.findViewById(R.id.item_tv_name);
        holder.money = convertView.findViewById(R.id.item_tv_money);
        holder.time = convertView.findViewById(R.id.item_tv_time);
        convertView.setTag(holder);

        LoanListBean.FinanceBean bean = dataList.get(position);
        holder.name.setText(bean.getName());
        // The amount is formatted by MoneyUtil.doubleToString and prefixed with the currency sign;
        // the number format comes from that helper.
        holder.money.setText("¥"+ MoneyUtil.doubleToString(bean.getAmount()));
        holder.time.setText(bean.getCreateTime());
        return convertView;
    }

    static class ViewHolder{
        public TextView name;
        public TextView money;
        public TextView time;
    }
}
