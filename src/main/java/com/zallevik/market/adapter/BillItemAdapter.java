/*
 * Read-only list adapter for a day's bill detail entries. Each row shows the entry's amount,
 * formatted by MoneyUtil and followed by 元, and its pay time. Data comes from a setter rather than
 * the constructor, and row views are recycled through a ViewHolder stored in the view tag.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.BillBean;
import com.zallevik.market.utils.MoneyUtil;

import java.util.List;

public class BillItemAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Stays null until setDailyListBeans is called, and getCount treats null as an empty list.
     */
    private List<BillBean.ContentBean.DailyBillBean.RowsBean.BillDetailsBean> dailyListBeans;

    public BillItemAdapter(Context conetxt) {
        mContext = conetxt;

        mInflater = LayoutInflater.from(conetxt);
    }

    public List<BillBean.ContentBean.DailyBillBean.RowsBean.BillDetailsBean> getDailyListBeans() {
        return dailyListBeans;
    }

    public void setDailyListBeans(List<BillBean.ContentBean.DailyBillBean.RowsBean.BillDetailsBean> dailyListBeans) {
        // Only the reference is replaced. The caller must call notifyDataSetChanged for the list
        // to redraw.
        this.dailyListBeans = dailyListBeans;
    }

    @Override
    public int getCount() {
        return dailyListBeans == null ? 0 : dailyListBeans.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new view is inflated only when there is none to reuse. A reused view gets its holder
        // back from the tag, which saves the findViewById lookups.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_epay_item,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.tvPipelineName = convertView.findViewById(R.id.tv_pipelineName);
            viewHolder.tvOrderAmount = convertView.findViewById(R.id.tv_orderAmount);
            viewHolder.tvDate=convertView.findViewById(R.id.tv_epay_item_date);

            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The amount goes through MoneyUtil.doubleToString, and then the 元 unit is appended to the
        // text.
        viewHolder.tvOrderAmount.setText(MoneyUtil.doubleToString(dailyListBeans.get(position).getAmount())+"元");
        viewHolder.tvDate.setText(dailyListBeans.get(position).getPayTime());
        return convertView;
    }


    private class ViewHolder {
        TextView tvPipelineName, tvOrderAmount, tvDate;
    }

}
