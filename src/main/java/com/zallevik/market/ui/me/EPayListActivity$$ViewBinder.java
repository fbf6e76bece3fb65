/*
 * Connects EPayListActivity's fields to its layout views, including the non-scrolling list and the
 * epay_tv text view. Clicks on back are routed to onViewClicked with the clicked view passed in.
 * unbind clears each of the eight fields that bind set.
 */
package com.zallevik.market.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;
import com.zallevik.market.view.NoScrollListView;

public class EPayListActivity$$ViewBinder<T extends EPayListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Like every lookup here, a missing id fails immediately, and the quoted field name appears in
    // the error message.
    target.epayList = finder.castView(finder.findRequiredView(source, R.id.epay_list, "field 'epayList'"), R.id.epay_list, "field 'epayList'");
    // back serves as both a field and a click source, so the view it finds is kept for both steps.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Passing p0 lets onViewClicked switch on the clicked view's id; repeat clicks are ignored
    // until the main thread resets the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnClose = finder.castView(finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'");
    target.tvHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.ivRightTitle = finder.castView(finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'"), R.id.iv_right_title, "field 'ivRightTitle'");
    target.tvRightTitle = finder.castView(finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'"), R.id.tv_right_title, "field 'tvRightTitle'");
    target.mainHeaderBar = finder.castView(finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'"), R.id.main_header_bar, "field 'mainHeaderBar'");
    target.epayTv = finder.castView(finder.findRequiredView(source, R.id.epay_tv, "field 'epayTv'"), R.id.epay_tv, "field 'epayTv'");
  }

  /**
   * The back click listener is not removed; only the references are cleared.
   */
  @Override public void unbind(T target) {
    target.epayList = null;
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.epayTv = null;
  }
}
