/*
 * Takes the logged-in seller through the payment flows: each recharge screen up to the payment
 * screen, paying by balance or by Alipay, receipts and their filter, merchant enabling, and loan
 * applications. Every flow starts from the seller's main screen, reached with loginAs and no login
 * screen. Each next screen is built by hand from the intent the previous one started, because
 * Robolectric does not start it. Several checks hold the lock on the MarketServer class to keep a
 * reply back while the screen is used, or edit the server's live data to make a later request
 * fail. The private helpers tap, pick from choosers, and lay out recycler lists so their rows
 * exist.
 */
package com.zallevik.market;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zallevik.market.bean.OrderBean;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.ui.home.RechargePaymentActivity;
import com.zallevik.market.ui.me.EPayListActivity;
import com.zallevik.market.ui.me.LoanDetailActivity;
import com.zallevik.market.ui.me.LoanListActivity;
import com.zallevik.market.ui.me.ReceiptsRecordActivity;
import com.zallevik.market.ui.me.ReceiptsRecordScreenActivity;
import com.zallevik.market.ui.me.WantLoanActivity;
import com.zallevik.market.ui.recharge.BalancePaymentActivity;
import com.zallevik.market.ui.recharge.BaseRechargeActivity;
import com.zallevik.market.ui.recharge.PayResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import marketserver.MarketServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentJobsTest extends MarketTestCase {

    @Test
    public void eachRechargeScreenLoadsItsDataAndGoesToPayment() throws Exception {
        // The grid is reached through the seller's home tab; every tile below is opened again from
        // this same grid.
        RechargePaymentActivity grid = rechargeGrid();
        // tile, refusal, commit, amount field (0: none), shown view, its text, recharge_type, choosers
        Object[][] screens = {
                {0, "请输入充值金额", R.id.recharge_tv_commit, R.id.et_amount, R.id.tv_balance, "5,000", 1},
                {1, "请选择电表编号", R.id.electricity_tv_commit, R.id.et_amount, R.id.et_remainder, "156.30", 3, R.id.ll_serial_number},
                {2, "请选择水表编号", R.id.water_charge_tv_commit, R.id.et_paymoney, R.id.et_remain, "66.00", 2, R.id.ll_serial_number},
                {3, "请选择车牌号", R.id.parking_tv_commit, 0, R.id.tv_money, "1200.00", 4, R.id.ll_plate_name, R.id.ll_pay_type},
                {4, "请选择缴纳账户", R.id.rent_pay_tv_commit, 0, R.id.tv_txtsum, "3450.00", 5, R.id.ll_af_name},
                {5, "请选择客户编号", R.id.tv_commit, 0, R.id.tv_sum_pay, "总计：¥120.00", 6, R.id.ll_cold_user_id, R.id.tv_cold_fee_type},
        };
        // Columns from index 7 on are choosers, each picked at item 0; an amount field of 0 means
        // the screen has no amount to type, as with parking, rent and cold storage.
        for (Object[] s : screens) {
            Activity screen = open(grid, (Integer) s[0]);
            // The first commit comes before any choice, so it must be refused with the row's
            // message and must start nothing.
            tap(screen, (Integer) s[2]);
            assertEquals(s[1], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
            for (int i = 7; i < s.length; i++) choose(screen, (Integer) s[i], 0);
            // The shown value comes from the server after the choices, such as 156.30 for the
            // first electricity meter; commit waits for it.
            waitUntil(() -> s[5].equals(((TextView) screen.findViewById((Integer) s[4])).getText().toString()));
            if ((Integer) s[3] != 0) ((EditText) screen.findViewById((Integer) s[3])).setText("50");
            tap(screen, (Integer) s[2]);
            Intent pay = next(screen);
            assertEquals(BalancePaymentActivity.class.getName(), pay.getComponent().getClassName());
            // The payment screen learns from recharge_type which subject it pays, e.g. 3 for
            // electricity and 6 for cold storage.
            assertEquals(s[6], pay.getIntExtra("recharge_type", 0));
            assertNotNull(pay.getSerializableExtra("order"));
        }

        // No payment without the detail of what is chosen now: not while it is on its way (the
        // server answers nothing while the test holds its lock), nor after it failed.
        JSONObject seller = serverTable("members").stream().map(JSONObject.class::cast)
                .filter(m -> SELLER.equals(m.getString("mobile"))).findFirst().get();
        Activity parking = open(grid, 3);
        choose(parking, R.id.ll_plate_name, 0);
        choose(parking, R.id.ll_pay_type, 0);
        waitUntil(() -> "小型车".equals(text(parking, R.id.tv_car_type)));
        // The detail of the newly chosen plate is held back by the lock, so the commit happens
        // while it is still on its way.
        synchronized (MarketServer.class) {
            choose(parking, R.id.ll_plate_name, 1);
            tap(parking, R.id.parking_tv_commit);
        }
        // The screen refuses with the fee-type message and starts no payment while the new plate's
        // detail is pending.
        assertEquals("请选择缴费类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(parking).getNextStartedActivity());

        // A clone of the first rent account with a new Id and name gives the chooser a second
        // entry; cloning leaves the first account unchanged.
        JSONObject stall = (JSONObject) seller.getJSONArray("rentAccounts").getJSONObject(0).clone();
        stall.put("Id", "R2002");
        stall.put("AFName", "A区13号摊位");
        seller.getJSONArray("rentAccounts").add(stall);
        Activity rent = open(grid, 4);
        choose(rent, R.id.ll_af_name, 0);
        // 3450.00 is the first account's amount; choosing the second one under the lock leaves its
        // amount pending when commit is tapped.
        waitUntil(() -> "3450.00".equals(text(rent, R.id.tv_txtsum)));
        synchronized (MarketServer.class) {
            choose(rent, R.id.ll_af_name, 1);
            tap(rent, R.id.rent_pay_tv_commit);
        }
        assertEquals("请选择缴纳账户", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rent).getNextStartedActivity());

        Activity cold = open(grid, 5);
        choose(cold, R.id.ll_cold_user_id, 0);
        synchronized (MarketServer.class) {
            // The fee type is picked while its fee list is held back, so commit must refuse with
            // the fee-type message.
            choose(cold, R.id.tv_cold_fee_type, 0);
            tap(cold, R.id.tv_commit);
        }
        assertEquals("请选择费用类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cold).getNextStartedActivity());
        // Once the lock is released, the held reply arrives and the total for the first fee type
        // appears.
        waitUntil(() -> "总计：¥120.00".equals(text(cold, R.id.tv_sum_pay)));
        // With no cold-storage users left, the server answers the next fee list with a
        // record-not-found error.
        seller.getJSONArray("coldUsers").clear(); // the next fee list fails
        choose(cold, R.id.tv_cold_fee_type, 1);
        // waitUntilSettled makes sure the failed reply has been handled before commit is tapped
        // again.
        waitUntilSettled(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed fee list, commit is refused the same way as while the list was pending.
        tap(cold, R.id.tv_commit);
        assertEquals("请选择费用类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cold).getNextStartedActivity());
    }

    @Test
    public void payingByBalanceChecksThePayPasswordAndPaysTheSubject() throws Exception {
        RechargePaymentActivity grid = rechargeGrid();
        BalancePaymentActivity pay = electricityPayment(grid, "50");
        RecyclerView ways = pay.findViewById(R.id.rv_pay_way);
        waitUntil(() -> ways.getAdapter() != null);
        // The payment screen offers four pay ways once its list has loaded.
        assertEquals(4, ways.getAdapter().getItemCount());

        // A wrong pay password is refused by the server and leaves the payment screen open with
        // nothing started.
        enterPayPassword(pay, "654321");
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());
        enterPayPassword(pay, PASSWORD);
        // The right password finishes the payment screen and starts the result screen, which loads
        // its status itself.
        Intent resultIntent = next(pay);
        assertTrue(pay.isFinishing());
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, resultIntent).setup().get();
        waitUntil(() -> "支付成功".equals(text(result, R.id.tv_status)));
        assertEquals(((OrderBean) resultIntent.getSerializableExtra("order")).getOrderId(), text(result, R.id.tv_order_id));
        assertEquals("¥50", text(result, R.id.tv_amount));
        assertEquals("余额支付", text(result, R.id.tv_pay_way));
        assertEquals("电费充值", text(result, R.id.tv_project));

        // Going back from the result screen returns to the recharge grid, which is still open.
        tap(result, R.id.back);
        assertTrue(result.isFinishing());
        assertFalse(grid.isFinishing());
        Activity balance = open(grid, 0);
        // Paying 50 by balance lowers the seller's balance from 5,000 to 4,950.
        waitUntil(() -> "4,950".equals(text(balance, R.id.tv_balance)));
        Activity electricity = open(grid, 1);
        choose(electricity, R.id.ll_serial_number, 0);
        // The first meter's remainder rises from 156.30 by the paid 50 to 206.30.
        assertEquals("206.30", text(electricity, R.id.et_remainder));
    }

    @Test
    public void alipayThatIsNotPaidStaysOnThePaymentScreen() throws Exception {
        RechargePaymentActivity grid = rechargeGrid();
        Activity recharge = open(grid, 0);
        ((EditText) recharge.findViewById(R.id.et_amount)).setText("100");
        tap(recharge, R.id.recharge_tv_commit);
        BalancePaymentActivity pay = Robolectric.buildActivity(BalancePaymentActivity.class, next(recharge)).setup().get();
        RecyclerView ways = pay.findViewById(R.id.rv_pay_way);
        waitUntil(() -> ways.getAdapter() != null);
        // Row 2 of the pay ways is Alipay; row() lays out the list first so that the row exists.
        View alipay = row(ways, 2);
        assertEquals("支付宝支付", ((TextView) alipay.findViewById(R.id.tv_name)).getText().toString());
        alipay.performClick();
        tap(pay, R.id.tv_pay);
        // An Alipay payment that does not complete only shows a toast; the screen neither finishes
        // nor starts a result screen.
        waitUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void receiptsShowTodayAndTheDaysAndTheFilterNarrowsThem() {
        ReceiptsRecordActivity receipts = fromMine(R.id.rl_e_receipts_record, ReceiptsRecordActivity.class);
        ListView days = receipts.findViewById(R.id.lv_epay_list);
        // The seed receipts give two payments today, 47.50 in all, spread over three day rows.
        waitUntil(() -> "47.50".equals(text(receipts, R.id.tv_todayAmount)));
        assertEquals("2", text(receipts, R.id.tv_todayCount));
        assertEquals(3, days.getAdapter().getCount());

        tap(receipts, R.id.tv_right_title);
        // The filter screen is started for a result, so its intent is read from the for-result
        // queue.
        Intent screenIntent = shadowOf(receipts).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(ReceiptsRecordScreenActivity.class, screenIntent).setup().get();
        choose(screen, R.id.ll_pipeline, 1);
        assertEquals("收银台2号", text(screen, R.id.tv_pipeline));
        tap(screen, R.id.tv_sure);
        assertTrue(screen.isFinishing());
        // Robolectric does not hand the filter screen's result back by itself; receiveResult
        // delivers its code and intent to the receipts screen.
        shadowOf(receipts).receiveResult(screenIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Filtering on the second pipeline narrows today to 12.00 and to a single day row.
        waitUntil(() -> "12.00".equals(text(receipts, R.id.tv_todayAmount)));
        assertEquals(1, days.getAdapter().getCount());
    }

    @Test
    public void enablingAMerchantRefreshesTheList() {
        EPayListActivity epay = fromMine(R.id.mine_rl_eshoukuanzhangdan, EPayListActivity.class);
        ListView list = epay.findViewById(R.id.epay_list);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // getView with no view to reuse builds a fresh row, so each check after the refresh reads
        // the adapter's current data.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("停用", text(row, R.id.item_tv_status));
        assertEquals("启用", text(row, R.id.epay_tv_use));
        // Enabling the second merchant, currently stopped, must reload the list and show it as
        // enabled.
        row.findViewById(R.id.epay_tv_use).performClick();
        waitUntil(() -> "启用".equals(text(list.getAdapter().getView(1, null, list), R.id.item_tv_status)));
        assertEquals("已启用", text(list.getAdapter().getView(1, null, list), R.id.epay_tv_use));
        assertEquals("启用成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loanIsAppliedListedAndShownWithItsStatus() {
        WantLoanActivity apply = fromMine(R.id.mine_rl_loan, WantLoanActivity.class);
        waitUntil(() -> "王强鲜果店".equals(text(apply, R.id.loan_et_name)));
        tap(apply, R.id.loan_rl_objective);
        // The first option of the purpose dialog is picked before the amounts are tried.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ll_one));
        ((EditText) apply.findViewById(R.id.loan_et_loan_money)).setText("2000000");
        tap(apply, R.id.loan_tv_finish);
        assertEquals("意向金额不超过100万", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(apply).getNextStartedActivity());
        ((EditText) apply.findViewById(R.id.loan_et_loan_money)).setText(".");
        tap(apply, R.id.loan_tv_finish);
        assertEquals("请输入您的贷款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.loan_et_loan_money)).setText("30000");
        tap(apply, R.id.loan_tv_finish);
        Intent listIntent = next(apply);
        assertTrue(apply.isFinishing());

        LoanListActivity loans = Robolectric.buildActivity(LoanListActivity.class, listIntent).setup().get();
        ListView list = loans.findViewById(R.id.loan_lv_list);
        // The new loan is the third entry, after the two seed loans, shown with two decimals as
        // ¥30000.00.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("¥30000.00", text(list.getAdapter().getView(2, null, list), R.id.item_tv_money));
        // The first loan is clicked to open its detail, which is expected to show it as approved.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        LoanDetailActivity detail = Robolectric.buildActivity(LoanDetailActivity.class, next(loans)).setup().get();
        waitUntil(() -> "审核通过".equals(text(detail, R.id.detail_tv_status)));
    }

    /** The seller's main screen, as shown after logging in. */
    private MainActivity sellerMain() {
        // Logs in through the app's login call rather than the screen, then builds the main screen
        // with no intent.
        loginAs(SELLER, "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ; // the permission request
        return main;
    }

    /** The recharge grid, from the first tile of the home tab's grid. */
    private RechargePaymentActivity rechargeGrid() {
        MainActivity main = sellerMain();
        // Tile 0 of the home tab's horizontal grid opens the recharge grid.
        row(main.findViewById(R.id.home_list_horizontal), 0).performClick();
        return start(next(main), RechargePaymentActivity.class);
    }

    /** Taps an entry of the Mine tab and builds the screen it starts. */
    private <T extends Activity> T fromMine(int entryId, Class<T> screen) {
        MainActivity main = sellerMain();
        tap(main, R.id.rb_mine);
        // Index 3 is the Mine fragment, whose view holds the entry rows.
        tap(main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(entryId));
        return start(next(main), screen);
    }

    private static <T extends Activity> T start(Intent intent, Class<T> screen) {
        // Fails when the started screen is not the expected class, before building it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a tile of the recharge grid, builds the screen it starts and waits for its order. */
    private Activity open(RechargePaymentActivity grid, int tile) throws Exception {
        // The screen class is loaded from the intent, so one helper serves every tile of the grid.
        row(grid.findViewById(R.id.recharge_payment_rl), tile).performClick();
        Intent intent = next(grid);
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Waits until the screen's order, a private field of BaseRechargeActivity, has arrived;
        // this only works for screens that extend that class.
        Field order = BaseRechargeActivity.class.getDeclaredField("orderBean");
        order.setAccessible(true);
        waitUntil(() -> {
            try {
                return order.get(screen) != null;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
        return screen;
    }

    /** Electricity top-up of the first meter, up to the payment screen. */
    private BalancePaymentActivity electricityPayment(RechargePaymentActivity grid, String amount) throws Exception {
        Activity electricity = open(grid, 1);
        // Picks the first meter, the one whose remainder later shows the payment.
        choose(electricity, R.id.ll_serial_number, 0);
        ((EditText) electricity.findViewById(R.id.et_amount)).setText(amount);
        tap(electricity, R.id.electricity_tv_commit);
        return Robolectric.buildActivity(BalancePaymentActivity.class, next(electricity)).setup().get();
    }

    private void enterPayPassword(BalancePaymentActivity pay, String password) {
        // Tapping pay opens a dialog whose view is a single EditText for the password; the
        // positive button sends it.
        tap(pay, R.id.tv_pay);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the view until its chooser opens (its data may still be loading), then picks an item. */
    private void choose(Activity screen, int viewId, int item) {
        // A new dialog is told apart from the previous one by reference; until the chooser's data
        // has loaded, a tap opens nothing, so it is tapped again each round.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        waitUntil(() -> {
            tap(screen, viewId);
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        // Picking an item runs its handlers on the main looper, so the looper runs before the
        // caller reads the screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs (ButterKnife takes a second tap only after that). */
    private static void tap(Activity screen, int id) {
        // Running the looper after each click lets ButterKnife accept the next tap, which it
        // ignores until its posted runnable has run.
        tap(screen.findViewById(id));
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates no rows until it is measured and laid out; only positions within
        // the 1080 × 1920 area get a holder, and any other yields null and then a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        // Searches the whole window, so views of any part of the screen are found.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
