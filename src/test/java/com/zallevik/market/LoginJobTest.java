package com.zallevik.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        String[][] cases = {{BUYER, "1", "店铺", "购物车", "李明"}, {SELLER, "2", "资讯", "店铺", "王强鲜果店"}};
        for (String[] c : cases) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn(this, c[0], PASSWORD, c[1], false)).setup().get();
            assertEquals(c[2], ((TextView) main.findViewById(R.id.rb_zixun)).getText().toString());
            assertEquals(c[3], ((TextView) main.findViewById(R.id.rb_fuwu)).getText().toString());
            main.findViewById(R.id.rb_mine).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment mine = main.getSupportFragmentManager().getFragments().get(3);
            assertFalse(mine.isHidden());
            assertEquals(c[4], ((TextView) mine.getView().findViewById(R.id.tv_customer_name)).getText().toString());
            if (c[1].equals("2")) {
                assertEquals("5,000元", ((TextView) mine.getView().findViewById(R.id.tv_balance)).getText().toString());
                assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.mine_ll_two).getVisibility());
            }
        }
    }

    @Test
    public void rememberedAccountLogsInByItselfAtNextStart() throws Exception {
        logIn(this, SELLER, PASSWORD, "2", true);
        resetState(); // the app ends: memory and sessions are gone, its preferences stay

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final Intent[] started = {null};
        waitUntil(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertTrue(splash.isFinishing());
        assertEquals(SELLER, MemberUtil.userInfoBean.getUserInfo().getTEL());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
        assertEquals("资讯", ((TextView) main.findViewById(R.id.rb_zixun)).getText().toString());
    }

    /** Opens the login screen, fills it for the role ("1" buyer, "2" seller) and taps 登录. */
    static LoginActivity tapLogin(String mobile, String password, String role, boolean remember) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, mobile);
        type(login, R.id.et_passwd, password);
        ((CheckBox) login.findViewById(role.equals("1") ? R.id.login_cb_type_buyer : R.id.login_cb_type_store)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.cb_remember_me)).setChecked(remember);
        // Screens started before (a main screen's permission request) would pass for the login's.
        while (shadowOf(login).getNextStartedActivity() != null) ;
        login.findViewById(R.id.login_tv_login).performClick();
        return login;
    }

    /** Logs in through the login screen; answers the MainActivity intent it started. */
    static Intent logIn(MarketTestCase test, String mobile, String password, String role, boolean remember) {
        LoginActivity login = tapLogin(mobile, password, role, remember);
        final Intent[] started = {null};
        test.waitUntil(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(login.isFinishing());
        return started[0];
    }

    /** Builds the screen the given one has just started, after checking its class. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
