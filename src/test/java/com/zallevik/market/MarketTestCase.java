/*
 * Shared base of the app's Robolectric tests: it starts one market server replacement for the
 * whole JVM, points the app's hosts at it through system properties, and returns server, member
 * state and several library singletons to a fresh state before each test. Network replies come
 * back on the main looper, so the wait helpers sleep, run the looper, and check a condition. They
 * also find running requests by scanning thread stacks for the HTTP client's code. The remaining
 * helpers fill and tap screens, follow the intents a screen starts, and reach private fields of
 * the app and server by reflection.
 */
package com.zallevik.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dieshiqiao.pulltorefresh.library.PullToRefreshListView;
import com.zallevik.market.bean.UserBean;
import com.zallevik.market.network.NetWorkCallBack;
import com.zallevik.market.network.RequestData;
import com.zallevik.market.ui.LoginActivity;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.utils.MemberUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import marketserver.MarketServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the market server replacement runs on 127.0.0.1 in this JVM and the
 * app is pointed at it; every test starts from the seed data and a logged-out app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MarketTestCase {

    /**
     * Every seed account has this password; the three numbers are seed accounts that the server
     * data knows after each reset.
     */
    protected static final String PASSWORD = "123456";
    protected static final String BUYER = "13800000001";
    protected static final String SELLER = "13800000002";
    protected static final String SELLER_NO_STORE = "13800000003";

    /**
     * Static and shared by every test class in the JVM, so the server is started once and only
     * reset between tests.
     */
    protected static MarketServer server;

    /** Runs before the app's classes read their host setting (utils.Urls). */
    @BeforeClass
    public static synchronized void startMarketServer() throws Exception {
        // The null check under the class lock keeps a second test class from starting another
        // server; port 0 lets the system pick a free port, which getPort then reports.
        if (server == null) {
            server = MarketServer.start(0);
            String host = "http://127.0.0.1:" + server.getPort();
            // Both host settings point at the same local server, so old and new API calls reach
            // the replacement.
            System.setProperty("market.api.host", host);
            System.setProperty("market.legacy.host", host);
        }
    }

    @Before
    public void resetState() throws Exception {
        // Server data is reset first, so that the member fields cleared below cannot be filled
        // again from old data in the same step.
        MarketServer.reset();
        MemberUtil.userInfoBean = null;
        MemberUtil.areaList.clear();
        // These private static fields hold the logged-in account; they are cleared by reflection
        // under their names as declared in MemberUtil.
        for (String name : new String[]{"accout", "passwd", "role"}) {
            Field f = MemberUtil.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        // Screens collected by earlier tests would otherwise stay in the app's activity list.
        ActivityCollector.activities.clear();
        // Screens of earlier tests stay subscribed to the old default bus; a new one forgets them.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife ignores taps until a posted runnable runs; one left over from an earlier
        // test never runs.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // FileProvider keeps the folders of the first test that used it; each test has its own.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /**
     * A test's requests still in flight would answer into the next test, after its reset (a late
     * login sets the member, a late write changes the fresh server data): let them finish here.
     */
    @After
    public void finishRequests() throws InterruptedException {
        // Waits at most 600 × 50 ms = 30 s and never fails; a test that leaves requests running
        // only delays the next one.
        for (int i = 0; i < 600 && !settled(); i++) Thread.sleep(50);
    }

    /** Waits until no request of the app is in flight, every reply has been handled and cond holds. */
    protected void waitUntilSettled(BooleanSupplier cond) {
        waitUntil(() -> settled() && cond.getAsBoolean());
    }

    /** No request runs (the HTTP client's threads post their reply before they leave its code); the replies are handled. */
    private static boolean settled() {
        // Checked twice: running the looper delivers pending replies, and a reply handler may
        // start a new request.
        if (requestRunning()) return false;
        shadowOf(Looper.getMainLooper()).idle();
        return !requestRunning(); // a reply may have sent the next request
    }

    private static boolean requestRunning() {
        // Thread stacks are read as text: a thread inside the HTTP client's package is a request
        // in flight, and a pool thread that is not yet parked in getTask is about to start one.
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            String stack = Arrays.toString(t.getValue());
            // in the client's code, or a thread of its new pool not yet there (idle ones wait in getTask)
            if (stack.contains("com.loopj.android.http.")
                    || t.getKey().getName().startsWith("pool-") && !stack.contains("getTask")) return true;
        }
        return false;
    }

    /** Lets the main looper run (network callbacks arrive there) until cond holds, up to ~30 s. */
    protected void waitUntil(BooleanSupplier cond) {
        // Sleeps before the first check, so even a condition that already holds costs 50 ms; 600
        // rounds give the 30 s limit named in the failure.
        for (int i = 0; i < 600; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
        }
        fail("condition not met within 30 s");
    }

    /** Logs a seed account in through the app's own login call (password 123456). */
    protected void loginAs(final String mobile, final String role) {
        // A one-element array lets the anonymous callback hand its result back; null means there
        // is no answer yet, "ok" means success, and any other text is the server's response, kept
        // for the failure message.
        final String[] result = {null};
        RequestData.apiMemberLogin(mobile, PASSWORD, role, new NetWorkCallBack() {
            @Override
            public void onResponse(boolean success, String response) {
                if (success) {
                    // On success, the member is stored the same way the login screen stores it, so
                    // later screens find a logged-in account without going through the login
                    // screen.
                    MemberUtil.onLoginSuccess(JSON.parseObject(response, UserBean.class), mobile, PASSWORD, role, false);
                }
                result[0] = success ? "ok" : String.valueOf(response);
            }
        });
        waitUntil(() -> result[0] != null);
        if (!"ok".equals(result[0])) fail("login of " + mobile + " failed: " + result[0]);
    }

    /** A finger pulling the list up from its end, as the user loads the next page. */
    protected static void pullUp(PullToRefreshListView list) {
        // Without a measured and laid-out size the list cannot react to touches; dragging from y
        // 900 up to y 300 is a 600 px pull toward the end of the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 900, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500, 300, 0));
    }

    /** Waits until the screen starts the next one; answers its intent. */
    protected Intent next(Activity from) {
        Intent[] started = {null};
        // The assignment inside the condition keeps the intent that satisfied it;
        // getNextStartedActivity removes the intent from the queue, so it can only be read once.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Builds the screen the given one has just started, after checking its class. */
    protected static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Reads the next started intent at once without waiting, so the caller must already know
        // the screen has started it; with no intent, this throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the login screen, fills it for the role ("1" buyer, "2" seller) and taps 登录. */
    protected static LoginActivity tapLogin(String mobile, String password, String role, boolean remember) {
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
    protected Intent logIn(String mobile, String password, String role, boolean remember) {
        LoginActivity login = tapLogin(mobile, password, role, remember);
        Intent started = next(login);
        // A successful login must both start the main screen and finish the login screen.
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(login.isFinishing());
        return started;
    }

    /** The main screen's store status (3 none, 0 under review, 1 open, 2 rejected). */
    protected static int storeStatus(MainActivity main) {
        try {
            // Reads the private field by reflection; any reflective failure is rethrown unchecked,
            // so tests need no throws clause for it.
            Field f = MainActivity.class.getDeclaredField("storeStatus");
            f.setAccessible(true);
            return f.getInt(main);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** A table of the server replacement's data, to set up or check what the market holds. */
    protected static JSONArray serverTable(String name) {
        return serverData().getJSONArray(name);
    }

    /** The server replacement's data, to take a table out of it for a while. */
    protected static JSONObject serverData() {
        try {
            // Returns the server's live data object rather than a copy, so edits made through it
            // change what the server answers until the next reset.
            Field db = MarketServer.class.getDeclaredField("db");
            db.setAccessible(true);
            return (JSONObject) db.get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
