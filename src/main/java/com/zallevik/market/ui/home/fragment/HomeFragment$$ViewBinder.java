/*
 * Wires the views of a HomeFragment to its fields and to its click handler. bind looks up each
 * required view by id in source through finder and casts it into the matching field of target. For
 * five of these views it also installs a debouncing listener that forwards the click to
 * target.onViewClick. unbind later clears the fields, so bind must run before any field is read,
 * and unbind only once the views are no longer used.
 */
package com.zallevik.market.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dieshiqiao.library.weight.NoScrollListView;
import com.dieshiqiao.pulltorefresh.library.PullToRefreshScrollView;
import com.zallevik.market.R;
import com.zallevik.market.view.SlideShowView;
import com.zallevik.market.view.UpMarqueeTextView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup follows the same pattern: find the view by id, then cast it to the declared type
    // of the field. The description string only names the field or method in the error ButterKnife
    // raises, and a missing view or wrong type stops the whole bind at that point instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    // This view is both a field and a click source, so the listener is set on the same looked-up
    // view before view is reused for the next id.
    view = finder.findRequiredView(source, R.id.tv_article, "field 'tvArticle' and method 'onViewClick'");
    target.tvArticle = finder.castView(view, R.id.tv_article, "field 'tvArticle'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_banner, "field 'viewBanner'");
    target.viewBanner = finder.castView(view, R.id.view_banner, "field 'viewBanner'");
    view = finder.findRequiredView(source, R.id.home_list_horizontal, "field 'homeListHorizontal'");
    target.homeListHorizontal = finder.castView(view, R.id.home_list_horizontal, "field 'homeListHorizontal'");
    view = finder.findRequiredView(source, R.id.home_lv_zixun, "field 'homeLvZixun'");
    target.homeLvZixun = finder.castView(view, R.id.home_lv_zixun, "field 'homeLvZixun'");
    view = finder.findRequiredView(source, R.id.home_layout, "field 'homeLayout'");
    target.homeLayout = finder.castView(view, R.id.home_layout, "field 'homeLayout'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClick'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_ll_wenxintishi, "field 'homeLlWenxintishi'");
    target.homeLlWenxintishi = finder.castView(view, R.id.home_ll_wenxintishi, "field 'homeLlWenxintishi'");
    view = finder.findRequiredView(source, R.id.home_ll_jingdian, "field 'homeLlJingdian' and method 'onViewClick'");
    target.homeLlJingdian = finder.castView(view, R.id.home_ll_jingdian, "field 'homeLlJingdian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_rc_hot_store, "field 'homeRcHotStore'");
    target.homeRcHotStore = finder.castView(view, R.id.home_rc_hot_store, "field 'homeRcHotStore'");
    view = finder.findRequiredView(source, R.id.home_ll_xianju, "field 'homeLlXianju' and method 'onViewClick'");
    target.homeLlXianju = finder.castView(view, R.id.home_ll_xianju, "field 'homeLlXianju'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_rc_hotgoods, "field 'homeRcHotgoods'");
    target.homeRcHotgoods = finder.castView(view, R.id.home_rc_hotgoods, "field 'homeRcHotgoods'");
    view = finder.findRequiredView(source, R.id.home_ll_hot_store, "field 'homeLlHotStore'");
    target.homeLlHotStore = finder.castView(view, R.id.home_ll_hot_store, "field 'homeLlHotStore'");
    view = finder.findRequiredView(source, R.id.home_ll_hotgoods, "field 'homeLlHotgoods'");
    target.homeLlHotgoods = finder.castView(view, R.id.home_ll_hotgoods, "field 'homeLlHotgoods'");
    // home_ll_zixun gets only the listener and no field, so unbind below has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.home_ll_zixun, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the 14 fields are set to null; the click listeners stay attached to their views.
    target.tvHeaderTitle = null;
    target.tvArticle = null;
    target.viewBanner = null;
    target.homeListHorizontal = null;
    target.homeLvZixun = null;
    target.homeLayout = null;
    target.tvRightTitle = null;
    target.homeLlWenxintishi = null;
    target.homeLlJingdian = null;
    target.homeRcHotStore = null;
    target.homeLlXianju = null;
    target.homeRcHotgoods = null;
    target.homeLlHotStore = null;
    target.homeLlHotgoods = null;
  }
}
