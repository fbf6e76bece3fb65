/*
 * Connects OrderTypeListActivity to its layout. bind finds eighteen required views in source,
 * casts each one to its field type and stores it on the target. It also attaches a click listener
 * to seven of them that forwards the tapped view to target.onViewClicked. The six badge TextViews
 * and the six row LinearLayouts are bound in alternating pairs, and all rows share the one
 * onViewClicked handler, which tells them apart by view id. unbind nulls all eighteen fields.
 */
package com.zallevik.market.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

public class OrderTypeListActivity$$ViewBinder<T extends com.zallevik.market.ui.order.OrderTypeListActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The back view is kept in backView because it is used twice, once for the field and once for
    // the listener. Its description names both the field and the method, so a missing id reports
    // both.
    View backView = (View)finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = ((ImageView)finder.castView(backView, R.id.back, "field 'back'"));
    // After one click, this listener ignores clicks on every DebouncingOnClickListener until a
    // runnable it posts to the view has run on the main thread. A quick double tap on a row
    // therefore opens OrderListActivity once.
    backView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        // target is declared final in bind so that this anonymous class can capture it. clicked is
        // the tapped view, and onViewClicked switches on its id.
        target.onViewClicked(clicked);
      }
    });
    // btnClose and the header views get no listener, so taps on them are not routed to
    // onViewClicked.
    target.btnClose = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'"));
    target.tvHeaderTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'"));
    target.ivRightTitle = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_right_title, "field 'ivRightTitle'"), R.id.iv_right_title, "field 'ivRightTitle'"));
    target.tvRightTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'"), R.id.tv_right_title, "field 'tvRightTitle'"));
    target.mainHeaderBar = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.main_header_bar, "field 'mainHeaderBar'"), R.id.main_header_bar, "field 'mainHeaderBar'"));
    target.mineTvDaiquerenRed = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mine_tv_daiqueren_red, "field 'mineTvDaiquerenRed'"), R.id.mine_tv_daiqueren_red, "field 'mineTvDaiquerenRed'"));
    // clickView is reused for each of the six rows. Each row is found, cast into its field and
    // given its listener before the variable is reassigned to the next row, so these three steps
    // must stay in this order for every row.
    View clickView = (View)finder.findRequiredView(source, R.id.order_list_ll_daiqueren, "field 'orderListLlDaiqueren' and method 'onViewClicked'");
    target.orderListLlDaiqueren = ((LinearLayout)finder.castView(clickView, R.id.order_list_ll_daiqueren, "field 'orderListLlDaiqueren'"));
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mineTvDaishoukuanRed = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mine_tv_daishoukuan_red, "field 'mineTvDaishoukuanRed'"), R.id.mine_tv_daishoukuan_red, "field 'mineTvDaishoukuanRed'"));
    clickView = (View)finder.findRequiredView(source, R.id.order_list_ll_daishoukuan, "field 'orderListLlDaishoukuan' and method 'onViewClicked'");
    target.orderListLlDaishoukuan = ((LinearLayout)finder.castView(clickView, R.id.order_list_ll_daishoukuan, "field 'orderListLlDaishoukuan'"));
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mineTvDaifahuoRed = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mine_tv_daifahuo_red, "field 'mineTvDaifahuoRed'"), R.id.mine_tv_daifahuo_red, "field 'mineTvDaifahuoRed'"));
    clickView = (View)finder.findRequiredView(source, R.id.order_list_ll_daifahuo, "field 'orderListLlDaifahuo' and method 'onViewClicked'");
    target.orderListLlDaifahuo = ((LinearLayout)finder.castView(clickView, R.id.order_list_ll_daifahuo, "field 'orderListLlDaifahuo'"));
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mineTvDaishouhuoRed = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mine_tv_daishouhuo_red, "field 'mineTvDaishouhuoRed'"), R.id.mine_tv_daishouhuo_red, "field 'mineTvDaishouhuoRed'"));
    clickView = (View)finder.findRequiredView(source, R.id.order_list_ll_daishouhuo, "field 'orderListLlDaishouhuo' and method 'onViewClicked'");
    target.orderListLlDaishouhuo = ((LinearLayout)finder.castView(clickView, R.id.order_list_ll_daishouhuo, "field 'orderListLlDaishouhuo'"));
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mineTvYiwanchengRed = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mine_tv_yiwancheng_red, "field 'mineTvYiwanchengRed'"), R.id.mine_tv_yiwancheng_red, "field 'mineTvYiwanchengRed'"));
    clickView = (View)finder.findRequiredView(source, R.id.order_list_ll_yiwancheng, "field 'orderListLlYiwancheng' and method 'onViewClicked'");
    target.orderListLlYiwancheng = ((LinearLayout)finder.castView(clickView, R.id.order_list_ll_yiwancheng, "field 'orderListLlYiwancheng'"));
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.mineTvYiquxiaoRed = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mine_tv_yiquxiao_red, "field 'mineTvYiquxiaoRed'"), R.id.mine_tv_yiquxiao_red, "field 'mineTvYiquxiaoRed'"));
    // This row's id and field end in 0, unlike the others. The @OnClick list in
    // OrderTypeListActivity uses the same id, so the two must change together.
    clickView = (View)finder.findRequiredView(source, R.id.order_list_ll_yiquxiao0, "field 'orderListLlYiquxiao0' and method 'onViewClicked'");
    target.orderListLlYiquxiao0 = ((LinearLayout)finder.castView(clickView, R.id.order_list_ll_yiquxiao0, "field 'orderListLlYiquxiao0'"));
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }
  
  @Override
  public void unbind(T target)
  {
    // Clears all eighteen fields set in bind. After unbind, any use of a view field on target
    // throws a NullPointerException until bind runs again.
    target.back = null;
    target.btnClose = null;
    target.tvHeaderTitle = null;
    target.ivRightTitle = null;
    target.tvRightTitle = null;
    target.mainHeaderBar = null;
    target.mineTvDaiquerenRed = null;
    target.orderListLlDaiqueren = null;
    target.mineTvDaishoukuanRed = null;
    target.orderListLlDaishoukuan = null;
    target.mineTvDaifahuoRed = null;
    target.orderListLlDaifahuo = null;
    target.mineTvDaishouhuoRed = null;
    target.orderListLlDaishouhuo = null;
    target.mineTvYiwanchengRed = null;
    target.orderListLlYiwancheng = null;
    target.mineTvYiquxiaoRed = null;
    target.orderListLlYiquxiao0 = null;
  }
}
