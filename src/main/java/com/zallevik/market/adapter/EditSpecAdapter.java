/*
 * Lets the user edit a product's list of specs in place, one row per spec with a name, two prices
 * and an image. TextWatchers write each row's typed text straight back into that row's bean, so
 * the caller reads the edited values from the same list it passed in. Deleting asks for
 * confirmation and is refused when only one spec remains; otherwise it removes the entry and
 * redraws. Choosing an image is handed to an AddImageListener along with the row position.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallevik.market.R;
import com.zallevik.market.bean.ApiGoodsDetailBean;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class EditSpecAdapter extends BaseAdapter{
	private List<ApiGoodsDetailBean.GoodsSpecListBean> specList = new ArrayList<>();
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Optional; while it is null, tapping a row's image does nothing.
	 */
	private AddImageListener addImageListener;

	public EditSpecAdapter(Context context,List<ApiGoodsDetailBean.GoodsSpecListBean> specList){
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.specList = specList;
	}

	@Override
	public int getCount() {
		return specList.size();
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
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// A new row is inflated on every call and convertView is ignored. Since
		// addTextChangedListener adds watchers rather than replacing them, a reused view would
		// keep earlier watchers that still write into other rows' beans.
		ViewHolder holder = new ViewHolder();
		view = mInflater.inflate(R.layout.item_add_spec,null);
		holder.sName = view.findViewById(R.id.item_spec_et_name);
		holder.delete = view.findViewById(R.id.item_spec_tv_delete);
		holder.nPrice = view.findViewById(R.id.item_spec_et_nprice);
		holder.oPrice = view.findViewById(R.id.item_spec_et_oprice);
		holder.addIV = view.findViewById(R.id.item_spec_iv_add);
		view.setTag(holder);
		final ApiGoodsDetailBean.GoodsSpecListBean goodsSpecListBean = specList.get(position);
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Keeps at least one spec in the list: with a single entry, the delete is refused
				// before any dialog opens.
				if(specList.size() == 1){
					ToastUtil.showShortTip("规格数量不得为0");
					return;
				}
				new AlertDialog(mContext).builder()
						.setMsg("是否删除此规格")
						.setPositiveButton("确认", new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// position is the index captured when this row was bound;
								// notifyDataSetChanged rebinds every row, so later rows pick up
								// their shifted indexes.
								specList.remove(position);
								notifyDataSetChanged();
							}
						}).setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View view) {

					}
				}).show();
			}
		});
		// Fields are filled before the watchers below are added, so setting the initial text does
		// not write back into the bean.
		if(goodsSpecListBean.getSpec() != null){
			holder.sName.setText(goodsSpecListBean.getSpec());
		}
		// A blank spec with a null name and a zero price leaves the field empty instead of showing
		// a zero; once the name is non-null, a zero price is shown as text.
		if(goodsSpecListBean.getSpec() != null || goodsSpecListBean.getPrice() != 0){
			holder.nPrice.setText(goodsSpecListBean.getPrice()+"");
		}
		if(goodsSpecListBean.getSpec() != null || goodsSpecListBean.getSalePrice() != 0){
			holder.oPrice.setText(goodsSpecListBean.getSalePrice()+"");
		}
		if(goodsSpecListBean.getImgUrl() != null){
			Glide.with(mContext).load(goodsSpecListBean.getImgUrl()).into(holder.addIV);
		}
		holder.sName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				goodsSpecListBean.setSpec(charSequence.toString());
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		holder.nPrice.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				try{
					// Text that does not parse as a number, such as an empty field or a lone ".",
					// stores 0.0, so clearing the field resets the price to zero.
					goodsSpecListBean.setPrice(Double.valueOf(charSequence.toString()));
				}catch(Exception e){
					goodsSpecListBean.setPrice(0.0);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		holder.oPrice.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				try{
					goodsSpecListBean.setSalePrice(Double.valueOf(charSequence.toString()));
				}catch(Exception e){
					goodsSpecListBean.setSalePrice(0.0);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		holder.addIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(addImageListener != null){
					addImageListener.AddImageListener(position);
				}
			}
		});
		return view;
	}
	public void setAddImageListener(AddImageListener addImageListener){
		this.addImageListener = addImageListener;
	}
	static class ViewHolder{
		public EditText sName;
		public TextView delete;
		public EditText nPrice;
		public EditText oPrice;
		public ImageView addIV;
	}
	public interface AddImageListener{
		void AddImageListener(int position);
	}
}
