/*
 * Lists selected goods specs, each row showing name, spec, price and a quantity that the plus and
 * minus buttons change directly on the bean. After each change the optional OnRefrashListener is
 * called, so the owner can recompute from the same beans. A row whose quantity reaches zero is
 * removed from salesList. salesList is the list object handed to the constructor, so the caller's
 * list shrinks as well.
 */
package com.zallevik.market.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.ApiGoodsDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {


    private LayoutInflater mInflater;
    private List<ApiGoodsDetailBean.GoodsSpecListBean> salesList = new ArrayList<>();

    private Activity activity;

    public interface OnRefrashListener{
        void onItemClick();
    }

    /**
     * May stay null; both button handlers check it before calling.
     */
    OnRefrashListener onRefrashListener;

    public SelectAdapter(Activity activity, List<ApiGoodsDetailBean.GoodsSpecListBean> specList) {
        this.activity = activity;
        this.salesList = specList;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_selected_goods, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bindData(salesList.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return salesList == null ? 0 : salesList.size();
    }

    public void setOnRefrashListener(OnRefrashListener onRefrashListener){
        this.onRefrashListener = onRefrashListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView tvSpec,tvCost,tvMinus,tvAdd,tvCount,tvName;

        /**
         * Set by bindData on each bind, so button taps always act on the bean this recycled holder
         * currently shows.
         */
        private ApiGoodsDetailBean.GoodsSpecListBean item;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvSpec = itemView.findViewById(R.id.tvSpec);
            tvCost = itemView.findViewById(R.id.tvCost);
            tvCount = itemView.findViewById(R.id.count);
            tvMinus = itemView.findViewById(R.id.tvMinus);
            tvAdd = itemView.findViewById(R.id.tvAdd);

            tvMinus.setOnClickListener(this);
            tvAdd.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.tvAdd:
                    // The bean changes first, then the count text is redrawn directly without any
                    // notify call. For example, num 2 becomes 3.
                    item.setNum(item.getNum()+1);
                    tvCount.setText(item.getNum()+"");
                    if(onRefrashListener!=null){
                        onRefrashListener.onItemClick();
                    }
                    break;
                case R.id.tvMinus:
                    item.setNum(item.getNum()-1);
                    tvCount.setText(item.getNum()+"");
                    // Going from 1 to 0 removes the bean by identity and redraws the whole list.
                    // The listener still runs after the removal.
                    if(item.getNum() == 0){
                        salesList.remove(item);
                        notifyDataSetChanged();
                    }
                    if(onRefrashListener!=null){
                        onRefrashListener.onItemClick();
                    }
                    break;

            }
        }

        public void bindData(ApiGoodsDetailBean.GoodsSpecListBean item){
            this.item = item;
            tvName.setText(item.getGname());
            tvSpec.setText(item.getSpec());
            // The price is appended after a ¥ sign with no formatting of its own.
            tvCost.setText("¥"+item.getPrice());
            tvCount.setText(item.getNum()+"");
        }
    }
}
