/*
 * Checks, against a local test server, that home tiles, the services screen, the mine entries and
 * the notice marquee open the right web pages with the right titles, and that a newer server
 * version raises the update dialog. Most tests log in as the seller, build the main screen, lay
 * out a grid so its rows exist, tap a view and drain the main looper. They then pop the next
 * started intent from the application's shadow and check it. The helpers chain: webScreen checks
 * the intent through webIntent, webIntent checks its class through next, and webScreen then builds
 * the web screen from that intent.
 */
package com.zallevik.market;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zallevik.market.ui.LoginActivity;
import com.zallevik.market.ui.WebViewActivity;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.ui.home.ServiceActivity;
import com.zallevik.market.ui.home.fragment.HomeFragment;
import com.zallevik.market.ui.home.fragment.MineFragment;
import com.zallevik.market.utils.MemberUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import marketserver.MarketServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebJobsTest extends MarketTestCase {

    @Test
    public void servicesShowBannersAndTilesAndATileOpensItsPage() {
        // Grid position 7 on the seller home screen must start the services screen; next checks
        // that and hands its intent to the builder.
        click(tile(sellerMain().findViewById(R.id.home_list_horizontal), 7));
        ServiceActivity services = Robolectric.buildActivity(ServiceActivity.class, next(ServiceActivity.class)).setup().get();
        RecyclerView grid = services.findViewById(R.id.service_rl_util);
        ViewPager banners = (ViewPager) ((ViewGroup) services.findViewById(R.id.slideshowview)).getChildAt(0);
        // Tiles and banners arrive from the server asynchronously, so counting waits until three
        // tiles are bound and the banner pager has an adapter.
        waitUntil(() -> grid.getAdapter().getItemCount() == 3 && banners.getAdapter() != null);
        assertEquals(2, banners.getAdapter().getCount());
        View tile = tile(grid, 1);
        assertEquals("农残检测", ((TextView) tile.findViewById(R.id.item_tv_type)).getText().toString());
        click(tile);
        // The tile's page reaches the web screen as an absolute URL on the test server's port;
        // both the intent extra and the URL the WebView loaded must equal it.
        WebViewActivity web = webScreen("http://127.0.0.1:" + server.getPort() + "/page/testing.html", "农残检测");
        assertEquals("http://127.0.0.1:" + server.getPort() + "/page/testing.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void sellerTilesAndMineEntriesOpenTheirPagesWithTheAccount() {
        MainActivity main = sellerMain();
        RecyclerView grid = main.findViewById(R.id.home_list_horizontal);
        // Grid positions 1 to 6 map, in order, to these pages and titles, and each URL must carry
        // the seller account right after its parameter name.
        String[] tilePages = {"/Park/ApplyList.aspx?AID=", "/ColdStorge/OutReservationList.aspx?AID=", "/Repair/Repair.aspx?AID=",
                "/FoodSafety/AddSampleOrder.aspx?jyhcode=", "/FoodSafety/Szsp_Select.aspx?CODE=", "/LL/LLGetinfo.aspx?AID="};
        String[] tileTitles = {"停车年卡", "冷藏预约", "在线报修", "食品检测", "索证索票", "冷链配送"};
        for (int i = 0; i < tilePages.length; i++) {
            click(tile(grid, i + 1));
            assertTrue(webIntent(tileTitles[i]).getStringExtra("url").contains(tilePages[i] + SELLER));
        }

        main.findViewById(R.id.rb_mine).performClick();
        // The mine screen is the fourth fragment in the manager, and the wait lets the tab switch
        // make it visible before its rows are tapped.
        Fragment mine = main.getSupportFragmentManager().getFragments().get(3);
        waitUntil(() -> mine instanceof MineFragment && mine.isVisible());
        int[] entries = {R.id.rl_pay_water, R.id.rl_my_repair, R.id.rl_my_inspection, R.id.rl_parking_pay};
        String[] entryPages = {"/Log/MoneyLog.aspx?AID=", "/Repair/RepairList.aspx?AID=", "/FoodSafety/AddSampleOrder.aspx?jyhcode=", "/Park/ApplyList.aspx?AID="};
        String[] entryTitles = {"支付流水", "我的保修", "我的送检", "停车缴费"};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            assertTrue(webIntent(entryTitles[i]).getStringExtra("url").contains(entryPages[i] + SELLER));
        }

        // Logged out (the logout itself opens the login screen), the same tile opens the login screen again.
        MemberUtil.onLogout(main);
        // Idling runs the work the logout posted, and the next call pops the login start that the
        // logout makes, so the following next sees only the tile's start.
        shadowOf(Looper.getMainLooper()).idle();
        next(LoginActivity.class);
        // With no session, the same tile that opened a seller page now starts the login screen.
        click(tile(grid, 1));
        next(LoginActivity.class);
    }

    @Test
    public void noticesRotateInTheMarqueeAndATapShowsOne() {
        MainActivity main = sellerMain();
        TextView marquee = main.findViewById(R.id.tv_article);
        // The home screen asks twice at start (created, then shown); both answers must be in.
        waitUntilSettled(() -> marquee.getText().length() > 0);
        String first = marquee.getText().toString();
        // Advancing the clock by HomeFragment.DELAYTIME1 moves the marquee one step, so with two
        // notices the text must switch to whichever title was not shown first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HomeFragment.DELAYTIME1));
        String[] titles = {"本周六市场消防检查", "水电费缴纳提醒"};
        assertEquals(first.equals(titles[0]) ? titles[1] : titles[0], marquee.getText().toString());
        click(marquee);
        // The expected content belongs to the title now showing, the other one than first; the web
        // screen gets it as data, not as a URL, which is why url is null below.
        String content = first.equals(titles[0]) ? "请各商户于月底前缴清本月水电费，可在APP内在线缴纳。" : "本周六上午九点起进行消防检查，请各商户清理通道。";
        WebViewActivity web = webScreen(null, marquee.getText().toString());
        assertEquals(content, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);

        // notices that did not come with the articles come when home is shown again
        Object notices = serverData().remove("notices");
        // With the notices removed from the server data, a fresh main screen must leave the
        // marquee empty once its requests settle.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView none = main.findViewById(R.id.tv_article);
        waitUntilSettled(() -> true);
        assertEquals("", none.getText().toString());
        // Restoring the notices, then leaving home and coming back, makes home ask again, and the
        // marquee must then fill.
        serverData().put("notices", notices);
        click(main.findViewById(R.id.rb_zixun));
        click(main.findViewById(R.id.rb_home));
        waitUntilSettled(() -> none.getText().length() > 0);
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The first build waits for a log line under the tag shmshmshm starting with !1 response
        // before checking for a dialog, so the null is read after that answer.
        waitUntil(() -> ShadowLog.getLogsForTag("shmshmshm").stream().anyMatch(l -> l.msg.startsWith("!1 response")));
        assertNull(ShadowDialog.getLatestDialog());

        // Raising the server's version to 1.1, code 11, makes the next main screen show the
        // dialog, titled with the new version name.
        MarketServer.setAppVersion("1.1", 11);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("检测到新版本1.1", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
    }

    private MainActivity sellerMain() {
        // Stores a seller session with role 2 before the main screen is built, so it starts logged
        // in.
        loginAs(SELLER, "2");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The grid's row at position, laid out as on a phone. */
    private View tile(RecyclerView grid, int position) {
        // Measuring at 1080 wide and at most 1920 high, then laying out, makes the grid bind its
        // rows; a position that is not laid out has no holder, and reading its itemView would
        // throw.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, so any start it makes is queued
        // before next reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started (from any context), which must be of the given class. */
    private Intent next(Class<?> screen) {
        // The application's shadow also records starts made from fragments or other contexts; each
        // call removes the intent it returns.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent webIntent(String title) {
        Intent intent = next(WebViewActivity.class);
        assertEquals(title, intent.getStringExtra("title"));
        return intent;
    }

    /** The web screen opened by the last tap, built; its header shows the title. */
    private WebViewActivity webScreen(String url, String title) {
        Intent intent = webIntent(title);
        // With url null, this asserts that the intent carries no url extra at all.
        assertEquals(url, intent.getStringExtra("url"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.tv_header_title)).getText().toString());
        return web;
    }
}
