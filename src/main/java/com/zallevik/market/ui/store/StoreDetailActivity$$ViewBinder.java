/*
 * Copies view references from the store-detail layout into the activity's package-visible fields,
 * and clears them again. bind looks up each of ten ids through the ButterKnife Finder and casts
 * each result to the field's widget type. unbind sets the same ten fields to null, so the activity
 * no longer holds its views.
 */
package com.zallevik.market.ui.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zallevik.market.R;

/**
 * The binder is typed on T, so it binds StoreDetailActivity or any subclass of it, and it writes
 * the target's fields directly.
 */
public class StoreDetailActivity$$ViewBinder<T extends StoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is handled as a lookup followed by a cast. findRequiredView reports the quoted
   * field name when an id is missing, so a layout that lacks any of these ids fails here instead
   * of leaving a null field. The description string names the Java field, so renaming a field
   * means changing both its string and its assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = (Button) finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = (TextView) finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'");
    target.ivRightTitle = (ImageView) finder.castView(view, R.id.iv_right_title, "field 'ivRightTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = (TextView) finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'");
    target.mainHeaderBar = (RelativeLayout) finder.castView(view, R.id.main_header_bar, "field 'mainHeaderBar'");
    view = finder.findRequiredView(source, R.id.goods_list_et_search, "field 'goodsListEtSearch'");
    target.goodsListEtSearch = (EditText) finder.castView(view, R.id.goods_list_et_search, "field 'goodsListEtSearch'");
    view = finder.findRequiredView(source, R.id.goods_category_list, "field 'goodsCategoryList'");
    target.goodsCategoryList = (RecyclerView) finder.castView(view, R.id.goods_category_list, "field 'goodsCategoryList'");
    view = finder.findRequiredView(source, R.id.goods_recycleView, "field 'goodsRecycleView'");
    target.goodsRecycleView = (RecyclerView) finder.castView(view, R.id.goods_recycleView, "field 'goodsRecycleView'");
    view = finder.findRequiredView(source, R.id.bottomsheetlayout, "field 'bottomsheetlayout'");
    target.bottomsheetlayout = (BottomSheetLayout) finder.castView(view, R.id.bottomsheetlayout, "field 'bottomsheetlayout'");
  }

  /**
   * This nulls exactly the fields that bind set, so any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.goodsListEtSearch = null;
    target.goodsCategoryList = null;
    target.goodsRecycleView = null;
    target.bottomsheetlayout = null;
  }
}
