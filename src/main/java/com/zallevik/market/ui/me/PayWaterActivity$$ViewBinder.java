/*
 * Assigns PayWaterActivity's tab bar and pull-to-refresh list from the layout, failing with the
 * field description if either id is missing, and nulls both fields on unbind.
 */
package com.zallevik.market.ui.me;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.dieshiqiao.pulltorefresh.library.PullToRefreshListView;
import com.zallevik.market.R;

public class PayWaterActivity$$ViewBinder<T extends com.zallevik.market.ui.me.PayWaterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_tab, "field 'typeTab'");
    target.typeTab = finder.castView(view, R.id.type_tab, "field 'typeTab'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  /**
   * Only these two references are released; the adapter and listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.typeTab = null;
    target.lvList = null;
  }
}
