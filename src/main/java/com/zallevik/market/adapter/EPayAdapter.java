/*
 * Shows one row per merchant record from the list given to the constructor, filling in name, ID
 * number, store name, address, store id, phone and state, plus an action label whose behaviour
 * depends on that state. For a merchant not yet in the "启用" state, tapping the label sends
 * RequestData.apiMerchantinfoBind and, on success, posts an EventBus MessageEvent so whoever owns
 * the list can reload it. The adapter itself never edits its list. The list is kept by reference,
 * so changes the caller makes appear after notifyDataSetChanged.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.EPayListBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.MessageEvent;
import com.zallevik.market.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EPayAdapter extends BaseAdapter{
	/**
	 * The constructor always overwrites this with the caller's list, and getCount and getView read
	 * that same list.
	 */
	private List<EPayListBean.DealersBean> dataList = new ArrayList<>();
	private LayoutInflater mInflater;
	private Context mContext;

	public EPayAdapter(Context context,List<EPayListBean.DealersBean> dataList){
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the position itself rather than the merchant bean, so callers that want the bean
		// must index the list they passed in.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// Rows are recycled: a new view and holder are built only when the ListView offers no
		// view, otherwise the holder stored in the tag is reused.
		if(view == null){
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.item_e_pay,null);
			holder.nameTV = view.findViewById(R.id.item_tv_name);
			holder.idcardTV = view.findViewById(R.id.item_tv_idcard);
			holder.storeTV = view.findViewById(R.id.item_tv_store);
			holder.addressTV = view.findViewById(R.id.item_tv_address);
			holder.storeIdTV = view.findViewById(R.id.item_tv_storeid);
			holder.phoneTV = view.findViewById(R.id.item_tv_phone);
			holder.useTV = view.findViewById(R.id.epay_tv_use);
			holder.statusTV = view.findViewById(R.id.item_tv_status);
			view.setTag(holder);
		}else {
			holder = (ViewHolder)view.getTag();
		}
		final EPayListBean.DealersBean dealersBean = dataList.get(position);
		holder.storeTV.setText(dealersBean.getMerch_name());
		holder.addressTV.setText(dealersBean.getCn_busi_addr());
		holder.nameTV.setText(dealersBean.getLegal_rep());
		holder.storeIdTV.setText(dealersBean.getMerch_id());
		holder.idcardTV.setText(dealersBean.getLgal_id_no());
		holder.phoneTV.setText(dealersBean.getContact_phone());
		holder.statusTV.setText(dealersBean.getMerch_state());
		// Both branches set the text and a click listener on every bind, so a recycled row never
		// keeps the label or action of the merchant it showed before.
		if(dealersBean.getMerch_state().equals("启用")){
			holder.useTV.setText("已启用");
			holder.useTV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ToastUtil.showShortTip("该店铺已启用");
				}
			});
		}else {
			holder.useTV.setText("启用");
			holder.useTV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Uses this row's merchant id and auth code, captured when the row was bound.
					// After success the list reloads through the E_PAY_REFRASH event.
					RequestData.apiMerchantinfoBind(dealersBean.getMerch_id(),dealersBean.getAuthCode(), new NetWorkCallBack() {
						@Override
						public void onResponse(boolean success, String response) {
							Log.e("shmshmshm","response = "+response);
							if(success){
								ToastUtil.showShortTip("启用成功");
								EventBus.getDefault().post(new MessageEvent("E_PAY_REFRASH"));
							}else {
								ToastUtil.showShortTip(response);
							}
						}
					});
				}
			});
		}
		return view;
	}
	static class ViewHolder{
		public TextView nameTV;
		public TextView idcardTV;
		public TextView storeTV;
		public TextView addressTV;
		public TextView storeIdTV;
		public TextView phoneTV;
		public TextView useTV;
		public TextView statusTV;
	}
}
