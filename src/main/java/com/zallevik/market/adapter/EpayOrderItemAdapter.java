/*
 * Renders one day's e-pay entries, each with a pipeline name, an amount in 元 and a time, as the
 * inner list of an EpayOrderAdapter row. The list is swapped in with setDailyListBeans and read
 * directly on every bind.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.EpayOrderBean;

import java.util.List;

public class EpayOrderItemAdapter extends BaseAdapter{
	private Context mContext;
	private LayoutInflater mInflater;
	private List<EpayOrderBean.AccountsBean.DailyListBean> dailyListBeans;

	public EpayOrderItemAdapter(Context context){
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public List<EpayOrderBean.AccountsBean.DailyListBean> getDailyListBeans() {
		return dailyListBeans;
	}

	public void setDailyListBeans(List<EpayOrderBean.AccountsBean.DailyListBean> dailyListBeans) {
		this.dailyListBeans = dailyListBeans;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can exist before any day's entries are
		// assigned.
		if(dailyListBeans == null){
			return 0;
		}
		return dailyListBeans.size();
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
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// Rows are recycled through the holder kept in the view's tag.
		if(view == null){
			view = mInflater.inflate(R.layout.item_epay_item, null);
			holder = new ViewHolder();
			holder.tvPipelineName = view.findViewById(R.id.tv_pipelineName);
			holder.tvOrderAmount = view.findViewById(R.id.tv_orderAmount);
			holder.tvDate = view.findViewById(R.id.tv_epay_item_date);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		holder.tvPipelineName.setText(dailyListBeans.get(position).getPipelineName());
		// An amount of 12.5 shows as "12.5元".
		holder.tvOrderAmount.setText(dailyListBeans.get(position).getOrderAmount() + "元");
		holder.tvDate.setText(dailyListBeans.get(position).getTime());
		return view;
	}

	private class ViewHolder{
		TextView tvPipelineName;
		TextView tvOrderAmount;
		TextView tvDate;
	}
}
