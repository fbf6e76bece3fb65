/*
 * Lists stores in a RecyclerView, putting each store's sname into the heading TextView of the same
 * row layout StoreDetailGoodsListAdapter uses. changeData swaps the whole list and rebinds; the
 * listener and isWhite setters only store their values.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.R;
import com.zallevik.market.bean.StoreGoodsListBean;
import com.zallevik.market.bean.StoreListInfoBean;

import java.util.List;

public class StoreTypeStoreListAdapter extends RecyclerView.Adapter<StoreTypeStoreListAdapter.ViewHolder> {





    OnItemClickListener mOnItemClickListener;
    public Context mContext;
    /**
     * Held by reference and must not be null, since getItemCount reads its size.
     */
    private List<StoreListInfoBean.StoreListBean.RowsBean> dataList;
    private int selectPosition;
    private StoreListGoodsAdapter.CheckSpecListener checkSpecListener;
    private boolean isWhite ;

    public StoreTypeStoreListAdapter(Context context, List<StoreListInfoBean.StoreListBean.RowsBean> data) {
        dataList = data;
        this.mContext = context;
    }

    public void changeData(List<StoreListInfoBean.StoreListBean.RowsBean> goodsListBeans){
        // Replaces the reference rather than copying, so later edits to the passed list show on
        // the next notify.
        dataList = goodsListBeans;
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    @Override
    public StoreTypeStoreListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares item_store_detail_goods with StoreDetailGoodsListAdapter, so renaming
        // goods_tv_fenzu or item_goods_recycleView in that layout breaks both adapters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_detail_goods, parent, false);

        return new StoreTypeStoreListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        StoreListInfoBean.StoreListBean.RowsBean categoriesBean = dataList.get(position);
        // Every bind serialises the whole bean with fastjson to write it to the log.
        Log.e("shmshmshm","categoriesBean = "+ JSON.toJSONString(categoriesBean));
        holder.fenzuTV.setText(categoriesBean.getSname());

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

        /**
         * Looks up both views once per inflated row, so binds reuse them without findViewById.
         */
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
