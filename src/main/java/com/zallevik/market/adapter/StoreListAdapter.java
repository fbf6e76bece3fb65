/*
 * Fills a ListView with stores, showing each one's logo, name, introduction and a favourite icon.
 * Tapping a row opens StoreDetailActivity with the store id. Tapping the favourite area sends
 * apiStoreCollection for a logged-in user and, on success, flips the bean's own flag, so later
 * binds draw the new state. Logged-out users get a tip and LoginActivity instead of a request.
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
import com.zallevik.market.AppApplication;
import com.zallevik.market.R;
import com.zallevik.market.bean.StoreListInfoBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.LoginActivity;
import com.zallevik.market.ui.store.StoreDetailActivity;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.RoundAngleImageView;
import com.zallevik.market.view.ToastView;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter  extends BaseAdapter {

    private Context mContext;

    private LayoutInflater mInflater;
    /**
     * Replaced by the constructor's list, which is held by reference; a null list would make
     * getCount fail.
     */
    private List<StoreListInfoBean.StoreListBean.RowsBean> goodsList = new ArrayList<>();


    public StoreListAdapter(Context context,List<StoreListInfoBean.StoreListBean.RowsBean> list) {
        super();
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.goodsList=list;
    }

    @Override
    public int getCount() {
        return goodsList.size();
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

        ViewHolder holder = null;
        // A fresh row is inflated only when there is nothing to recycle; its view lookups are
        // cached in the tag so reused rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_store_list, null);
            holder.nameTV = convertView.findViewById(R.id.item_tv_name);
            holder.jianjieTV = convertView.findViewById(R.id.item_tv_jianjie);
            holder.logoIV = convertView.findViewById(R.id.item_iv_logo);
            holder.shoucangLL= convertView.findViewById(R.id.item_ll_shoucang);
            holder.shoucangIV= convertView.findViewById(R.id.item_iv_shoucang);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        final StoreListInfoBean.StoreListBean.RowsBean rowsBean = goodsList.get(position);
        // Glide's into on a recycled ImageView replaces any load still pending for the row's
        // earlier store.
        Glide.with(mContext).load(rowsBean.getLogo()).into(holder.logoIV);
        holder.jianjieTV.setText("简介:"+rowsBean.getIntroduce());
        holder.nameTV.setText(rowsBean.getSname());


        // Listeners are set anew on every bind, so a recycled row opens its current store; the id
        // becomes a string by concatenation, e.g. 42 gives "42".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreDetailActivity.actionStart(mContext,rowsBean.getId()+"");
            }
        });

        // 0 means not collected; any other value shows the collected icon.
        if(rowsBean.getIsCollection()==0){
            holder.shoucangIV.setImageResource(R.drawable.shoucang_false);

        }else{
            holder.shoucangIV.setImageResource(R.drawable.shoucang_true);
        }

        // This final copy lets the network callback reach this row's icon, while the row still
        // shows this store (the tag); a recycled row is left to its own store.
        final ViewHolder itemHolder = holder;
        // Set on every bind, including reused rows, so a late callback for a store this row no
        // longer shows finds a different bean and leaves the icon alone.
        holder.shoucangIV.setTag(rowsBean);
        holder.shoucangLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null user info means no login: the request is never sent and LoginActivity is
                // started instead.
                if (MemberUtil.userInfoBean == null) {
                    ToastUtil.showShortTip("请先登录APP");
                    AppApplication.getInstance().startActivityNotFinish(mContext, LoginActivity.class);
                    return ;
                }
                RequestData.apiStoreCollection(rowsBean.getId()+"", new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean isSeccess, String response) {
                        Log.e("shmshmshm","response = "+response);
                        // A failed request changes neither the flag nor the icon.
                        if(isSeccess){
                            // Flips from the bean's value at response time, not at tap time: 0
                            // becomes 1, any other value becomes 0, e.g. 2 becomes 0.
                            if(rowsBean.getIsCollection()==0){
                                rowsBean.setIsCollection(1);
                            }else{
                                rowsBean.setIsCollection(0);
                            }

                            // The toast is shown even when the row now shows another store, since
                            // only the icon update depends on the tag.
                            if(rowsBean.getIsCollection()==0){
                                if (itemHolder.shoucangIV.getTag() == rowsBean)
                                    itemHolder.shoucangIV.setImageResource(R.drawable.shoucang_false);
                                ToastView.showText(mContext,"取消收藏成功");
                            }else{
                                if (itemHolder.shoucangIV.getTag() == rowsBean)
                                    itemHolder.shoucangIV.setImageResource(R.drawable.shoucang_true);
                                ToastView.showText(mContext,"收藏成功");
                            }
                        }
                    }
                });
            }
        });


        return convertView;
    }

    static class ViewHolder {
        public RoundAngleImageView logoIV;
        public TextView nameTV;
        public TextView jianjieTV;
        public LinearLayout shoucangLL;
        public ImageView shoucangIV;
    }




}
