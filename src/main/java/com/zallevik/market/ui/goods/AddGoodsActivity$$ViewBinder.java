/*
 * Connects the add-goods screen's views to the matching fields of the target activity, and sends
 * clicks on three of those views to its single onViewClicked handler. bind looks up each view by
 * id with findRequiredView, casts it to the field's type with castView, and stores it on the
 * target. Each description string names the field or method the view is needed for, and it is used
 * in the error raised when the view is absent. unbind later clears the same fields so the activity
 * stops holding the views.
 */
package com.zallevik.market.ui.goods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class AddGoodsActivity$$ViewBinder<T extends AddGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is both a field and a click target, so the found View is kept in view and the
    // listener is attached after the cast.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops near-simultaneous repeat taps before they reach onViewClicked,
    // which then tells the views apart by id.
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
    target.addGoodsSpClassifyOne = finder.castView(finder.findRequiredView(source, R.id.add_goods_sp_classify_one, "field 'addGoodsSpClassifyOne'"), R.id.add_goods_sp_classify_one, "field 'addGoodsSpClassifyOne'");
    target.addGoodsSpClassifyTwo = finder.castView(finder.findRequiredView(source, R.id.add_goods_sp_classify_two, "field 'addGoodsSpClassifyTwo'"), R.id.add_goods_sp_classify_two, "field 'addGoodsSpClassifyTwo'");
    target.addGoodsEtGname = finder.castView(finder.findRequiredView(source, R.id.add_goods_et_gname, "field 'addGoodsEtGname'"), R.id.add_goods_et_gname, "field 'addGoodsEtGname'");
    target.addGoodsLvSpec = finder.castView(finder.findRequiredView(source, R.id.add_goods_lv_spec, "field 'addGoodsLvSpec'"), R.id.add_goods_lv_spec, "field 'addGoodsLvSpec'");
    view = finder.findRequiredView(source, R.id.add_goods_tv_complete, "field 'addGoodsTvComplete' and method 'onViewClicked'");
    target.addGoodsTvComplete = finder.castView(view, R.id.add_goods_tv_complete, "field 'addGoodsTvComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-spec view only needs a click listener and has no field, so nothing for it is cleared
    // in unbind.
    view = finder.findRequiredView(source, R.id.add_goods_tv_add_spec, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are nulled here; listeners already attached to the views are
    // left in place.
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.addGoodsSpClassifyOne = null;
    target.addGoodsSpClassifyTwo = null;
    target.addGoodsEtGname = null;
    target.addGoodsLvSpec = null;
    target.addGoodsTvComplete = null;
  }
}
