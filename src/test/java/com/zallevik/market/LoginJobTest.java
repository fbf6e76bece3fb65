/*
 * Drives the login screen against the in-JVM market server and checks the refusals first, then
 * what each role sees after logging in. Every login case builds the main screen from the intent
 * the login screen started, then reads the two middle tab labels and the Mine fragment. The second
 * test depends on resetState clearing memory and server data while leaving the app's preferences,
 * so a remembered account can log itself in again from the splash screen.
 */
package com.zallevik.market;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zallevik.market.ui.LoginActivity;
import com.zallevik.market.ui.SplashActivity;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.utils.MemberUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobTest extends MarketTestCase {

    @Test
    public void buyerAndSellerLogInToTheirTabsAndRefusals() {
        LoginActivity login = tapLogin("", "", "1", false);
        assertEquals("请输入登录手机号", ShadowToast.getTextOfLatestToast());
        login = tapLogin(BUYER, "", "1", false);
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog()); // no request went out
        login = tapLogin(BUYER, "654321", "1", false);
        // A wrong password is refused by the server, not the screen, so the toast arrives later
        // through the main looper and must be waited for.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        // Each row holds the mobile, the role, the expected labels of the rb_zixun and rb_fuwu
        // tabs, and the customer name shown on the Mine tab; buyer and seller get their tab labels
        // in a different order.
        String[][] cases = {{BUYER, "1", "店铺", "购物车", "李明"}, {SELLER, "2", "资讯", "店铺", "王强鲜果店"}};
        for (String[] c : cases) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn(c[0], PASSWORD, c[1], false)).setup().get();
            assertEquals(c[2], ((TextView) main.findViewById(R.id.rb_zixun)).getText().toString());
            assertEquals(c[3], ((TextView) main.findViewById(R.id.rb_fuwu)).getText().toString());
            main.findViewById(R.id.rb_mine).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Index 3 is the Mine fragment, the fourth fragment the main screen has added; it must
            // be shown (not hidden) once its tab is tapped and the looper has run.
            Fragment mine = main.getSupportFragmentManager().getFragments().get(3);
            assertFalse(mine.isHidden());
            assertEquals(c[4], ((TextView) mine.getView().findViewById(R.id.tv_customer_name)).getText().toString());
            // Only the seller account's Mine tab shows the balance (5,000 from the seed data) and
            // the second row of entries.
            if (c[1].equals("2")) {
                assertEquals("5,000元", ((TextView) mine.getView().findViewById(R.id.tv_balance)).getText().toString());
                assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.mine_ll_two).getVisibility());
            }
        }
    }

    @Test
    public void rememberedAccountLogsInByItselfAtNextStart() throws Exception {
        // Checking remember-me makes the login screen store the account, which is what the splash
        // screen needs later.
        logIn(SELLER, PASSWORD, "2", true);
        resetState(); // the app ends: memory and sessions are gone, its preferences stay

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen starts the next screen without any tap and finishes itself; by then
        // the stored seller account has been logged in again.
        Intent started = next(splash);
        assertTrue(splash.isFinishing());
        assertEquals(SELLER, MemberUtil.userInfoBean.getUserInfo().getTEL());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // The seller's tab label shows that the role was restored along with the account.
        assertEquals("资讯", ((TextView) main.findViewById(R.id.rb_zixun)).getText().toString());
    }
}
