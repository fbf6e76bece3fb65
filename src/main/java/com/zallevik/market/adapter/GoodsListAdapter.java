/*
 * Lists goods with their two category names, name and image, and gives each row a delete action
 * and an edit action. Delete shows a confirmation dialog, then a non-cancelable LoadingDialog
 * while RequestData.apiGoodsDelete runs for the goods id. The response closes the loading dialog
 * and, on success, removes the item from the list and redraws; on failure it toasts the server
 * text. Edit opens EditGoodsActivity with the id as a string. The list is kept by reference, so a
 * deletion also changes the caller's list.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallevik.market.R;
import com.zallevik.market.bean.GoodsListInfoBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.goods.EditGoodsActivity;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.AlertDialog;
import com.zallevik.market.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends BaseAdapter {
    private List<GoodsListInfoBean.GoodsBean> goodsList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * One field shared by all rows; it holds the most recently opened loading dialog, which is the
     * one the response callback closes.
     */
    private LoadingDialog dialog;

    public GoodsListAdapter(Context context, List<GoodsListInfoBean.GoodsBean> goodsList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList.size();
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
        ViewHolder holder = null;
        // Views and holders are recycled; only a missing view causes inflation.
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_goods_list, null);
            holder.classifyOneTV = view.findViewById(R.id.item_tv_classify_one);
            holder.classifyTwoTV = view.findViewById(R.id.item_tv_classify_two);
            holder.logoIV = view.findViewById(R.id.item_iv_logo);
            holder.goodsNameTV = view.findViewById(R.id.item_tv_goods_name);
            holder.deleteTV = view.findViewById(R.id.item_ll_delete);
            holder.editTV = view.findViewById(R.id.item_ll_edit);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final GoodsListInfoBean.GoodsBean goodsBean = goodsList.get(position);
        holder.classifyOneTV.setText(goodsBean.getTopCatName());
        holder.classifyTwoTV.setText(goodsBean.getSecCatName());
        holder.goodsNameTV.setText(goodsBean.getGname());
        // Loaded on every bind so that a recycled ImageView switches to this row's picture.
        Glide.with(mContext).load(goodsBean.getImgUrl()).into(holder.logoIV);
        // Listeners are set again on every bind because the row may be recycled; each one captures
        // this row's bean and position.
        holder.deleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog(mContext).builder()
                        .setMsg("是否删除此商品")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Not cancelable, so the user cannot close it while the delete
                                // request is in flight.
                                dialog = new LoadingDialog.Builder(mContext)
                                        .setCancelable(false)
                                        .create();
                                dialog.show();
                                RequestData.apiGoodsDelete(goodsBean.getId() + "", new NetWorkCallBack() {
                                    @Override
                                    public void onResponse(boolean success, String response) {
                                        Log.e("shmshmshm","response = "+response);
                                        // The loading dialog is closed before the result is
                                        // handled, on both success and failure.
                                        if(dialog != null && dialog.isShowing()){
                                            dialog.dismiss();
                                        }
                                        if(success){
                                            ToastUtil.showShortTip("删除成功");
                                            // Removes by the position captured at bind time;
                                            // notifyDataSetChanged then rebinds the remaining rows
                                            // with their new indexes.
                                            goodsList.remove(position);
                                            notifyDataSetChanged();
                                        }else {
                                            ToastUtil.showShortTip(response);
                                        }
                                    }
                                });
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
            }
        });
        holder.editTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The numeric id becomes a string by concatenation with an empty string.
                EditGoodsActivity.actionStart(mContext,goodsBean.getId()+"");
            }
        });
        return view;
    }

    static class ViewHolder {
        public TextView classifyOneTV;
        public TextView classifyTwoTV;
        public ImageView logoIV;
        public TextView goodsNameTV;
        public LinearLayout editTV;
        public LinearLayout deleteTV;
    }
}
