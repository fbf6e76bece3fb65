/*
 * Renders one store's cart goods, one row per item, and lets the user tick items and change
 * quantities. Each bind inflates a fresh row and keeps a working quantity in a one-element array
 * that the minus, plus and number-dialog listeners share. The bean's own num changes only after
 * the update-cart-number request succeeds, triggered by the complete button. Ticking writes check
 * to the bean. Both a tick and a successful quantity update call the RefrashListener, which the
 * owning adapter uses to redraw and recompute its subtotal.
 */
package com.zallevik.market.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallevik.market.R;
import com.zallevik.market.bean.ShoppingCarListBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.utils.MoneyUtil;
import com.zallevik.market.utils.ToastUtil;
import com.zallevik.market.view.ShoppingCarNumDialog;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private boolean isManage = false;
    private String price;
    private long specId;
    private boolean isSet = false;
    /**
     * Called from the checkbox and complete paths without a null check, so it must be set through
     * setRefrashListener before a row can be tapped.
     */
    private RefrashListener refrashListener;
    /**
     * The beans are the owning store row's own objects, so setCheck and setNum here are seen by
     * the store-level adapter.
     */
    private List<ShoppingCarListBean.ContentBean.RowsBean.CartGoodsVOSBean> productListBeanList = new ArrayList<>();


    public ShoppingCarGoodsAdapter(Context context, boolean isManage, List<ShoppingCarListBean.ContentBean.RowsBean.CartGoodsVOSBean> productListBeanList) {
        this.productListBeanList = productListBeanList;

        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.isManage = isManage;
    }

    @Override
    public int getCount() {
        return productListBeanList.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ShoppingCarListBean.ContentBean.RowsBean.CartGoodsVOSBean cartGoodsVOSBean = productListBeanList.get(i);
        // A single-element array lets the anonymous listeners below change the quantity, because
        // Java only lets them capture effectively final locals.
        final int[] num = {cartGoodsVOSBean.getNum()};
        final ViewHolder holder = new ViewHolder();
        view = mInflater.inflate(R.layout.item_shoppingcar_goods, null);
        holder.checkBox = (CheckBox) view.findViewById(R.id.item_goods_cb_check);
        holder.editIV = (ImageView) view.findViewById(R.id.item_goods_iv_edit);
        holder.complete = (TextView) view.findViewById(R.id.item_goods_tv_complete);
        holder.goodsLL = (LinearLayout) view.findViewById(R.id.item_goods_ll_goods);
        holder.name = (TextView) view.findViewById(R.id.item_goods_tv_name);
        holder.priceTV = (TextView) view.findViewById(R.id.item_shoppingcar_tv_price);
        holder.numTV = (TextView) view.findViewById(R.id.item_shoppingcar_tv_num);
        holder.jianIV = (ImageView) view.findViewById(R.id.item_iv_num_jian);
        holder.jiaIV = (ImageView) view.findViewById(R.id.item_iv_num_jia);
        holder.editNumTV = (TextView) view.findViewById(R.id.item_tv_num);
        holder.specTV = (TextView) view.findViewById(R.id.item_goods_iv_spec);
        holder.logoIV = (ImageView) view.findViewById(R.id.item_goods_iv_logo);
        holder.editNumLL = (LinearLayout) view.findViewById(R.id.item_ll_edit_num);
        view.setTag(holder);
        num[0] = cartGoodsVOSBean.getNum();
        holder.editNumTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The positive button takes whatever quantity the dialog returns without a check
                // here; only complete rejects 0.
                final ShoppingCarNumDialog shoppingCarNumDialog = new ShoppingCarNumDialog(mContext);
                shoppingCarNumDialog.builder().setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Updates only the working value and edit field; the bean and the x-count
                        // keep the committed quantity until complete succeeds.
                        num[0] = shoppingCarNumDialog.getNum();
                        holder.editNumTV.setText(num[0] + "");
                    }
                }).show();
            }
        });
        holder.name.setText(cartGoodsVOSBean.getGname());
        holder.priceTV.setText("¥" + MoneyUtil.doubleToString(cartGoodsVOSBean.getPrice()));
        // numTV shows the committed count as for example "x3", while editNumTV shows the working
        // count being edited.
        holder.numTV.setText("x" + num[0]);
        isSet = true;
        holder.editNumTV.setText(num[0] + "");
        isSet = false;

        holder.specTV.setText(cartGoodsVOSBean.getSpec());
        holder.logoIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Glide loads the image URL asynchronously into the logo view.
        Glide.with(mContext)
                .load(cartGoodsVOSBean.getImgUrl())
                .into(holder.logoIV);
        holder.jianIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus stops at 1, so 2 becomes 1 and then stays at 1. The dialog can still
                // produce 0, which minus leaves as it is and "complete" rejects.
                if (num[0] > 1) {
                    num[0] = num[0] - 1;
                    holder.editNumTV.setText(num[0] + "");
                }
            }
        });
        holder.jiaIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus has no upper limit, so 3 becomes 4 and keeps rising with each tap.
                num[0] = num[0] + 1;
                holder.editNumTV.setText(num[0] + "");
            }
        });
        // Switches the row into edit mode by swapping the edit icon for the complete button and
        // the x-count for the number editor.
        holder.editIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.editIV.setVisibility(View.GONE);
                holder.complete.setVisibility(View.VISIBLE);
                holder.editNumLL.setVisibility(View.VISIBLE);
                holder.numTV.setVisibility(View.GONE);
            }
        });
        // The state is set before the listener is attached, and because the row is freshly
        // inflated, this setChecked fires no listener.
        if (cartGoodsVOSBean.isCheck()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // Each change writes the new state to the bean, redraws this list, then reports the row
        // index so the owner can recompute its subtotal.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cartGoodsVOSBean.setCheck(true);
                    notifyDataSetChanged();
                } else {
                    cartGoodsVOSBean.setCheck(false);
                    notifyDataSetChanged();
                }
                refrashListener.RefrashListener(i);
            }
        });
        // Commits the working quantity. 0 is refused locally, and otherwise the server is asked to
        // update. If the request fails, the row stays in edit mode and the bean keeps its old num.
        holder.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (num[0] == 0) {
                    ToastUtil.showShortTip("商品数量不能为0");
                    return;
                }
                // The cart item id and quantity both go to the API as strings.
                RequestData.apiCartUpdatecartnum(cartGoodsVOSBean.getId() + "", num[0] + "", new NetWorkCallBack() {
                    @Override
                    public void onResponse(boolean success, String jsonString) {
                        Log.e("shmshmshm", "response = " + jsonString);
                        if (success) {
                            // Only after server success does the bean take the new quantity and
                            // the row return to display mode.
                            cartGoodsVOSBean.setNum(num[0]);
                            holder.numTV.setText("x" + num[0]);
                            holder.editIV.setVisibility(View.VISIBLE);
                            holder.complete.setVisibility(View.GONE);
                            holder.editNumLL.setVisibility(View.GONE);
                            holder.numTV.setVisibility(View.VISIBLE);
                            refrashListener.RefrashListener(i);
                        }
                    }
                });
            }
        });

        return view;
    }

    /**
     * Holds the row's views for the duration of one bind; the listeners in getView capture it
     * directly.
     */
    public class ViewHolder {
        public ImageView logoIV;
        public TextView specTV;
        CheckBox checkBox;
        ImageView editIV;
        TextView complete;
        TextView name;
        TextView priceTV;
        LinearLayout goodsLL;
        TextView numTV;
        ImageView jianIV;
        ImageView jiaIV;
        TextView editNumTV;
        public LinearLayout editNumLL;
    }

    public void setRefrashListener(RefrashListener refrashListener) {
        this.refrashListener = refrashListener;
    }

    /**
     * Callback to the owner; the argument is the position of the row that changed.
     */
    public interface RefrashListener {
        void RefrashListener(int i);
    }

    private boolean isHave(List<ShoppingCarListBean.ContentBean.RowsBean.CartGoodsVOSBean> productListBeans, ShoppingCarListBean.ContentBean.RowsBean.CartGoodsVOSBean productListBean) {
        for (int j = 0; j < productListBeans.size(); j++) {
            if (productListBean.getId() == productListBeans.get(j).getId()) {
                return true;
            }
        }
        return false;
    }


}
