/*
 * Shows a store's goods grouped by category: each row gets the category name plus a nested
 * vertical list driven by a fresh StoreListGoodsAdapter over that category's goods. The isWhite
 * flag is copied into every nested adapter at bind time. Spec taps from any nested row are
 * forwarded up to the single listener held here, so the screen registers one callback for all
 * categories.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.R;
import com.zallevik.market.bean.StoreGoodsListBean;

import java.util.List;

public class StoreDetailGoodsListAdapter extends RecyclerView.Adapter<StoreDetailGoodsListAdapter.ViewHolder> {





    OnItemClickListener mOnItemClickListener;
    public Context mContext;
    /**
     * Held by reference, not copied; it must not be null, since getItemCount reads its size.
     */
    private List<StoreGoodsListBean.ContentBean.GoodsListBean.CategoriesBean> dataList;
    private int selectPosition;
    private StoreListGoodsAdapter.CheckSpecListener checkSpecListener;
    /**
     * Read only while binding, so calling setIsWhite after rows are shown changes nothing until
     * those rows are bound again.
     */
    private boolean isWhite ;

    public StoreDetailGoodsListAdapter(Context context, List<StoreGoodsListBean.ContentBean.GoodsListBean.CategoriesBean> data) {
        dataList = data;
        this.mContext = context;
    }

    public void changeData(List<StoreGoodsListBean.ContentBean.GoodsListBean.CategoriesBean> goodsListBeans){
        // Swaps the whole list and rebinds every row, which also rebuilds every nested goods
        // adapter.
        dataList = goodsListBeans;
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    @Override
    public StoreDetailGoodsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_detail_goods, parent, false);

        return new StoreDetailGoodsListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        StoreGoodsListBean.ContentBean.GoodsListBean.CategoriesBean categoriesBean = dataList.get(position);
        Log.e("shmshmshm","categoriesBean = "+ JSON.toJSONString(categoriesBean));
        holder.fenzuTV.setText(categoriesBean.getName());

        // A new nested adapter is built on each bind, so a recycled row never keeps the previous
        // category's goods or listener.
        StoreListGoodsAdapter storeGoodsAdapter = new StoreListGoodsAdapter(mContext,categoriesBean.getGoodsLists());
        // Set before the adapter is attached, so the nested rows bind with the right price field.
        storeGoodsAdapter.setIsWhite(isWhite);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        holder.goodsRV.setLayoutManager(layoutManager);
        holder.goodsRV.setAdapter(storeGoodsAdapter);
        storeGoodsAdapter.notifyDataSetChanged();
        storeGoodsAdapter.setCheckSpecListener(new StoreListGoodsAdapter.CheckSpecListener() {
            @Override
            public void CheckSpecListener(StoreGoodsListBean.ContentBean.GoodsListBean.CategoriesBean.GoodsListsBean goodsListsBean) {
                // The outer field is read at tap time, not bind time, so a listener set after
                // binding still gets taps; with none set, the tap is dropped.
                if(checkSpecListener!=null){
                    checkSpecListener.CheckSpecListener(goodsListsBean);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public void setCheckSpecListener(StoreListGoodsAdapter.CheckSpecListener checkSpecListener) {
        this.checkSpecListener = checkSpecListener;

    }

    public void setIsWhite(boolean isWhite) {
        this.isWhite = isWhite;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final TextView fenzuTV;
        private final RecyclerView goodsRV;

        public ViewHolder(View view) {
            super(view);
            fenzuTV = view.findViewById(R.id.goods_tv_fenzu);
            goodsRV = view.findViewById(R.id.item_goods_recycleView);
            root = view;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public interface CheckSpecListener{
        void CheckSpecListener(StoreGoodsListBean.ContentBean.GoodsListBean.CategoriesBean.GoodsListsBean goodsListsBean);
    }

}
