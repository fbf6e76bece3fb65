/*
 * Reuses StoreTypeListAdapter's rows, highlighting and click handling for a store's goods
 * categories.
 */
package com.zallevik.market.adapter;

import android.content.Context;

import com.zallevik.market.bean.StoreGoodsListBean;

import java.util.List;

/**
 * Top goods categories of a store by name; the checked row is highlighted.
 */
public class RecycleGoodsCategoryListAdapter extends StoreTypeListAdapter {

    public RecycleGoodsCategoryListAdapter(Context context, List<StoreGoodsListBean.ContentBean.GoodsListBean> data) {
        super(context, data);
    }

    /**
     * Overrides the base cast, which expects StoreTypeListBean.ContentBean and would fail on these
     * elements.
     */
    @Override
    protected String getName(int position) {
        return ((StoreGoodsListBean.ContentBean.GoodsListBean) dataList.get(position)).getName();
    }
}
