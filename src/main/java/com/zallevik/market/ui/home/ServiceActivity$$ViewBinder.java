/*
 * Attaches ServiceActivity's eight view fields to views in its layout and detaches them again.
 * bind looks up each id as a required view, so an id that is absent from the layout stops binding
 * with the quoted field name in the error. Each found view is then cast to the type the field
 * declares and assigned. unbind nulls those same fields, so the activity keeps no view references
 * afterwards.
 */
package com.zallevik.market.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallevik.market.R;
import com.zallevik.market.view.SlideShowView;

public class ServiceActivity$$ViewBinder<T extends ServiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose views are searched, here the activity passed through
   * ButterKnife.bind(this). Each pair of lines reuses the local view for one lookup followed by
   * one cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slideshowview, "field 'slideshowview'");
    target.slideshowview = finder.castView(view, R.id.slideshowview, "field 'slideshowview'");
    view = finder.findRequiredView(source, R.id.service_rl_util, "field 'serviceRlUtil'");
    target.serviceRlUtil = finder.castView(view, R.id.service_rl_util, "field 'serviceRlUtil'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'");
    target.ivRightTitle = finder.castView(view, R.id.iv_right_title, "field 'ivRightTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'");
    target.mainHeaderBar = finder.castView(view, R.id.main_header_bar, "field 'mainHeaderBar'");
  }

  /**
   * Clears exactly the fields that bind sets, in the same order, so a field added to bind needs a
   * matching null here.
   */
  @Override public void unbind(T target) {
    target.slideshowview = null;
    target.serviceRlUtil = null;
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
  }
}
