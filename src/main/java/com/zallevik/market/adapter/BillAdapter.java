/*
 * Adapts daily bill rows for a ListView. Each row shows the date, the entry count and the day's
 * total, and carries its own BillItemAdapter for that day's entries. A recycled row keeps its
 * inner adapter and is only given the new day's list, so no adapter is created per bind.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.BillBean;
import com.zallevik.market.utils.MoneyUtil;

import java.util.List;

/**
 * Daily bill rows. Each row holds a nested list, as tall as all of that day's entries.
 */
public class BillAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<BillBean.ContentBean.DailyBillBean.RowsBean> dataList;

	public BillAdapter(Context context, List<BillBean.ContentBean.DailyBillBean.RowsBean> list) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		dataList = list;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int i) {
		return dataList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.item_bill, null);
			holder.tvDate = view.findViewById(R.id.item_tv_bill_date);
			holder.tvCount = view.findViewById(R.id.item_tv_bill_count);
			holder.tvAmount = view.findViewById(R.id.item_tv_bill_amount);
			holder.lvItems = view.findViewById(R.id.item_lv_bill_items);
			// Created once per row view and kept in the holder, so rebinding only swaps the data.
			holder.billItemAdapter = new BillItemAdapter(mContext);
			holder.lvItems.setAdapter(holder.billItemAdapter);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		BillBean.ContentBean.DailyBillBean.RowsBean rowsBean = dataList.get(position);
		holder.tvDate.setText(rowsBean.getDate());
		// A count of 3 becomes 共3笔.
		holder.tvCount.setText("共" + rowsBean.getCount() + "笔");
		// The day's total goes through MoneyUtil.doubleToString before the 元 suffix is appended.
		holder.tvAmount.setText(MoneyUtil.doubleToString(rowsBean.getTotalAmount()) + "元");
		// This must come before notifyDataSetChanged. Otherwise the inner list redraws the
		// previous day's entries left over from the recycled row.
		holder.billItemAdapter.setDailyListBeans(rowsBean.getBillDetails());
		holder.billItemAdapter.notifyDataSetChanged();
		return view;
	}

	static class ViewHolder {
		TextView tvDate;
		TextView tvCount;
		TextView tvAmount;
		ListView lvItems;
		BillItemAdapter billItemAdapter;
	}
}
