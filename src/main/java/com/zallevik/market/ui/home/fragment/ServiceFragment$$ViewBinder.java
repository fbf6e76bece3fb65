/*
 * Connects a ServiceFragment to the views of its inflated layout and disconnects it again. bind
 * runs once per layout. For each of eighteen ids it looks up the view in source through the
 * Finder, casts it to the target field's type and stores it. For twelve of those views it also
 * installs a click listener that passes the tapped view to target.onViewClicked, where the
 * fragment switches on the view id. unbind nulls the same eighteen fields. The fragment calls bind
 * in onCreateView and unbind in onDestroyView, so the fields are only usable between the two.
 */
package com.zallevik.market.ui.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;

/**
 * The generic bound lets one binder serve ServiceFragment or a subclass. It writes the fragment's
 * package-private fields directly, which works because both classes sit in the same package.
 */
public class ServiceFragment$$ViewBinder<T extends com.zallevik.market.ui.home.fragment.ServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each view is fetched, assigned and, where needed,
    // wired before the next lookup overwrites it.
    View view;
    // findRequiredView throws, with the quoted text in its message, when the layout lacks the id,
    // so a layout missing any one of these ids cannot be bound at all.
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    // castView converts the found view to the field's declared type (TextView here); the same
    // description appears in the error if the view has another type.
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle'");
    target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
    view = finder.findRequiredView(source, R.id.store_iv_synopsis, "field 'storeIvSynopsis' and method 'onViewClicked'");
    target.storeIvSynopsis = finder.castView(view, R.id.store_iv_synopsis, "field 'storeIvSynopsis'");
    // The listener goes on the found view itself. DebouncingOnClickListener ignores further taps
    // until a re-enable step, posted when the previous tap was accepted, has run, so a quick
    // double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the same way; onViewClicked tells the twelve sources apart by
        // p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_ll_add_goods, "field 'storeLlAddGoods' and method 'onViewClicked'");
    target.storeLlAddGoods = finder.castView(view, R.id.store_ll_add_goods, "field 'storeLlAddGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_ll_goods_list, "field 'storeLlGoodsList' and method 'onViewClicked'");
    target.storeLlGoodsList = finder.castView(view, R.id.store_ll_goods_list, "field 'storeLlGoodsList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_ll_manage_list, "field 'storeLlManageList' and method 'onViewClicked'");
    target.storeLlManageList = finder.castView(view, R.id.store_ll_manage_list, "field 'storeLlManageList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_ll_order_list, "field 'storeLlOrderList' and method 'onViewClicked'");
    target.storeLlOrderList = finder.castView(view, R.id.store_ll_order_list, "field 'storeLlOrderList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_ll_report, "field 'storeLlReport' and method 'onViewClicked'");
    target.storeLlReport = finder.castView(view, R.id.store_ll_report, "field 'storeLlReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_ll_bill, "field 'storeLlBill' and method 'onViewClicked'");
    target.storeLlBill = finder.castView(view, R.id.store_ll_bill, "field 'storeLlBill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_ll_white_list, "field 'storeLlWhiteList' and method 'onViewClicked'");
    target.storeLlWhiteList = finder.castView(view, R.id.store_ll_white_list, "field 'storeLlWhiteList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_ll_jiandan, "field 'storeLlJiandan' and method 'onViewClicked'");
    target.storeLlJiandan = finder.castView(view, R.id.store_ll_jiandan, "field 'storeLlJiandan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shoppingLlStore is only looked up and stored, not given a listener: the fragment switches
    // its visibility between store and cart modes, but it takes no clicks itself.
    view = finder.findRequiredView(source, R.id.shopping_ll_store, "field 'shoppingLlStore'");
    target.shoppingLlStore = finder.castView(view, R.id.shopping_ll_store, "field 'shoppingLlStore'");
    view = finder.findRequiredView(source, R.id.shoppping_tv_delete, "field 'shopppingTvDelete' and method 'onViewClicked'");
    target.shopppingTvDelete = finder.castView(view, R.id.shoppping_tv_delete, "field 'shopppingTvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shoppingcarRlManage, shoppingcarLvList and, below, shoppingCarLlEmpty are view-only bindings
    // whose visibility the fragment toggles.
    view = finder.findRequiredView(source, R.id.shoppingcar_rl_manage, "field 'shoppingcarRlManage'");
    target.shoppingcarRlManage = finder.castView(view, R.id.shoppingcar_rl_manage, "field 'shoppingcarRlManage'");
    view = finder.findRequiredView(source, R.id.shoppingcar_lv_list, "field 'shoppingcarLvList'");
    target.shoppingcarLvList = finder.castView(view, R.id.shoppingcar_lv_list, "field 'shoppingcarLvList'");
    view = finder.findRequiredView(source, R.id.store_ll_account, "field 'storeLlAccount' and method 'onViewClicked'");
    target.storeLlAccount = finder.castView(view, R.id.store_ll_account, "field 'storeLlAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_ll_e, "field 'storeLlE' and method 'onViewClicked'");
    target.storeLlE = finder.castView(view, R.id.store_ll_e, "field 'storeLlE'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_car_ll_empty, "field 'shoppingCarLlEmpty'");
    target.shoppingCarLlEmpty = finder.castView(view, R.id.shopping_car_ll_empty, "field 'shoppingCarLlEmpty'");
  }

  /**
   * Clears all eighteen fields bind filled, so the fragment no longer holds references to the
   * views of a layout that has been destroyed.
   */
  @Override
  public void unbind(T target) {
    target.tvHeaderTitle = null;
    target.tvRightTitle = null;
    target.storeIvSynopsis = null;
    target.storeLlAddGoods = null;
    target.storeLlGoodsList = null;
    target.storeLlManageList = null;
    target.storeLlOrderList = null;
    target.storeLlReport = null;
    target.storeLlBill = null;
    target.storeLlWhiteList = null;
    target.storeLlJiandan = null;
    target.shoppingLlStore = null;
    target.shopppingTvDelete = null;
    target.shoppingcarRlManage = null;
    target.shoppingcarLvList = null;
    target.storeLlAccount = null;
    target.storeLlE = null;
    target.shoppingCarLlEmpty = null;
  }
}
