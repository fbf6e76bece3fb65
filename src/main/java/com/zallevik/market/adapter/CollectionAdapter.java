/*
 * List adapter for the user's collected stores. Each row shows the logo, name, phone and address,
 * and has a delete action. Delete asks for confirmation first. It then shows a loading dialog and
 * calls RequestData.apiStoreCollection with the store ID. On success it removes the row from the
 * list it was given and refreshes. On failure it shows the server response as a toast.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallevik.market.R;
import com.zallevik.market.bean.CollectionListBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.AlertDialog;
import com.zallevik.market.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends BaseAdapter {

    private Context ctx;
    private LayoutInflater mInflater;
    /**
     * One loading dialog field is shared by all rows and is replaced each time a deletion is
     * confirmed.
     */
    private LoadingDialog dialog;

    static class ViewHolder {
        public TextView nameTV;
        public TextView phoneTV;
        public TextView addressTV;
        public TextView deleteTV;
        public ImageView logoIV;
    }

    /**
     * The constructor replaces this empty list with the caller's list, which must be non-null
     * because getCount calls size on it.
     */
    private List<CollectionListBean.ContentBean> dataList = new ArrayList<>();

    public CollectionAdapter(Context context, List<CollectionListBean.ContentBean> dataList) {
        ctx = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId both return the position, so callers must read row data from the
        // list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Rows are inflated once and reused, with the holder kept in the view tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_collection, null);
            holder.logoIV = convertView.findViewById(R.id.collection_iv_logo);
            holder.nameTV = convertView.findViewById(R.id.item_tv_store_name);
            holder.phoneTV = convertView.findViewById(R.id.item_tv_store_phone);
            holder.addressTV = (TextView) convertView.findViewById(R.id.item_tv_store_address);
            holder.deleteTV = (TextView) convertView.findViewById(R.id.item_tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The store is captured as final so that the delete flow acts on the row bound here.
        final CollectionListBean.ContentBean store = dataList.get(position);

        Glide.with(ctx).load(store.getLogo()).into(holder.logoIV);
        holder.nameTV.setText(store.getSname());
        holder.phoneTV.setText(store.getMobile());
        holder.addressTV.setText(store.getAddress());

        // The click listener is set again on every bind, so a recycled row's delete always targets
        // its current store.
        holder.deleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A confirmation dialog comes before any network call. The request only goes out
                // from the positive button.
                new AlertDialog(ctx).builder()
                        .setMsg("是否删除此地址")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 取消收藏
                                dialog = new LoadingDialog.Builder(ctx)
                                        .setCancelable(false)
                                        .create();
                                dialog.show();
                                // The numeric store ID is turned into a string by concatenating it
                                // with an empty string.
                                RequestData.apiStoreCollection(store.getStoreId() + "", new NetWorkCallBack() {
                                    @Override
                                    public void onResponse(boolean success, String response) {
                                        Log.e("shmshmshm", "response = " + response);
                                        // The loading dialog is dismissed before the result is
                                        // checked, so it closes on both success and failure.
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }

                                        if (success) {
                                            ToastUtil.showShortTip("删除成功");
                                            // The row is removed by the position captured at bind
                                            // time, and notifyDataSetChanged then redraws the
                                            // list.
                                            dataList.remove(position);
                                            CollectionAdapter.this.notifyDataSetChanged();

                                        } else {
                                            // On failure the response string itself is shown as
                                            // the toast text.
                                            ToastUtil.showShortTip(response);
                                        }

                                    }
                                });


                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    // The cancel button has no action of its own.
                    @Override
                    public void onClick(View v) {
                    }
                }).show();


            }
        });


        return convertView;

    }


}
