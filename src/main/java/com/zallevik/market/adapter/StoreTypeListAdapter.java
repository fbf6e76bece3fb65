/*
 * Binds a list of named entries to a RecyclerView, paints one row as checked and reports taps to a
 * listener. The checked row is whatever setCheckPosition last set. A tap does not move it, so the
 * listener has to call setCheckPosition itself. Subclasses reuse all of this and override getName
 * for other element types.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.StoreTypeListBean;

import java.util.List;

/**
 * Store categories by name; the checked row is highlighted.
 */
public class StoreTypeListAdapter extends RecyclerView.Adapter<StoreTypeListAdapter.ViewHolder> {

    OnItemClickListener mOnItemClickListener;
    public Context mContext;
    protected List<?> dataList;
    /**
     * Starts at 0, so the first row is highlighted before any call to setCheckPosition. A value
     * outside the list highlights nothing.
     */
    private int checkPosition = 0;

    public StoreTypeListAdapter(Context context, List<?> data) {
        mContext = context;
        dataList = data;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    public void setCheckPosition(int position) {
        checkPosition = position;
        // Rebinds every row so that both the old and the new checked row repaint.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.nameTV.setText(getName(position));
        // Both branches set both colors because a recycled holder may still carry the checked
        // look.
        if (position == checkPosition) {
            holder.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.beans_check_bg));
            holder.nameTV.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            holder.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_gray));
            holder.nameTV.setTextColor(ContextCompat.getColor(mContext, R.color.text_dark));
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays correct after inserts or removals. It can be RecyclerView.NO_POSITION
                    // while the row is being removed.
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    protected String getName(int position) {
        return ((StoreTypeListBean.ContentBean) dataList.get(position)).getName();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final TextView nameTV;

        public ViewHolder(View view) {
            super(view);
            root = view;
            nameTV = view.findViewById(R.id.item_tv_store_type);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
