/*
 * Binds the edit-goods screen's views to the activity's fields and sends clicks on three of them
 * to its onViewClicked. bind looks up each view in the source by id, casts it to the field's
 * declared type and assigns it. For back, add-spec and complete it also attaches a debouncing
 * click listener that passes the clicked view on. unbind later clears the same twelve fields.
 */
package com.zallevik.market.ui.goods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dieshiqiao.library.weight.NoScrollListView;
import com.zallevik.market.R;

/**
 * Typed on any subtype of the activity, so the same lookups also serve subclasses that keep these
 * fields.
 */
public class EditGoodsActivity$$ViewBinder<T extends com.zallevik.market.ui.goods.EditGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field and method when the layout has no
    // view with this id, so a removed id breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The listener goes on the found view itself. The debouncing base class drops a second click
    // that arrives before its re-enable post runs, so a rapid double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler are looked up and cast in one expression; castView fails with
    // the field name if the view's class does not match the field's type.
    target.btnClose = finder.castView(finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'");
    target.tvHeaderTitle = finder.castView(finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.ivRightTitle = finder.castView(finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'"), R.id.iv_right_title, "field 'ivRightTitle'");
    target.tvRightTitle = finder.castView(finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'"), R.id.tv_right_title, "field 'tvRightTitle'");
    target.mainHeaderBar = finder.castView(finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'"), R.id.main_header_bar, "field 'mainHeaderBar'");
    target.addGoodsSpClassifyOne = finder.castView(finder.findRequiredView(source, R.id.add_goods_sp_classify_one, "field 'addGoodsSpClassifyOne'"), R.id.add_goods_sp_classify_one, "field 'addGoodsSpClassifyOne'");
    target.addGoodsSpClassifyTwo = finder.castView(finder.findRequiredView(source, R.id.add_goods_sp_classify_two, "field 'addGoodsSpClassifyTwo'"), R.id.add_goods_sp_classify_two, "field 'addGoodsSpClassifyTwo'");
    target.addGoodsEtGname = finder.castView(finder.findRequiredView(source, R.id.add_goods_et_gname, "field 'addGoodsEtGname'"), R.id.add_goods_et_gname, "field 'addGoodsEtGname'");
    target.addGoodsLvSpec = finder.castView(finder.findRequiredView(source, R.id.add_goods_lv_spec, "field 'addGoodsLvSpec'"), R.id.add_goods_lv_spec, "field 'addGoodsLvSpec'");
    // The shared view variable is reused because this view needs both the field assignment and the
    // listener below.
    view = finder.findRequiredView(source, R.id.add_goods_tv_add_spec, "field 'addGoodsTvAddSpec' and method 'onViewClicked'");
    target.addGoodsTvAddSpec = finder.castView(view, R.id.add_goods_tv_add_spec, "field 'addGoodsTvAddSpec'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_goods_tv_complete, "field 'addGoodsTvComplete' and method 'onViewClicked'");
    target.addGoodsTvComplete = finder.castView(view, R.id.add_goods_tv_complete, "field 'addGoodsTvComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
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
    target.addGoodsTvAddSpec = null;
    target.addGoodsTvComplete = null;
  }
}
