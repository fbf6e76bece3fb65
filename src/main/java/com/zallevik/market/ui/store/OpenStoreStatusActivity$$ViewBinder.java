/*
 * Binds OpenStoreStatusActivity's header views and its two status texts, and forwards clicks on
 * the back icon and on the main status text to onViewClicked. bind fills eight fields from
 * required lookups and unbind clears all eight, so a view added to one method must also be added
 * to the other. The fail text gets no listener; the activity only changes its visibility.
 */
package com.zallevik.market.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class OpenStoreStatusActivity$$ViewBinder<T extends OpenStoreStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnClose = finder.castView(finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'");
    target.tvHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.ivRightTitle = finder.castView(finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'"), R.id.iv_right_title, "field 'ivRightTitle'");
    target.tvRightTitle = finder.castView(finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'"), R.id.tv_right_title, "field 'tvRightTitle'");
    target.mainHeaderBar = finder.castView(finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'"), R.id.main_header_bar, "field 'mainHeaderBar'");
    target.statusTvStatusFail = finder.castView(finder.findRequiredView(source, R.id.status_tv_status_fail, "field 'statusTvStatusFail'"), R.id.status_tv_status_fail, "field 'statusTvStatusFail'");
    // The status text is both a field and a click target, so its lookup description names the
    // method as well. The found view is kept in a local so the listener can be attached.
    view = finder.findRequiredView(source, R.id.status_tv_status, "field 'statusTvStatus' and method 'onViewClicked'");
    target.statusTvStatus = finder.castView(view, R.id.status_tv_status, "field 'statusTvStatus'");
    // Clicks are debounced, so a quick double tap on the status text reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.statusTvStatusFail = null;
    target.statusTvStatus = null;
  }
}
