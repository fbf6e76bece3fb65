/*
 * Connects a GoodsListActivity to the views of its inflated layout. bind looks up each required
 * view by its resource id in source, casts it to the type of the matching field and stores it in
 * target, and unbind later clears those same fields. Only the back view also gets a click handler,
 * which forwards to target.onViewClicked.
 */
package com.zallevik.market.ui.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is held in a local because it is both stored in a field and given a
        // listener; the description string goes into the error raised when the view is missing or
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.btnClose = finder.castView(finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'");
        target.tvHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.ivRightTitle = finder.castView(finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'"), R.id.iv_right_title, "field 'ivRightTitle'");
        target.tvRightTitle = finder.castView(finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'"), R.id.tv_right_title, "field 'tvRightTitle'");
        target.mainHeaderBar = finder.castView(finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'"), R.id.main_header_bar, "field 'mainHeaderBar'");
        target.goodsListEtSearch = finder.castView(finder.findRequiredView(source, R.id.goods_list_et_search, "field 'goodsListEtSearch'"), R.id.goods_list_et_search, "field 'goodsListEtSearch'");
        target.goodsListLvList = finder.castView(finder.findRequiredView(source, R.id.goods_list_lv_list, "field 'goodsListLvList'"), R.id.goods_list_lv_list, "field 'goodsListLvList'");
    }

    @Override
    public void unbind(T target) {
        // Nulls each of the eight fields set in bind, so the activity no longer holds references
        // to its views.
        target.back = null;
        target.btnClose = null;
        target.tvHeaderTitle = null;
        target.ivRightTitle = null;
        target.tvRightTitle = null;
        target.mainHeaderBar = null;
        target.goodsListEtSearch = null;
        target.goodsListLvList = null;
    }
}
