/*
 * Builds DecoderActivity's views from a view source and stores them in the activity's fields
 * through ButterKnife's Finder. It also sends clicks on the back view to the activity's
 * onViewClicked. unbind nulls exactly the fields that bind set, so the activity no longer holds
 * references to those views. bind needs the layout already inflated, because each lookup is a
 * required one and ButterKnife throws when a view id is absent.
 */
package com.zallevik.market.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class DecoderActivity$$ViewBinder<T extends DecoderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is looked up once and used for both the field and the click listener, so
        // the description text names both uses in case the lookup fails.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // ButterKnife's debouncing listener drops clicks that follow one another too quickly, so a
        // double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onViewClicked();
          }
        });
        // Each remaining view is found and cast in one expression; castView throws if the view
        // found is not of the field's declared type.
        target.btnClose = finder.castView(finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'");
        target.tvHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.ivRightTitle = finder.castView(finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'"), R.id.iv_right_title, "field 'ivRightTitle'");
        target.tvRightTitle = finder.castView(finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'"), R.id.tv_right_title, "field 'tvRightTitle'");
        target.mainHeaderBar = finder.castView(finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'"), R.id.main_header_bar, "field 'mainHeaderBar'");
        target.qrdecoderview = finder.castView(finder.findRequiredView(source, R.id.qrdecoderview, "field 'qrdecoderview'"), R.id.qrdecoderview, "field 'qrdecoderview'");
        target.redLineImage = finder.castView(finder.findRequiredView(source, R.id.red_line_image, "field 'redLineImage'"), R.id.red_line_image, "field 'redLineImage'");
        target.rllyDecoder = finder.castView(finder.findRequiredView(source, R.id.rlly_decoder, "field 'rllyDecoder'"), R.id.rlly_decoder, "field 'rllyDecoder'");
      }

  @Override public void unbind(T target) {
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.qrdecoderview = null;
    target.redLineImage = null;
    target.rllyDecoder = null;
      }
}
