/*
 * Binds one category's goods into RecyclerView rows with image, name, a price and an action
 * button. The isWhite flag chooses salePrice over price, and the button label depends on the
 * logged-in member's role. A tap on the button checks login, then hands the row's bean to
 * CheckSpecListener. StoreDetailGoodsListAdapter creates one of these per category row and relays
 * that listener outward.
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
import com.zallevik.market.AppApplication;
import com.zallevik.market.R;
import com.zallevik.market.bean.StoreGoodsListBean;
import com.zallevik.market.ui.LoginActivity;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.utils.MoneyUtil;
import com.zallevik.market.utils.ToastUtil;

import java.util.List;

public class StoreListGoodsAdapter extends RecyclerView.Adapter<StoreListGoodsAdapter.ViewHolder> {





    OnItemClickListener mOnItemClickListener;
    public Context mContext;
    /**
     * Held by reference; it must not be null, as getItemCount reads its size.
     */
    private List<StoreGoodsListBean.ContentBean.GoodsListBean.CategoriesBean.GoodsListsBean> dataList;
    private int selectPosition;
    private CheckSpecListener checkSpecListener;
    /**
     * Read during each bind, so it must be set before the rows are bound to pick the right price
     * field.
     */
    private boolean isWhite ;

    public StoreListGoodsAdapter(Context context, List<StoreGoodsListBean.ContentBean.GoodsListBean.CategoriesBean.GoodsListsBean> data) {
        dataList = data;
        this.mContext = context;
    }

    public void changeData(List<StoreGoodsListBean.ContentBean.GoodsListBean.CategoriesBean.GoodsListsBean> goodsListBeans){
        dataList = goodsListBeans;
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    @Override
    public StoreListGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_goods_list, parent, false);

        return new StoreListGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Final so the click handler created below can capture it; each bind replaces the handler,
        // so a reused holder sends its current bean.
        final StoreGoodsListBean.ContentBean.GoodsListBean.CategoriesBean.GoodsListsBean goodsListBean = dataList.get(position);

        Glide.with(mContext).load(goodsListBean.getImgUrl()).into(holder.logoIV);
        holder.nameTV.setText(goodsListBean.getGname());
        // true shows salePrice and false shows price, both formatted by MoneyUtil and prefixed
        // with the ¥ sign.
        if(isWhite){
            holder.priceTV.setText("¥"+ MoneyUtil.doubleToString(goodsListBean.getSalePrice()));

        }else{
            holder.priceTV.setText("¥"+ MoneyUtil.doubleToString(goodsListBean.getPrice()));
        }


        // userInfoBean is tested first so getRole is reached only for a logged-in member; role "2"
        // gets one label, and every other role and logged-out users get the other.
        if (MemberUtil.userInfoBean!=null && MemberUtil.getRole().equals("2")) {
            holder.specTV.setText("规格");
        }else{
            holder.specTV.setText("加入购物车");
        }
        holder.specTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at tap time, so a user who logs in after the row was bound can
                // proceed without a rebind.
                if (MemberUtil.userInfoBean == null) {
                    ToastUtil.showShortTip("请先登录");
                    AppApplication.getInstance().startActivityNotFinish(mContext, LoginActivity.class);
                    return ;
                }
                // With no listener set, the tap does nothing beyond the login check.
                if(checkSpecListener!=null){
                    checkSpecListener.CheckSpecListener(goodsListBean);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public void setCheckPosition(int position) {
        selectPosition = position;
        // Rebinds every row after storing the position.
        notifyDataSetChanged();
    }

    public void setCheckSpecListener(CheckSpecListener checkSpecListener) {
        this.checkSpecListener = checkSpecListener;

    }

    public void setIsWhite(boolean isWhite) {
        this.isWhite = isWhite;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View root;
        private final TextView nameTV;
        private final TextView specTV;

        private final ImageView logoIV;
        private final TextView priceTV;

        public ViewHolder(View view) {
            super(view);
            nameTV = view.findViewById(R.id.goods_tv_name);
            specTV = view.findViewById(R.id.item_tv_spec);
            logoIV = view.findViewById(R.id.goods_iv_logo);
            priceTV = view.findViewById(R.id.goods_tv_price);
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
