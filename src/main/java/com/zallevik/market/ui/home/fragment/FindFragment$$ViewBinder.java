/*
 * Attaches FindFragment's eight view fields to views inside the fragment's root view and releases
 * them. bind makes one required lookup per id, each followed by a cast to the field's declared
 * type. The layout must therefore contain every id, or binding stops at the first absent one with
 * that field's name in the error. unbind sets the same eight fields back to null. FindFragment
 * calls it from onDestroyView.
 */
package com.zallevik.market.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dieshiqiao.pulltorefresh.library.PullToRefreshListView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zallevik.market.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root passed as ButterKnife.bind(this, view), so ids are searched only
   * within that view tree.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.goods_list_et_search, "field 'goodsListEtSearch'");
    target.goodsListEtSearch = finder.castView(view, R.id.goods_list_et_search, "field 'goodsListEtSearch'");
    view = finder.findRequiredView(source, R.id.store_ll_search, "field 'storeLlSearch'");
    target.storeLlSearch = finder.castView(view, R.id.store_ll_search, "field 'storeLlSearch'");
    view = finder.findRequiredView(source, R.id.store_list_type, "field 'storeListType'");
    target.storeListType = finder.castView(view, R.id.store_list_type, "field 'storeListType'");
    view = finder.findRequiredView(source, R.id.store_pulllist, "field 'storePulllist'");
    target.storePulllist = finder.castView(view, R.id.store_pulllist, "field 'storePulllist'");
    view = finder.findRequiredView(source, R.id.bottomsheetlayout, "field 'bottomsheetlayout'");
    target.bottomsheetlayout = finder.castView(view, R.id.bottomsheetlayout, "field 'bottomsheetlayout'");
    view = finder.findRequiredView(source, R.id.no_store_rl, "field 'noStoreRl'");
    target.noStoreRl = finder.castView(view, R.id.no_store_rl, "field 'noStoreRl'");
  }

  /**
   * Mirrors bind field for field. After this, the fragment's views must not be touched through
   * these fields.
   */
  @Override public void unbind(T target) {
    target.tvHeaderTitle = null;
    target.lvList = null;
    target.goodsListEtSearch = null;
    target.storeLlSearch = null;
    target.storeListType = null;
    target.storePulllist = null;
    target.bottomsheetlayout = null;
    target.noStoreRl = null;
  }
}
