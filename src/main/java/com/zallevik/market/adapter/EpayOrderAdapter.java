/*
 * Shows e-pay order accounts grouped by day. Each outer row gives the day's date, entry count and
 * total amount, and holds an inner ListView that EpayOrderAdapter's companion EpayOrderItemAdapter
 * fills with that day's entries. setEpayOrderBean only stores the bean, so the caller must call
 * notifyDataSetChanged afterwards. After each bind, the inner ListView is resized to the summed
 * height of its rows so that all of a day's entries fit inside the outer row.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.EpayOrderBean;

public class EpayOrderAdapter extends BaseAdapter{
	private Context mContext;
	private LayoutInflater mInflater;
	private EpayOrderBean epayOrderBean;

	public EpayOrderAdapter(Context context){
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public EpayOrderBean getEpayOrderBean() {
		return epayOrderBean;
	}

	public void setEpayOrderBean(EpayOrderBean epayOrderBean) {
		this.epayOrderBean = epayOrderBean;
	}

	@Override
	public int getCount() {
		// No bean means no rows.
		if(epayOrderBean == null){
			return 0;
		}
		return epayOrderBean.getAccounts().size();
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
		if(epayOrderBean == null){
			return null;
		}
		ViewHolder holder = null;
		if(view == null){
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.item_epay_order,null);
			holder.tvDate = view.findViewById(R.id.tv_date);
			holder.tvTotalAmount = view.findViewById(R.id.tv_totalAmount);
			holder.tvTotalCount = view.findViewById(R.id.tv_totalCount);
			holder.lvEpayList = view.findViewById(R.id.lv_epay_items);
			// Each outer row view owns one inner adapter, created when the view is inflated; on
			// reuse, that adapter is only given the new day's list.
			holder.epayOrderItemAdapter = new EpayOrderItemAdapter(mContext);
			holder.lvEpayList.setAdapter(holder.epayOrderItemAdapter);
			holder.root = view;
			view.setTag(holder);
		}else{
			holder = (ViewHolder)view.getTag();
		}
		holder.tvDate.setText(epayOrderBean.getAccounts().get(position).getDate());
		// A day with a totalCount of 3 shows as "共3笔", and the amount gets "元" appended.
		holder.tvTotalCount.setText("共" + epayOrderBean.getAccounts().get(position).getTotalCount() + "笔");
		holder.tvTotalAmount.setText(epayOrderBean.getAccounts().get(position).getTotalAmount() + "元");
		holder.epayOrderItemAdapter.setDailyListBeans(epayOrderBean.getAccounts().get(position).getDailyList());
		holder.epayOrderItemAdapter.notifyDataSetChanged();
		// Must follow setDailyListBeans so that the measurement counts the new day's entries.
		setListViewHeightBasedOnChildren(holder.lvEpayList);
		return view;
	}

	static class ViewHolder{
		TextView tvDate;
		TextView tvTotalCount;
		TextView tvTotalAmount;
		ListView lvEpayList;
		EpayOrderItemAdapter epayOrderItemAdapter;
		View root;
	}

	/**
	 * Builds a fresh view for each inner position, measures it unconstrained, and sets the
	 * ListView's height to the sum of those heights plus the dividers between them. For three rows
	 * of 60px with a 2px divider, the height becomes 180 + 2 × 2 = 184.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

		listView.setLayoutParams(params);
	}
}
