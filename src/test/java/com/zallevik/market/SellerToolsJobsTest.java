/*
 * Exercises the store panel's tools for seller 10: building an order for a customer and showing
 * its QR code, the daily and weekly report, bills with a date filter, the white list, and the
 * e-shop entries. Each test opens the panel with openStorePanel, follows an entry with tap, and
 * builds the target screen from that intent. Where a screen is started for a result, its result
 * code and intent are fed back with receiveResult, as the system would. Checks read both the
 * widgets and the data returned by serverTable. The local click idles the main looper after every
 * tap, so posted work has run before the next assertion.
 */
package com.zallevik.market;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zallevik.market.bean.BillBean;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.ui.me.AreaActivity;
import com.zallevik.market.ui.me.BillScreenActivity;
import com.zallevik.market.ui.order.OrderQrCodeActivity;
import com.zallevik.market.ui.store.AddWhiteListActivity;
import com.zallevik.market.ui.store.BillActivity;
import com.zallevik.market.ui.store.BindEShangActivity;
import com.zallevik.market.ui.store.BuildingSheetActivity;
import com.zallevik.market.ui.store.EShangActivity;
import com.zallevik.market.ui.store.EditWhiteActivity;
import com.zallevik.market.ui.store.MerchantBuildingActivity;
import com.zallevik.market.ui.store.ReportFormsActivity;
import com.zallevik.market.ui.store.WhiteListActivity;
import com.zallevik.market.view.StoreGoodsSpecDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.view.ColumnChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seller 13800000002 (store 10) works with the store panel's tools. */
public class SellerToolsJobsTest extends MarketTestCase {

    /**
     * Builds an order for an old customer: a spec is chosen in the dialog, the count is raised in
     * the cart, and the order is delivered to an address. The test then checks the stored order
     * and the QR code it produces.
     */
    @Test
    public void sellerBuildsAnOrderForACustomerAndItsQrCodeShows() throws Exception {
        Intent intent = tap(openStorePanel(), R.id.store_ll_jiandan, MerchantBuildingActivity.class);
        // Built with create() alone, so searching happens before any goods have arrived. The
        // search must not break the screen.
        MerchantBuildingActivity early = Robolectric.buildActivity(MerchantBuildingActivity.class, intent).create().get();
        ((EditText) early.findViewById(R.id.goods_list_et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);  // before the goods came
        // An extra goods record for store 10 is added before the real screen loads its goods.
        serverTable("goods").add(JSONObject.parseObject("{id:105,storeId:10,gname:'黄元帅苹果',topCat:11,secCat:111,onShelf:true,specs:[{id:1051,spec:'5斤装',price:20.0,salePrice:18.0}]}"));
        MerchantBuildingActivity building = Robolectric.buildActivity(MerchantBuildingActivity.class, intent).setup().get();
        waitUntil(() -> building.findViewById(R.id.item_tv_spec) != null);
        click(building.findViewById(R.id.item_tv_spec));                 // first goods: apples
        // Tapping the spec button opens a StoreGoodsSpecDialog once the goods' specs are known.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof StoreGoodsSpecDialog);
        Dialog spec = ShadowDialog.getLatestDialog();
        click(((ViewGroup) spec.findViewById(R.id.id_flowlayout)).getChildAt(1));  // 10斤装
        // The plus button raises the count to 2 before the goods is added to the cart.
        click(spec.findViewById(R.id.spec_tv_jia));
        click(spec.findViewById(R.id.spec_tv_add));
        // Two of the chosen spec at 48 each give 2 × 48 = ¥96.00.
        assertEquals("¥96.00", text(building, R.id.merchant_building_tv_price));
        click(building.findViewById(R.id.merchant_building_iv_shoppingcar));
        assertEquals("红富士苹果 10斤装", text(building, R.id.tvName) + " " + text(building, R.id.tvSpec));
        click(building.findViewById(R.id.tvAdd));                          // one more in the cart sheet
        // The extra tap in the cart makes the count 3, so the total is 3 × 48 = ¥144.00.
        assertEquals("¥144.00", text(building, R.id.merchant_building_tv_price));

        click(building.findViewById(R.id.merchant_building_tv_place));
        Dialog identity = ShadowDialog.getLatestDialog();
        click(identity.findViewById(R.id.dialog_cb_old));                  // old customer: sale price
        click(identity.findViewById(R.id.dialog_tv_commit));
        // The order sheet is started for a result, and that result is delivered back to the
        // building screen near the end.
        ShadowActivity.IntentForResult toSheet = shadowOf(building).getNextStartedActivityForResult();
        assertEquals(BuildingSheetActivity.class.getName(), toSheet.intent.getComponent().getClassName());
        BuildingSheetActivity sheet = Robolectric.buildActivity(BuildingSheetActivity.class, toSheet.intent).setup().get();
        // Old customers pay the sale price, so the three items come to 3 × 42 = ¥126.00.
        assertEquals("¥126.00", text(sheet, R.id.building_sheet_tv_amount));
        click(sheet.findViewById(R.id.building_sheet_cb_tp));              // delivered: address needed
        ((EditText) sheet.findViewById(R.id.order_et_name)).setText("钱七");
        ((EditText) sheet.findViewById(R.id.order_et_phone)).setText("13900000020");
        ((EditText) sheet.findViewById(R.id.order_et_address)).setText("金桥路1号");

        click(sheet.findViewById(R.id.order_et_city));
        ShadowActivity.IntentForResult toArea = shadowOf(sheet).getNextStartedActivityForResult();
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, toArea.intent).setup().get();
        // Picks the first entry of the province, city and county lists in turn. Each list is
        // filled only after the previous pick, so each one is waited for.
        for (int list : new int[]{R.id.listView, R.id.listViewCity, R.id.listViewCountry}) {
            ListView lv = area.findViewById(list);
            waitUntil(() -> lv.getAdapter().getCount() > 0);
            lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        }
        assertTrue(area.isFinishing());
        // The area screen's result is delivered to the sheet, which fills in the city field.
        shadowOf(sheet).receiveResult(toArea.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("江苏省  无锡市  梁溪区", text(sheet, R.id.order_et_city));

        while (shadowOf(sheet).getNextStartedActivity() != null) ; // the area screen, started before
        click(sheet.findViewById(R.id.building_sheet_tv_commit));
        // Committing starts the QR code screen and finishes the sheet.
        Intent qr = next(sheet);
        assertEquals(OrderQrCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertTrue(sheet.isFinishing());
        // The order just made is the one last appended to the server's orders.
        JSONObject order = lastOrder();
        assertTrue(qr.getStringExtra("url").endsWith("/qrcode/" + order.get("id") + ".png"));
        // The stored order keeps the old-customer total of 126, the delivery details and three of
        // spec 1012.
        assertEquals(2, order.getIntValue("orderStatus"));
        assertEquals(126.0, order.getDoubleValue("settlementAmount"), 0.001);
        assertEquals("钱七", order.get("consigneeName"));
        assertEquals("梁溪区", order.get("countyName"));
        JSONObject item = order.getJSONArray("items").getJSONObject(0);
        assertEquals(1012, item.getIntValue("goodsSpecId"));
        assertEquals(3, item.getIntValue("shipCount"));
        OrderQrCodeActivity code = Robolectric.buildActivity(OrderQrCodeActivity.class, qr).setup().get();
        assertEquals("订单二维码", text(code, R.id.tv_header_title));

        // The sheet's result reaches the building screen, which then clears its cart.
        shadowOf(building).receiveResult(toSheet.intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        assertEquals("¥0.00", text(building, R.id.merchant_building_tv_price));   // cart emptied

        EditText search = building.findViewById(R.id.goods_list_et_search);
        search.setText("苹果");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, ((RecyclerView) building.findViewById(R.id.goods_recycleView)).getAdapter().getItemCount());  // 苹果梨 once for both apples
    }

    /**
     * The report shows today's paid total, a seven-column chart for the past week, and the week
     * total.
     */
    @Test
    public void reportShowsTodaysFiguresAndTheWeekChart() {
        Intent intent = tap(openStorePanel(), R.id.store_ll_report, ReportFormsActivity.class);
        ReportFormsActivity report = Robolectric.buildActivity(ReportFormsActivity.class, intent).setup().get();
        ColumnChartView chart = report.findViewById(R.id.columnchartview);
        waitUntil(() -> "60.00".equals(text(report, R.id.report_daily_tv_total))
                && chart.getColumnChartData().getColumns().size() == 7);
        assertEquals("1", text(report, R.id.report_daily_tv_num));
        List<Column> columns = chart.getColumnChartData().getColumns();
        float[] expected = {0, 0, 0, 96, 0, 30, 60};                               // paid orders of the last 7 days
        for (int i = 0; i < 7; i++) assertEquals(expected[i], columns.get(i).getValues().get(0).getValue(), 0.001);
        // The last x-axis label is today's date, so the columns run from the oldest day to today.
        assertEquals(new SimpleDateFormat("MM-dd").format(Calendar.getInstance().getTime()),
                new String(chart.getColumnChartData().getAxisXBottom().getValues().get(6).getLabelAsChars()));

        click(report.findViewById(R.id.report_tv_week));
        assertEquals(View.VISIBLE, report.findViewById(R.id.report_ll_week).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.report_ll_day).getVisibility());
        // The week total sums the chart's columns: 96 + 30 + 60 = 186.00.
        assertEquals("186.00", text(report, R.id.report_week_tv_total));           // the seven days' sales above the chart
    }

    /**
     * The bill list shows the store's paid days and narrows them to a chosen date range through
     * the filter screen.
     */
    @Test
    public void billsListTheStoresDaysAndFilterByDates() {
        Intent intent = tap(openStorePanel(), R.id.store_ll_bill, BillActivity.class);
        BillActivity bills = Robolectric.buildActivity(BillActivity.class, intent).setup().get();
        ListView list = bills.findViewById(R.id.lv_epay_list);
        waitUntil(() -> list.getAdapter().getCount() == 3);                        // paid today, 1 and 3 days ago
        assertEquals("60.00", text(bills, R.id.tv_todayAmount));
        assertEquals("1", text(bills, R.id.tv_todayCount));

        assertEquals("筛选", text(bills, R.id.tv_right_title));
        click(bills.findViewById(R.id.tv_right_title));
        // 筛选 opens the filter screen for a result, and its chosen dates come back through
        // receiveResult.
        ShadowActivity.IntentForResult toScreen = shadowOf(bills).getNextStartedActivityForResult();
        assertEquals(BillScreenActivity.class.getName(), toScreen.intent.getComponent().getClassName());
        BillScreenActivity screen = Robolectric.buildActivity(BillScreenActivity.class, toScreen.intent).setup().get();
        // The range runs from three days ago to yesterday, so today's bill falls outside it.
        pickDate(screen, R.id.ll_st_time, -3);
        pickDate(screen, R.id.ll_et_time, -1);
        click(screen.findViewById(R.id.tv_sure));
        assertTrue(screen.isFinishing());
        shadowOf(bills).receiveResult(toScreen.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // The two remaining days are listed newest first, as yesterday then three days ago.
        assertEquals(day(-1), ((BillBean.ContentBean.DailyBillBean.RowsBean) list.getAdapter().getItem(0)).getDate());
        assertEquals(day(-3), ((BillBean.ContentBean.DailyBillBean.RowsBean) list.getAdapter().getItem(1)).getDate());
    }

    /**
     * Adds a customer to the white list, edits the name, then deletes the customer who was there
     * before.
     */
    @Test
    public void whiteListAddsEditsAndDeletesACustomer() {
        Intent intent = tap(openStorePanel(), R.id.store_ll_white_list, WhiteListActivity.class);
        ActivityController<WhiteListActivity> controller = Robolectric.buildActivity(WhiteListActivity.class, intent).setup();
        WhiteListActivity whites = controller.get();
        ListView list = whites.findViewById(R.id.white_list_lv);
        waitUntil(() -> list.getAdapter().getCount() == 1);

        click(whites.findViewById(R.id.tv_right_title));
        Intent toAdd = shadowOf(whites).getNextStartedActivity();
        AddWhiteListActivity add = Robolectric.buildActivity(AddWhiteListActivity.class, toAdd).setup().get();
        // Completing with an empty form stops at the name check.
        click(add.findViewById(R.id.add_tv_complete));
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_white_list_et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.add_white_list_et_moblie)).setText("13900000010");
        click(add.findViewById(R.id.add_tv_complete));
        waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The list reloads on resume, which brings the added customer in as the second row.
        controller.pause().resume();
        waitUntil(() -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("王五", ((TextView) row.findViewById(R.id.item_tv_name)).getText().toString());

        list.performItemClick(row, 1, 0);
        Intent toEdit = shadowOf(whites).getNextStartedActivity();
        assertEquals(EditWhiteActivity.class.getName(), toEdit.getComponent().getClassName());
        EditWhiteActivity edit = Robolectric.buildActivity(EditWhiteActivity.class, toEdit).setup().get();
        // The edit screen opens with the chosen customer's phone number already filled in.
        assertEquals("13900000010", text(edit, R.id.add_white_list_et_moblie));
        ((EditText) edit.findViewById(R.id.add_white_list_et_name)).setText("王小五");
        click(edit.findViewById(R.id.add_tv_complete));
        waitUntil(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        waitUntil(() -> "王小五".equals(((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.item_tv_name)).getText().toString()));

        click(list.getAdapter().getView(0, null, list).findViewById(R.id.item_tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        // After the first row is deleted, the edited customer moves to position 0.
        waitUntil(() -> "王小五".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_tv_name)).getText().toString()));
    }

    /**
     * Checks only that both e-shop entries start their screens and that those screens get through
     * setup without an error.
     */
    @Test
    public void eShopEntriesOpenTheirScreens() {
        MainActivity main = openStorePanel();
        Intent e = tap(main, R.id.store_ll_e, EShangActivity.class);
        Robolectric.buildActivity(EShangActivity.class, e).setup();
        Intent bind = tap(main, R.id.store_ll_account, BindEShangActivity.class);
        Robolectric.buildActivity(BindEShangActivity.class, bind).setup();
    }

    /** Logs the seller in and shows the store panel (tab 店铺) of the main screen. */
    private MainActivity openStorePanel() {
        loginAs(SELLER, "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Status 1 means the seller has a store, so the 服务 tab shows the store panel.
        waitUntil(() -> storeStatus(main) == 1);
        click(main.findViewById(R.id.rb_fuwu));
        assertEquals(View.VISIBLE, main.findViewById(R.id.shopping_ll_store).getVisibility());
        return main;
    }

    /**
     * Returns the intent for the given screen, skipping any intent without a component, which can
     * come first.
     */
    private Intent tap(MainActivity main, int entry, Class<?> screen) {
        click(main.findViewById(entry));
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started.getComponent() == null) started = shadowOf(main).getNextStartedActivity();  // the permission request
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Sets the dialog to today plus the offset in days and confirms it with the positive button.
     */
    private void pickDate(BillScreenActivity screen, int row, int offset) {
        click(screen.findViewById(row));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Formats the date with yyyy-MM-dd, the form that the bill rows' getDate returns.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The newest order in the server replacement's data. */
    private static JSONObject lastOrder() {
        JSONArray orders = serverTable("orders");
        return orders.getJSONObject(orders.size() - 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view and lets the main looper run (ButterKnife's click debounce is lifted there). */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Runs every task posted to the main looper so far. Later tasks wait for the next call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
