/*
 * Connects the loan-detail screen's layout views to the activity's fields. bind finds each
 * required view in source by resource id and stores it in the matching target field. Only the five
 * lona_iv_phone views get a debouncing click listener, and each of these forwards to
 * target.onViewClicked, which picks the number to dial from the view id. unbind sets all fifteen
 * fields back to null.
 */
package com.zallevik.market.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class LoanDetailActivity$$ViewBinder<T extends LoanDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reassigned for every lookup, so each setOnClickListener call must follow its own
    // lookup directly.
    View view;
    // back is stored as a field only; this binder attaches no listener to it.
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
    // The four detail text views are only stored here; the activity sets their text.
    view = finder.findRequiredView(source, R.id.detail_tv_content, "field 'detailTvContent'");
    target.detailTvContent = finder.castView(view, R.id.detail_tv_content, "field 'detailTvContent'");
    view = finder.findRequiredView(source, R.id.detail_tv_status, "field 'detailTvStatus'");
    target.detailTvStatus = finder.castView(view, R.id.detail_tv_status, "field 'detailTvStatus'");
    view = finder.findRequiredView(source, R.id.detail_tv_name, "field 'detailTvName'");
    target.detailTvName = finder.castView(view, R.id.detail_tv_name, "field 'detailTvName'");
    view = finder.findRequiredView(source, R.id.detail_tv_phone, "field 'detailTvPhone'");
    target.detailTvPhone = finder.castView(view, R.id.detail_tv_phone, "field 'detailTvPhone'");
    // The description strings passed to findRequiredView and castView name the field and method,
    // and they appear in the error raised when the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.lona_iv_phone, "field 'lonaIvPhone' and method 'onViewClicked'");
    target.lonaIvPhone = finder.castView(view, R.id.lona_iv_phone, "field 'lonaIvPhone'");
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so one tap opens one dialer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other four icons repeat the same pattern; all call the same method, and the switch in
    // onViewClicked tells them apart by id.
    view = finder.findRequiredView(source, R.id.lona_iv_phone_two, "field 'lonaIvPhoneTwo' and method 'onViewClicked'");
    target.lonaIvPhoneTwo = finder.castView(view, R.id.lona_iv_phone_two, "field 'lonaIvPhoneTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lona_iv_phone_three, "field 'lonaIvPhoneThree' and method 'onViewClicked'");
    target.lonaIvPhoneThree = finder.castView(view, R.id.lona_iv_phone_three, "field 'lonaIvPhoneThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lona_iv_phone_four, "field 'lonaIvPhoneFour' and method 'onViewClicked'");
    target.lonaIvPhoneFour = finder.castView(view, R.id.lona_iv_phone_four, "field 'lonaIvPhoneFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lona_iv_phone_five, "field 'lonaIvPhoneFive' and method 'onViewClicked'");
    target.lonaIvPhoneFive = finder.castView(view, R.id.lona_iv_phone_five, "field 'lonaIvPhoneFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the views be freed once the screen is gone.
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.detailTvContent = null;
    target.detailTvStatus = null;
    target.detailTvName = null;
    target.detailTvPhone = null;
    target.lonaIvPhone = null;
    target.lonaIvPhoneTwo = null;
    target.lonaIvPhoneThree = null;
    target.lonaIvPhoneFour = null;
    target.lonaIvPhoneFive = null;
  }
}
