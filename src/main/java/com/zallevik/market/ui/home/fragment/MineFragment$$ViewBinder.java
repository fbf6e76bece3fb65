/*
 * Wires MineFragment's layout to its fields and its click handler. bind looks up each view ID
 * under the given source, casts it to the field's type and stores it on the target; for clickable
 * IDs it also attaches a listener that forwards to target.onViewClicked. All seventeen listeners
 * share that one method, which tells the views apart by ID, so adding a clickable view means
 * adding a lookup here and a case there. unbind runs after bind and clears the twenty-seven stored
 * fields but leaves the listeners on the views. The assignments reach the fragment's
 * package-private fields, so this class must stay in the same package.
 */
package com.zallevik.market.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallevik.market.R;
import com.zallevik.market.view.CircleImageView;

/**
 * T is bounded by MineFragment so the same binder serves subclasses. Every field it writes must
 * stay non-private in MineFragment, or these assignments stop compiling.
 */
public class MineFragment$$ViewBinder<T extends com.zallevik.market.ui.home.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root that the finder searches, and target receives the views. Each
   * lookup reuses the local view, so the listener set right after a cast goes on that same view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when the ID is absent from
    // the layout, and the quoted text names the field and method for that error message. castView
    // then fails in the same way if the found view does not match the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    // DebouncingOnClickListener drops any click that arrives before it re-enables itself on the
    // next main-thread post, so a fast double tap starts one screen, not two. The flag is shared
    // by every such listener, so a tap on a second view in that same moment is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view whose description names only a field and no method, like this label, gets no
    // listener. The fragment only writes to it.
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    // Every listener passes the clicked view on, so the fragment's switch can read its ID and pick
    // the screen to open.
    view = finder.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onViewClicked'");
    target.llAvatar = finder.castView(view, R.id.ll_avatar, "field 'llAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_rl_address, "field 'mineRlAddress' and method 'onViewClicked'");
    target.mineRlAddress = finder.castView(view, R.id.mine_rl_address, "field 'mineRlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mineLlOne and mineLlTwo are the two alternative panels that the fragment toggles by role.
    // Both must exist in the layout, even though only one shows at a time.
    view = finder.findRequiredView(source, R.id.mine_ll_one, "field 'mineLlOne'");
    target.mineLlOne = finder.castView(view, R.id.mine_ll_one, "field 'mineLlOne'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.rl_pay_water, "field 'rlPayWater' and method 'onViewClicked'");
    target.rlPayWater = finder.castView(view, R.id.rl_pay_water, "field 'rlPayWater'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_e_receipts_record, "field 'rlEReceiptsRecord' and method 'onViewClicked'");
    target.rlEReceiptsRecord = finder.castView(view, R.id.rl_e_receipts_record, "field 'rlEReceiptsRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_repair, "field 'rlMyRepair' and method 'onViewClicked'");
    target.rlMyRepair = finder.castView(view, R.id.rl_my_repair, "field 'rlMyRepair'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_inspection, "field 'rlMyInspection' and method 'onViewClicked'");
    target.rlMyInspection = finder.castView(view, R.id.rl_my_inspection, "field 'rlMyInspection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_parking_pay, "field 'rlParkingPay' and method 'onViewClicked'");
    target.rlParkingPay = finder.castView(view, R.id.rl_parking_pay, "field 'rlParkingPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_ll_two, "field 'mineLlTwo'");
    target.mineLlTwo = finder.castView(view, R.id.mine_ll_two, "field 'mineLlTwo'");
    view = finder.findRequiredView(source, R.id.mine_iv_header, "field 'mineIvHeader'");
    target.mineIvHeader = finder.castView(view, R.id.mine_iv_header, "field 'mineIvHeader'");
    // Each order badge is bound as a plain field next to its clickable row. The fragment hides a
    // badge when its count is zero and writes the count otherwise.
    view = finder.findRequiredView(source, R.id.mine_tv_daiqueren_red, "field 'mineTvDaiquerenRed'");
    target.mineTvDaiquerenRed = finder.castView(view, R.id.mine_tv_daiqueren_red, "field 'mineTvDaiquerenRed'");
    view = finder.findRequiredView(source, R.id.mine_ll_daiqueren, "field 'mineLlDaiqueren' and method 'onViewClicked'");
    target.mineLlDaiqueren = finder.castView(view, R.id.mine_ll_daiqueren, "field 'mineLlDaiqueren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_daifukuan_red, "field 'mineTvDaifukuanRed'");
    target.mineTvDaifukuanRed = finder.castView(view, R.id.mine_tv_daifukuan_red, "field 'mineTvDaifukuanRed'");
    view = finder.findRequiredView(source, R.id.mine_ll_daifukuan, "field 'mineLlDaifukuan' and method 'onViewClicked'");
    target.mineLlDaifukuan = finder.castView(view, R.id.mine_ll_daifukuan, "field 'mineLlDaifukuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_daishouhuo_red, "field 'mineTvDaishouhuoRed'");
    target.mineTvDaishouhuoRed = finder.castView(view, R.id.mine_tv_daishouhuo_red, "field 'mineTvDaishouhuoRed'");
    view = finder.findRequiredView(source, R.id.mine_ll_daishouhuo, "field 'mineLlDaishouhuo' and method 'onViewClicked'");
    target.mineLlDaishouhuo = finder.castView(view, R.id.mine_ll_daishouhuo, "field 'mineLlDaishouhuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_yiwancheng_red, "field 'mineTvYiwanchengRed'");
    target.mineTvYiwanchengRed = finder.castView(view, R.id.mine_tv_yiwancheng_red, "field 'mineTvYiwanchengRed'");
    view = finder.findRequiredView(source, R.id.mine_ll_yiwancheng, "field 'mineLlYiwancheng' and method 'onViewClicked'");
    target.mineLlYiwancheng = finder.castView(view, R.id.mine_ll_yiwancheng, "field 'mineLlYiwancheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_yiquxiao_red, "field 'mineTvYiquxiaoRed'");
    target.mineTvYiquxiaoRed = finder.castView(view, R.id.mine_tv_yiquxiao_red, "field 'mineTvYiquxiaoRed'");
    view = finder.findRequiredView(source, R.id.mine_ll_yiquxiao, "field 'mineLlYiquxiao' and method 'onViewClicked'");
    target.mineLlYiquxiao = finder.castView(view, R.id.mine_ll_yiquxiao, "field 'mineLlYiquxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_rl_shoucang, "field 'mineRlShoucang' and method 'onViewClicked'");
    target.mineRlShoucang = finder.castView(view, R.id.mine_rl_shoucang, "field 'mineRlShoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_daifahuo_red, "field 'mineTvDaifahuoRed'");
    target.mineTvDaifahuoRed = finder.castView(view, R.id.mine_tv_daifahuo_red, "field 'mineTvDaifahuoRed'");
    view = finder.findRequiredView(source, R.id.mine_ll_daifahuo, "field 'mineLlDaifahuo' and method 'onViewClicked'");
    target.mineLlDaifahuo = finder.castView(view, R.id.mine_ll_daifahuo, "field 'mineLlDaifahuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mine_rl_loan and mine_rl_eshoukuanzhangdan are bound for clicks only, with no field on the
    // fragment, so unbind has nothing to clear for them. They must still be present in the layout,
    // or binding fails here.
    view = finder.findRequiredView(source, R.id.mine_rl_loan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_rl_eshoukuanzhangdan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the fragment holds no views after
   * its view is destroyed. Listeners stay on the views themselves and go away with them. Reading a
   * field after this point throws NullPointerException, which is why the fragment's network
   * callback checks getView before touching badges.
   */
  @Override public void unbind(T target) {
    target.ivSetting = null;
    target.tvCustomerName = null;
    target.llAvatar = null;
    target.mineRlAddress = null;
    target.mineLlOne = null;
    target.tvBalance = null;
    target.imageView = null;
    target.rlPayWater = null;
    target.rlEReceiptsRecord = null;
    target.rlMyRepair = null;
    target.rlMyInspection = null;
    target.rlParkingPay = null;
    target.mineLlTwo = null;
    target.mineIvHeader = null;
    target.mineTvDaiquerenRed = null;
    target.mineLlDaiqueren = null;
    target.mineTvDaifukuanRed = null;
    target.mineLlDaifukuan = null;
    target.mineTvDaishouhuoRed = null;
    target.mineLlDaishouhuo = null;
    target.mineTvYiwanchengRed = null;
    target.mineLlYiwancheng = null;
    target.mineTvYiquxiaoRed = null;
    target.mineLlYiquxiao = null;
    target.mineRlShoucang = null;
    target.mineTvDaifahuoRed = null;
    target.mineLlDaifahuo = null;
  }
}
