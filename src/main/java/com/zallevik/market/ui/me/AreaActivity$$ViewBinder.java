/*
 * Connects the views of an AreaActivity layout to the activity's fields. bind looks up each view
 * by its resource id in the given source and casts it to the field's declared type. unbind clears
 * the same ten fields. bind must run before the activity reads any of these fields, and after
 * unbind they are null again.
 */
package com.zallevik.market.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.zallevik.market.R;

public class AreaActivity$$ViewBinder<T extends AreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is the description the finder uses when it reports a view that is missing or
    // of the wrong type, so a failed lookup names the field instead of leaving it null.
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
    // These three list views hold the province, city and county levels, and AreaActivity switches
    // their visibility as the user moves between levels.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.listViewCity, "field 'listViewCity'");
    target.listViewCity = finder.castView(view, R.id.listViewCity, "field 'listViewCity'");
    view = finder.findRequiredView(source, R.id.listViewCountry, "field 'listViewCountry'");
    target.listViewCountry = finder.castView(view, R.id.listViewCountry, "field 'listViewCountry'");
    view = finder.findRequiredView(source, R.id.activity_area, "field 'activityArea'");
    target.activityArea = finder.castView(view, R.id.activity_area, "field 'activityArea'");
  }

  /**
   * Nulls each field that bind sets so the activity keeps no view references after unbinding; any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.listView = null;
    target.listViewCity = null;
    target.listViewCountry = null;
    target.activityArea = null;
  }
}
