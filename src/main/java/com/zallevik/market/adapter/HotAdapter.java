/*
 * Shows popular stores or popular goods from one list of mixed element type, choosing which fields
 * to bind by each element's runtime class. Each row gets an image loaded with Glide, a name and a
 * click listener. Both kinds lead to the store detail screen: a store opens by its own id, and a
 * goods item opens by the id of the store it belongs to.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallevik.market.R;
import com.zallevik.market.bean.GoodsHotBean;
import com.zallevik.market.bean.StoreHotBean;
import com.zallevik.market.ui.store.StoreDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.ViewHolder>{
    /**
     * Held as List<?> so one adapter can serve both bean types; elements are told apart with
     * instanceof in onBindViewHolder.
     */
    private List<?> dataList = new ArrayList<>();
    public Context mContext;

    public HotAdapter(Context context,List<?> list){
        mContext = context;

        dataList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_house,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // An element of neither bean type binds nothing, leaving the holder with whatever a
        // previous position put in it.
        if(dataList.get(position) instanceof StoreHotBean.ContentBean){
            final StoreHotBean.ContentBean contentBean = (StoreHotBean.ContentBean) dataList.get(position);
            Glide.with(mContext).load(contentBean.getLogo()).into(holder.logoIV);
            holder.nameTV.setText(contentBean.getSname());

            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StoreDetailActivity.actionStart(mContext,contentBean.getId() + "");
                }
            });
        }



        if(dataList.get(position) instanceof GoodsHotBean.ContentBean){
            final GoodsHotBean.ContentBean contentBean = (GoodsHotBean.ContentBean) dataList.get(position);
            Glide.with(mContext).load(contentBean.getImgUrl()).into(holder.logoIV);
            holder.nameTV.setText(contentBean.getGname());

            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This passes the goods' store id, not a goods id, so tapping a goods item
                    // opens its store.
                    StoreDetailActivity.actionStart(mContext,contentBean.getStoreId() + "");
                }
            });
        }

        // Padding is reset on every bind because holders are recycled. The first item gets 40 px
        // on both sides and every other item only a 40 px right gap; for example, a holder moved
        // from position 0 to 3 loses its left padding.
        if(position == 0){
            holder.root.setPadding(40,0,40,0);
        }else{
            holder.root.setPadding(0,0,40,0);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public final View root;
        private final ImageView logoIV;
        private final TextView nameTV;

        public ViewHolder(final View root) {
            super(root);
            this.root = root;
            logoIV = root.findViewById(R.id.item_iv_house);
            nameTV = root.findViewById(R.id.item_tv_house);
        }
    }
}
