/*
 * Lists the cart grouped by store. Each row shows the store name, a nested ListView of that
 * store's goods backed by a new ShoppingCarGoodsAdapter, a select-all box, a subtotal and a
 * checkout button. The subtotal is the sum of price × num over checked goods and is recomputed on
 * every bind. Because the child adapter's RefrashListener calls notifyDataSetChanged here, any
 * tick or quantity change in a child rebinds every store row and refreshes each subtotal.
 * isManage, fixed at construction, chooses the select-all behaviour.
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
import android.widget.ListView;
import android.widget.TextView;

import com.zallevik.market.R;
import com.zallevik.market.bean.ShoppingCarListBean;
import com.zallevik.market.ui.order.PlaceAnOrderActivity;
import com.zallevik.market.utils.CurrencyUtil;
import com.zallevik.market.utils.MoneyUtil;
import com.zallevik.market.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Store rows are used by reference; their goods lists are shared with the child adapters, so
     * check and num changes made there are read here.
     */
    private List<ShoppingCarListBean.ContentBean.RowsBean> salesList = new ArrayList<>();
    private boolean isManage = false;

    public ShoppingCarListAdapter(Context context, boolean isManage, List<ShoppingCarListBean.ContentBean.RowsBean> salesList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.salesList = salesList;
        this.isManage = isManage;
    }

    @Override
    public int getCount() {
        return salesList.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Recycles store rows through the holder tag, so the listener and checked state left by a
        // previous store must be reset below.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_shopping_car_list, null);
            viewHolder.goodsLV = (ListView) view.findViewById(R.id.item_shoppingcar_lv);
            viewHolder.allCB = (CheckBox) view.findViewById(R.id.item_shoppingcar_cb_all);
            viewHolder.sname = (TextView) view.findViewById(R.id.item_shoppingcar_tv_sname);
            viewHolder.checkTV = (TextView) view.findViewById(R.id.item_shoppingcar_tv_check);
            viewHolder.hejiTV = (TextView) view.findViewById(R.id.item_shoppingcar_tv_heji);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final ShoppingCarListBean.ContentBean.RowsBean shoppingcarBean = salesList.get(i);
        // The listener is cleared before resetting the box; otherwise the previous store's
        // listener would fire on setChecked(false) and uncheck all of that store's goods.
        viewHolder.allCB.setOnCheckedChangeListener(null);
        // Select-all always starts unchecked on each bind, whatever the goods' own check flags
        // are.
        viewHolder.allCB.setChecked(false);
        viewHolder.sname.setText(shoppingcarBean.getSname());
        // A new child adapter is created on every bind over the same bean list, so the check flags
        // survive rebinding even though the adapter does not.
        final ShoppingCarGoodsAdapter shoppingCarGoodsAdapter = new ShoppingCarGoodsAdapter(mContext, isManage, shoppingcarBean.getCartGoodsVOS());
        viewHolder.goodsLV.setAdapter(shoppingCarGoodsAdapter);
        // The index is ignored; any child change rebinds the whole store list so every subtotal is
        // recomputed.
        shoppingCarGoodsAdapter.setRefrashListener(new ShoppingCarGoodsAdapter.RefrashListener() {
            @Override
            public void RefrashListener(int i) {
                notifyDataSetChanged();
            }
        });
        shoppingCarGoodsAdapter.notifyDataSetInvalidated();
        // In manage mode select-all only flips every item's check flag and redraws the goods list;
        // the subtotal is not touched here.
        if (isManage) {
            viewHolder.allCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        for (int i1 = 0; i1 < shoppingcarBean.getCartGoodsVOS().size(); i1++) {
                            shoppingcarBean.getCartGoodsVOS().get(i1).setCheck(true);
                        }
                        shoppingCarGoodsAdapter.notifyDataSetChanged();
                    } else {
                        for (int i1 = 0; i1 < shoppingcarBean.getCartGoodsVOS().size(); i1++) {
                            shoppingcarBean.getCartGoodsVOS().get(i1).setCheck(false);
                        }
                        shoppingCarGoodsAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            final ViewHolder finalViewHolder = viewHolder;
            // In normal mode select-all also writes the subtotal straight into this row's hejiTV.
            viewHolder.allCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        for (int i1 = 0; i1 < shoppingcarBean.getCartGoodsVOS().size(); i1++) {
                            shoppingcarBean.getCartGoodsVOS().get(i1).setCheck(true);
                        }
                        shoppingCarGoodsAdapter.notifyDataSetInvalidated();
                        // Sums price × num over checked items with CurrencyUtil.add, so checked
                        // goods at 12.5 × 2 and 3 × 1 give 25 + 3 = 28, which MoneyUtil formats
                        // after "¥".
                        double zongjia = 0;
                        for (int i1 = 0; i1 < shoppingcarBean.getCartGoodsVOS().size(); i1++) {
                            if (shoppingcarBean.getCartGoodsVOS().get(i1).isCheck()) {
                                Log.e("shmshmshm", "Double.valueOf(shoppingcarBean.getProductList().get(i1).getPrice()) = " + Double.valueOf(shoppingcarBean.getCartGoodsVOS().get(i1).getPrice()) * shoppingcarBean.getCartGoodsVOS().get(i1).getNum());
                                zongjia = CurrencyUtil.add(zongjia, Double.valueOf(shoppingcarBean.getCartGoodsVOS().get(i1).getPrice()) * shoppingcarBean.getCartGoodsVOS().get(i1).getNum());
                                Log.e("shmshmshm", "zongjia = " + zongjia);
                            }
                        }
                        finalViewHolder.hejiTV.setText("¥" + MoneyUtil.doubleToString(zongjia));
                    } else {
                        for (int i1 = 0; i1 < shoppingcarBean.getCartGoodsVOS().size(); i1++) {
                            shoppingcarBean.getCartGoodsVOS().get(i1).setCheck(false);
                        }
                        shoppingCarGoodsAdapter.notifyDataSetInvalidated();
                        // Every item was just unchecked, so the subtotal is shown as a fixed zero
                        // without summing.
                        finalViewHolder.hejiTV.setText("¥0.00");
                    }
                }
            });
        }
        // Bind-time subtotal over checked items with plain addition; for the same goods, 12.5 × 2
        // + 3 × 1 gives 28.
        double hejiPrice = 0;
        for (int i1 = 0; i1 < shoppingcarBean.getCartGoodsVOS().size(); i1++) {
            if (shoppingcarBean.getCartGoodsVOS().get(i1).isCheck()) {
                hejiPrice = hejiPrice + Double.valueOf(shoppingcarBean.getCartGoodsVOS().get(i1).getPrice()) * shoppingcarBean.getCartGoodsVOS().get(i1).getNum();
            }
        }
        viewHolder.hejiTV.setText("¥" + MoneyUtil.doubleToString(hejiPrice));

        // Checkout collects only this store's checked goods, in list order.
        viewHolder.checkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ShoppingCarListBean.ContentBean.RowsBean.CartGoodsVOSBean> salesBeanList = new ArrayList<>();

                for (ShoppingCarListBean.ContentBean.RowsBean.CartGoodsVOSBean productListBean : shoppingcarBean.getCartGoodsVOS()) {
                    if (productListBean.isCheck()) {
                        salesBeanList.add(productListBean);
                    }
                }
                // With nothing checked, a prompt is shown and no order screen opens.
                if (salesBeanList.size() == 0) {
                    ToastUtil.showShortTip("请选择商品");
                    return;
                }
                // Passes the store id as a string together with the selected goods beans.
                PlaceAnOrderActivity.actionStart(mContext, shoppingcarBean.getStoreId() + "", salesBeanList);
            }
        });

        return view;
    }

    /**
     * Views of one store row, kept in the row's tag between binds.
     */
    public class ViewHolder {
        CheckBox allCB;
        TextView sname;
        ListView goodsLV;
        TextView checkTV;
        public TextView hejiTV;
    }
}
