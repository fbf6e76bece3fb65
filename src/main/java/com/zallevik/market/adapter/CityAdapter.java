/*
 * Reuses AreaAdapter's row handling and changes only how a row's name is read.
 */
package com.zallevik.market.adapter;

import android.content.Context;

import com.zallevik.market.bean.CityBean;

import java.util.List;

/**
 * City names of one province.
 */
public class CityAdapter extends AreaAdapter {

    public CityAdapter(Context context, List<CityBean.ContentBean> list) {
        super(context, list);
    }

    /**
     * Needed because the base getName casts to ProvinceBean.ContentBean.
     */
    @Override
    protected String getName(int position) {
        return ((CityBean.ContentBean) dataList.get(position)).getLocalName();
    }
}
