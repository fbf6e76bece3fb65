/*
 * Drives the buyer's order work end to end against the seeded server tables: shipping addresses
 * are added, edited, made default and deleted; an order is placed from the cart; orders are
 * searched, paged, cancelled, paid and received; and an order code is scanned. Each test logs in,
 * reaches a screen by tapping through MainActivity's tabs with fromTab, and then builds each
 * started activity from the intent the previous screen launched. Results between screens are
 * handed back by hand with receiveResult. Two fields carry state within a test: main is built once
 * and reused, and orderListScreen is the latest list screen, from which openOrder opens details.
 */
package com.zallevik.market;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dieshiqiao.pulltorefresh.library.PullToRefreshListView;
import com.zallevik.market.ui.home.DecoderActivity;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.ui.home.fragment.HomeFragment;
import com.zallevik.market.ui.home.fragment.MineFragment;
import com.zallevik.market.ui.home.fragment.ServiceFragment;
import com.zallevik.market.ui.me.AreaActivity;
import com.zallevik.market.ui.me.EditAddressActivity;
import com.zallevik.market.ui.me.ShippingAddressActivity;
import com.zallevik.market.ui.order.OrderDetailActivity;
import com.zallevik.market.ui.order.OrderListActivity;
import com.zallevik.market.ui.order.PlaceAnOrderActivity;
import com.zallevik.market.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyerOrderJobsTest extends MarketTestCase {

    /**
     * Built on the first fromTab call and reused after that, so every tab tap and started intent
     * in a test goes through the same activity. fragment() searches this activity's fragment
     * manager.
     */
    private MainActivity main;

    @Test
    public void addressesAreListedAddedEditedMadeDefaultAndDeleted() {
        loginAs(BUYER, "1");
        ActivityController<ShippingAddressActivity> listScreen = Robolectric.buildActivity(ShippingAddressActivity.class,
                fromTab(MineFragment.class, R.id.rb_mine, R.id.mine_rl_address)).setup();
        ListView list = listScreen.get().findViewById(R.id.listView);
        // The seed table holds one address. The list loads asynchronously, so the test waits for
        // that row before adding another.
        waitUntil(() -> list.getCount() == 1);

        tap(listScreen.get().findViewById(R.id.btn_add));
        EditAddressActivity add = open(listScreen.get(), EditAddressActivity.class);
        type(add, R.id.edt_address_consignee_name, "王芳");
        tap(add.findViewById(R.id.edt_address));
        // Tapping the area field starts the picker for a result. The picker is built from that
        // intent, and its result code and intent are then fed back into the edit screen.
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, picker.intent).setup().get();
        // Province, city and county lists fill one after another. pick waits for each list to be
        // visible and to hold the name before tapping it.
        pick(area.findViewById(R.id.listView), "江苏省");
        pick(area.findViewById(R.id.listViewCity), "南京市");
        pick(area.findViewById(R.id.listViewCountry), "鼓楼区");
        shadowOf(add).receiveResult(picker.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // The picker's answer joins the three names with two spaces each.
        assertEquals("江苏省  南京市  鼓楼区", ((TextView) add.findViewById(R.id.edt_address)).getText().toString());
        type(add, R.id.edt_address_detail, "中山路1号");
        type(add, R.id.edt_address_mobile, "1390000");
        // This first save has a seven-digit mobile. It is refused with a toast, and the screen
        // stays open for the corrected number.
        tap(add.findViewById(R.id.btn_save));
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_address_mobile, "13900000002");
        tap(add.findViewById(R.id.btn_save));
        waitUntil(add::isFinishing);
        assertEquals("地址增加成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming makes the list reload. The seed address stays at row 0 as the
        // default, and the new one lands at row 1.
        listScreen.pause().resume();
        waitUntil(() -> list.getCount() == 2);
        assertEquals("江苏省南京市鼓楼区中山路1号", rowText(list, 1, R.id.tv_shipping_address));
        assertEquals("已设为默认", rowText(list, 0, R.id.tv_shipping_default));
        // Making row 1 the default also turns row 0's label back to the plain "make default" text.
        tap(row(list, 1).findViewById(R.id.tv_shipping_default));
        waitUntil(() -> "已设为默认".equals(rowText(list, 1, R.id.tv_shipping_default)));
        assertEquals("设为默认", rowText(list, 0, R.id.tv_shipping_default));

        tap(row(list, 0).findViewById(R.id.tv_shipping_edit));
        EditAddressActivity edit = open(listScreen.get(), EditAddressActivity.class);
        assertEquals("李明", ((TextView) edit.findViewById(R.id.edt_address_consignee_name)).getText().toString());
        type(edit, R.id.edt_address_detail, "金桥路99号");
        tap(edit.findViewById(R.id.btn_save));
        waitUntil(edit::isFinishing);
        assertEquals("地址修改成功", ShadowToast.getTextOfLatestToast());
        listScreen.pause().resume();
        // The list's address line joins region and detail with no spaces, unlike the picker's
        // field.
        waitUntil(() -> "江苏省无锡市梁溪区金桥路99号".equals(rowText(list, 0, R.id.tv_shipping_address)));

        // Delete asks first through a dialog, and btn_pos confirms. Removing row 0 leaves only the
        // address added above.
        tap(row(list, 0).findViewById(R.id.tv_shipping_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        waitUntil(() -> list.getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        listScreen.pause().resume();
        waitUntil(() -> "王芳".equals(rowText(list, 0, R.id.tv_shipping_name)));
        assertEquals(1, list.getCount());

        listScreen.pause(); // a refresh while away, then the reload on return: no loading dialog stays
        EventBus.getDefault().post(new MessageEvent("UPDATE_SHIPPING_ADDRESS_LIST"));
        listScreen.resume();
        // The condition is always true, so this only lets pending replies and timers run before
        // the check that no dialog is still showing.
        waitUntilSettled(() -> true);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void anOrderPlacedFromTheCartShowsUnderItsStatus() throws Exception {
        loginAs(BUYER, "1");
        // The seed address is cloned so that the seed row itself is not changed. The clone gets id
        // 302 and is not the default, which gives the chooser two rows.
        JSONObject second = (JSONObject) serverTable("addresses").getJSONObject(0).clone();
        second.put("id", 302);
        second.put("detailAddress", "仓库路2号");
        second.put("isDefaultAddress", 0);
        serverTable("addresses").add(second);

        // A view of 0 only selects the cart tab, and fromTab returns null without tapping
        // anything.
        fromTab(ServiceFragment.class, R.id.rb_fuwu, 0);
        ListView cart = fragment(ServiceFragment.class).getView().findViewById(R.id.shoppingcar_lv_list);
        waitUntil(() -> cart.getCount() == 1);
        // Checking the single cart row enables checkout; its tap starts PlaceAnOrderActivity from
        // main.
        tap(row(cart, 0).findViewById(R.id.item_shoppingcar_cb_all));
        assertTrue(((CheckBox) row(cart, 0).findViewById(R.id.item_shoppingcar_cb_all)).isChecked());
        tap(row(cart, 0).findViewById(R.id.item_shoppingcar_tv_check));
        PlaceAnOrderActivity order = open(main, PlaceAnOrderActivity.class);
        // The seed cart line is two at ¥30.00, so the amount is 2 × 30.00 = ¥60.00.
        assertEquals("¥60.00", ((TextView) order.findViewById(R.id.building_sheet_tv_amount)).getText().toString());

        tap(order.findViewById(R.id.building_sheet_rl_add_address));
        ShadowActivity.IntentForResult choose = shadowOf(order).getNextStartedActivityForResult();
        // Opened for a result, the address list finishes on an item click with the chosen address,
        // rather than opening an editor.
        ShippingAddressActivity addresses = Robolectric.buildActivity(ShippingAddressActivity.class, choose.intent).setup().get();
        ListView list = addresses.findViewById(R.id.listView);
        waitUntil(() -> list.getCount() == 2);
        // Position 1 is the clone with id 302, so the order shows its detail, 仓库路2号.
        list.performItemClick(row(list, 1), 1, 1);
        assertTrue(addresses.isFinishing());
        shadowOf(order).receiveResult(choose.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("地址：江苏省 无锡市 梁溪区 仓库路2号", ((TextView) order.findViewById(R.id.order_tv_address)).getText().toString());
        TabLayout payWays = order.findViewById(R.id.building_sheet_tab);
        // Pay-way tab index 1 is the one the detail later shows as 赊账.
        payWays.getTabAt(1).select();
        type(order, R.id.place_order_et_remark, "放门卫");
        tap(order.findViewById(R.id.building_sheet_tv_commit));
        waitUntil(order::isFinishing);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());

        ListView toConfirm = orderList("1").getRefreshableView();
        waitUntil(() -> toConfirm.getCount() == 3);
        OrderDetailActivity detail = openOrder(toConfirm, 1);
        waitUntil(() -> "放门卫".equals(((TextView) detail.findViewById(R.id.order_tv_remark)).getText().toString()));
        assertEquals("赊账", ((TextView) detail.findViewById(R.id.order_tv_payway)).getText().toString());
        // The logistics type is not chosen in this test, so its value comes from seeded data.
        assertEquals("天鹏物流", ((TextView) detail.findViewById(R.id.order_tv_logisticstype)).getText().toString());
        assertEquals("买家地址：江苏省 无锡市 梁溪区 仓库路2号", ((TextView) detail.findViewById(R.id.order_tv_address)).getText().toString());
    }

    @Test
    public void buyerSearchesPagesPaysReceivesAndCancelsOrders() throws Exception {
        loginAs(BUYER, "1");
        // Ten clones of the first order get ids 1501 to 1510 and order numbers "20240001" + (501 +
        // i). For example, i = 0 gives "20240001501", and each one contains "2024".
        JSONArray orders = serverTable("orders");
        for (int i = 0; i < 10; i++) {
            JSONObject copy = (JSONObject) orders.getJSONObject(0).clone();
            copy.put("id", 1501 + i);
            copy.put("orderSn", "20240001" + (501 + i));
            orders.add(copy);
        }

        PullToRefreshListView toConfirm = orderList("1");
        ListView rows = toConfirm.getRefreshableView();
        // Counts carry one extra row at position 0, which is why orders are opened from position
        // 1. The first page shows ten orders, and pulling up loads the eleventh.
        waitUntil(() -> rows.getCount() == 1 + 10);
        pullUp(toConfirm);
        waitUntil(() -> rows.getCount() == 1 + 11);
        EditText search = orderListScreen.findViewById(R.id.order_list_et_search);
        // A search sent again before its first page came: that page shows once.
        search.setText("2024");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntilSettled(() -> true);
        // Two searches were sent back to back, yet the list holds one page of ten, not twenty
        // rows.
        assertEquals(1 + 10, rows.getCount());
        // A full order number matches one order only, so there is one order plus the extra row.
        search.setText("20240000501");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows.getCount() == 1 + 1);
        OrderDetailActivity cancel = openOrder(rows, 1);
        waitUntil(() -> "订单编号:20240000501".equals(((TextView) cancel.findViewById(R.id.order_tv_order_no)).getText().toString()));
        // Cancelling asks for confirmation. The cancelled list then shows two orders, this one
        // among them.
        tap(cancel.findViewById(R.id.order_tv_cancel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        waitUntil(cancel::isFinishing);
        ListView cancelled = orderList("5").getRefreshableView();
        waitUntil(() -> cancelled.getCount() == 1 + 2);

        // The status "2" tile holds one order, whose confirm button reads 支付 once the detail has
        // loaded.
        OrderDetailActivity pay = openOrder(waitForOne(orderList("2")), 1);
        TextView payButton = pay.findViewById(R.id.order_tv_confirm);
        waitUntil(() -> "支付".equals(payButton.getText().toString()));
        tap(payButton);
        waitUntil(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        ListView toShip = orderList("3").getRefreshableView();
        waitUntil(() -> toShip.getCount() == 1 + 2);

        // The status "6" tile holds one order. Its confirm button reads 确认收货, and the toast
        // repeats that text.
        OrderDetailActivity receive = openOrder(waitForOne(orderList("6")), 1);
        TextView receiveButton = receive.findViewById(R.id.order_tv_confirm);
        waitUntil(() -> "确认收货".equals(receiveButton.getText().toString()));
        tap(receiveButton);
        waitUntil(receive::isFinishing);
        assertEquals("确认收货", ShadowToast.getTextOfLatestToast());
        ListView done = orderList("4").getRefreshableView();
        waitUntil(() -> done.getCount() == 1 + 2);
    }

    @Test
    public void scanningAnOrderCodeOpensTheOrderAndOtherCodesAreRefused() {
        loginAs(BUYER, "1");
        // The reader view wants a phone with a camera, as every phone the app runs on has.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // The home tab's right title starts the code reader.
        Intent started = fromTab(HomeFragment.class, R.id.rb_home, R.id.tv_right_title);
        assertEquals(DecoderActivity.class.getName(), started.getComponent().getClassName());
        DecoderActivity scan = Robolectric.buildActivity(DecoderActivity.class, started).setup().get();
        // The decoded text is passed straight to the callback, with no camera frame. orderId 502
        // opens that order's detail and finishes the reader.
        scan.onQRCodeRead("orderId=502&type=0", null);
        assertTrue(scan.isFinishing());
        OrderDetailActivity detail = open(scan, OrderDetailActivity.class);
        waitUntil(() -> "订单编号:20240000502".equals(((TextView) detail.findViewById(R.id.order_tv_order_no)).getText().toString()));

        // This reader is built with no intent. A link that is not an order code is refused with a
        // toast, the reader finishes, and nothing is started.
        DecoderActivity other = Robolectric.buildActivity(DecoderActivity.class).setup().get();
        other.onQRCodeRead("https://example.com/store/10", null);
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    // ---- helpers ----

    private OrderListActivity orderListScreen;

    /** Mine's order tile of that status: the list screen, loaded. */
    private PullToRefreshListView orderList(String status) {
        // Maps a status string to its Mine tile. Any string other than "1", "2", "3", "6" or "4",
        // such as "5", falls through to mine_ll_yiquxiao.
        int tile = "1".equals(status) ? R.id.mine_ll_daiqueren : "2".equals(status) ? R.id.mine_ll_daifukuan
                : "3".equals(status) ? R.id.mine_ll_daifahuo : "6".equals(status) ? R.id.mine_ll_daishouhuo
                : "4".equals(status) ? R.id.mine_ll_yiwancheng : R.id.mine_ll_yiquxiao;
        // Each call builds a fresh list screen and stores it in orderListScreen. openOrder and the
        // search-field lookup read that field, so orderList must come first.
        orderListScreen = Robolectric.buildActivity(OrderListActivity.class, fromTab(MineFragment.class, R.id.rb_mine, tile)).setup().get();
        return orderListScreen.findViewById(R.id.order_lv_list);
    }

    private ListView waitForOne(PullToRefreshListView list) {
        // Exactly one order plus the extra row at position 0.
        waitUntil(() -> list.getRefreshableView().getCount() == 1 + 1);
        return list.getRefreshableView();
    }

    private OrderDetailActivity openOrder(ListView rows, int position) {
        // The row view and position go to the list's item listener. The detail intent is read from
        // orderListScreen, so rows must belong to the latest orderList screen.
        rows.performItemClick(row(rows, position), position, position);
        return open(orderListScreen, OrderDetailActivity.class);
    }

    /** Shows the main screen once, selects a bottom tab and taps a view of that tab's fragment. */
    private Intent fromTab(Class<? extends Fragment> tab, int button, int view) {
        // Built once per test. Later calls reuse it, so the Mine tab's fragment persists between
        // order lists.
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ; // the permission request
        tap(main.findViewById(button));
        // Idling lets the tab's fragment transaction finish, so its view exists before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        if (view == 0) return null;
        tap(fragment(tab).getView().findViewById(view));
        // This is null when the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private Fragment fragment(Class<? extends Fragment> tab) {
        // Returns the first fragment of that class. If there is none, the test fails with an
        // AssertionError naming the class.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (tab.isInstance(f)) return f;
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** A tap; the looper runs first, as time passes between a user's taps (ButterKnife ignores quick repeats). */
    private static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** The list's row view at an adapter position, after a layout as the screen would do. */
    private static View row(ListView list, int position) {
        // A fixed 1080×1920 exact layout makes the list create row views, which it lacks before
        // layout. Children exist only for visible positions, so a position outside that range
        // yields null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String rowText(ListView list, int position, int id) {
        // Casts and reads the text straight away, so this assumes the row is laid out and has that
        // TextView.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Waits for a region list to show the name, then taps that row. */
    private void pick(ListView list, String name) {
        // Both conditions are needed because the county list fills only after a city is tapped,
        // and an earlier list may be hidden.
        waitUntil(() -> list.getVisibility() == View.VISIBLE && positionOf(list, name) >= 0);
        int position = positionOf(list, name);
        list.performItemClick(row(list, position), position, position);
    }

    private static int positionOf(ListView list, String name) {
        // Rows beyond the laid-out window are null and are skipped. The result is -1 when no row
        // holds the name.
        for (int i = 0; i < list.getCount(); i++) {
            View row = row(list, i);
            if (row != null && texts(row).contains(name)) return i;
        }
        return -1;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Collects depth-first from every TextView, shown or not. The other test's texts keeps
        // only shown views and idles the looper.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
