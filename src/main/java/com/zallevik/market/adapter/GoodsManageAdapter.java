/*
 * Backs a list of a store's goods rows. Each row shows an image, a name, a top category, the sale
 * price over the price, and a SwitchView bound to the goods' on-shelf flag. getView builds a new
 * row for each call, fills it from the GoodsBean at that index, and attaches a listener that sends
 * an on-shelf request with the goods id when the switch is flipped. Only the request callback
 * changes the bean's flag: success stores the new state in the bean so later binds show it, and
 * failure toasts the returned text and moves the switch back.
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
import com.zallevik.market.bean.GoodsListInfoBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.LoadingDialog;
import com.zallevik.market.view.SwitchView;

import java.util.ArrayList;
import java.util.List;

public class GoodsManageAdapter extends BaseAdapter{
    /**
     * The constructor replaces this with the caller's list reference, so the row count follows
     * whatever that list holds when the list view next asks.
     */
    private List<GoodsListInfoBean.GoodsBean> goodsList = new ArrayList<>();

    private Context mContext;
    private LayoutInflater mInflater;
    private LoadingDialog dialog;

    public GoodsManageAdapter(Context context,List<GoodsListInfoBean.GoodsBean> goodslist) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.goodsList = goodslist;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated on each call, so no listener or
        // switch state from an earlier position carries over. The holder is stored as the tag but
        // never read back here.
        ViewHolder holder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.item_goods_manage, null);
        holder.gnameTV = convertView.findViewById(R.id.item_tv_gname);
        holder.classifyTV = convertView.findViewById(R.id.item_tv_classify);
        holder.logoIV = convertView.findViewById(R.id.item_iv_logo);
        holder.price = convertView.findViewById(R.id.item_tv_price);
        holder.shangjiaSV = convertView.findViewById(R.id.item_sv_shangjia);
        convertView.setTag(holder);

        final GoodsListInfoBean.GoodsBean goodsBean = goodsList.get(position);
        // The switch starts from the bean's stored flag, and this happens before the listener
        // below is attached.
        if(goodsBean.isOnShelf()){
            holder.shangjiaSV.setState(true);
        }else{
            holder.shangjiaSV.setState(false);
        }
        Glide.with(mContext).load(goodsBean.getImgUrl()).into(holder.logoIV);
        holder.gnameTV.setText(goodsBean.getGname());
        holder.classifyTV.setText(goodsBean.getTopCatName());
        // Sale price and price are joined with a slash, sale price first.
        holder.price.setText(goodsBean.getSalePrice() + "/" + goodsBean.getPrice());
        holder.shangjiaSV.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                Log.e("shmshmshm","1111111111111");
                // The goods id is sent as a string, built by concatenating it with an empty
                // string.
                RequestData.apiGoodsOnshelf(goodsBean.getId() + "", new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean success, String data) {
                        if (success){
                            // Writing the flag into the bean keeps it in step with the server
                            // answer, so a later rebind of this position shows the new state.
                            goodsBean.setOnShelf(true);
                            holder.shangjiaSV.setState(true);
                        }else{
                            // On failure the response text is shown and the switch goes back to
                            // off, which was its state before the flip.
                            ToastUtil.showShortTip(data);
                            holder.shangjiaSV.setState(false);
                        }
                    }
                });
            }

            @Override
            public void toggleToOff() {
                Log.e("shmshmshm","22222222222222");
                RequestData.apiGoodsOnshelf(goodsBean.getId() + "", new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean success, String data) {
                        if (success){
                            goodsBean.setOnShelf(false);
                            holder.shangjiaSV.setState(false);
                        }else{
                            // On failure the switch goes back to on, which was its state before
                            // this flip.
                            ToastUtil.showShortTip(data);
                            holder.shangjiaSV.setState(true);
                        }
                    }
                });
            }
        });

        return convertView;
    }

    static class ViewHolder{
        public TextView gnameTV;
        public TextView classifyTV;
        public ImageView logoIV;
        public TextView price;
        public SwitchView shangjiaSV;
    }
}
