/*
 * Drives the buyer's browsing and cart screens: home content and its refresh, the stores tab's
 * filtering and paging, a store's goods with the spec dialog, favourites, and the cart tab's
 * quantity edits and deletes. Tests alter seeded server tables, build MainActivity or the activity
 * an intent starts, and assert on the texts gathered from shown views. texts idles the main looper
 * before reading, so waiting on it also runs pending replies. Around some pull-downs, the test
 * holds the class lock on MarketServer to order a reload against its reply. The field main keeps
 * the last storeFromList main screen for the cart-tab check.
 */
package com.zallevik.market;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dieshiqiao.pulltorefresh.library.PullToRefreshListView;
import com.dieshiqiao.pulltorefresh.library.PullToRefreshScrollView;
import com.zallevik.market.ui.LoginActivity;
import com.zallevik.market.ui.WebViewActivity;
import com.zallevik.market.ui.home.FindActivity;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.ui.me.CollectionActivity;
import com.zallevik.market.ui.store.StoreDetailActivity;
import com.zallevik.market.utils.MemberUtil;
import com.zallevik.market.view.StoreGoodsShoppingcarDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import marketserver.MarketServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Unlike BuyerOrderJobsTest, tap here climbs to a clickable ancestor and does not idle. texts and
 * withText look only at shown views.
 */
public class BuyerShoppingJobsTest extends MarketTestCase {

    @Test
    public void homeTabShowsServerContentRefreshesAndOpensAnArticle() throws Exception {
        loginAs(BUYER, "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Fragment 0 is the home tab, shown first.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        ListView articles = home.findViewById(R.id.home_lv_zixun);
        RecyclerView hotStores = home.findViewById(R.id.home_rc_hot_store);
        RecyclerView hotGoods = home.findViewById(R.id.home_rc_hotgoods);
        // The banner's first child is its pager, with two pages.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.view_banner)).getChildAt(0);
        // All four sources must be loaded before texts are checked: three articles, one hot store,
        // three hot goods and the banner adapter.
        waitUntil(() -> articles.getCount() == 3 && banner.getAdapter() != null
                && hotStores.getAdapter().getItemCount() == 1 && hotGoods.getAdapter().getItemCount() == 3);
        assertEquals(2, banner.getAdapter().getCount());
        waitUntil(() -> texts(home).containsAll(Arrays.asList("市场本周果蔬价格行情", "王强鲜果店", "红富士苹果")));

        // an article retitled on the server shows after a pull-down
        serverTable("articles").getJSONObject(0).put("title", "本周新到荔枝");
        ((PullToRefreshScrollView) home.findViewById(R.id.home_layout)).setRefreshing();
        // The seed row is retitled before the pull-down, so the new title proves the scroll view's
        // refresh reloads the articles.
        waitUntil(() -> texts(home).contains("本周新到荔枝"));

        articles.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("本周新到荔枝", ((TextView) page.findViewById(R.id.tv_header_title)).getText().toString());
        // Only the end of the URL is checked: the article's path with id 1.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/articleH5/1"));

        // the news list keeps its rows while a pull-down reloads them
        home.findViewById(R.id.home_ll_zixun).performClick();
        // The news tile opens FindActivity from main.
        FindActivity news = open(main, FindActivity.class);
        PullToRefreshListView newsList = news.findViewById(R.id.lv_list);
        waitUntilSettled(() -> texts(root(news)).contains("本周新到荔枝"));
        // Holding MarketServer's class lock keeps the reload's reply from landing while texts
        // idles the looper. The old row must still show at that moment.
        synchronized (MarketServer.class) {
            newsList.setRefreshing();
            assertTrue(texts(root(news)).contains("本周新到荔枝"));
        }
        // After the lock is released, the reload settles at one extra row plus five.
        waitUntilSettled(() -> newsList.getRefreshableView().getCount() == 1 + 5);

        // a pull-down's replies and its indicator's close that come after the main screen closed
        // neither crash nor show anything
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the first pull-down ends
        ((PullToRefreshScrollView) home.findViewById(R.id.home_layout)).setRefreshing();
        // The main screen is destroyed while the second pull-down is under way.
        controller.pause().stop().destroy();
        // Toasts are counted only after the destroy, so any late reply that showed one would raise
        // the count.
        int toasts = ShadowToast.shownToastCount();
        // Half a second lets the indicator's delayed close run against the destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitUntilSettled(() -> true);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void storesTabListsStoresByTypeAndKeywordPagesAndOpensOne() throws Exception {
        // Ten clones get ids and member ids 901 to 910 and names 第1家店 to 第10家店. With the seed
        // store this makes eleven, one more than the first page.
        JSONArray table = serverTable("stores");
        for (int i = 1; i <= 10; i++) {
            JSONObject copy = (JSONObject) table.getJSONObject(0).clone();
            copy.put("id", 900 + i);
            copy.put("memberId", 900 + i);
            copy.put("sname", "第" + i + "家店");
            table.add(copy);
        }
        loginAs(BUYER, "1");
        ActivityController<MainActivity> controller;
        synchronized (MarketServer.class) { // a pull-down before the store types are in waits for them
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            ((PullToRefreshListView) controller.get().findViewById(R.id.store_pulllist)).setRefreshing();
        }
        MainActivity main = controller.get();
        // rb_zixun shows fragment 1, the stores tab.
        main.findViewById(R.id.rb_zixun).performClick();
        View stores = main.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView types = stores.findViewById(R.id.store_list_type);
        PullToRefreshListView pull = stores.findViewById(R.id.store_pulllist);
        ListView list = pull.getRefreshableView();
        View none = stores.findViewById(R.id.no_store_rl);
        // the tab loads on resume and again on showing: both loads must be in
        waitUntilSettled(() -> texts(stores).containsAll(Arrays.asList("果蔬", "水产", "王强鲜果店")));
        // The first page shows ten stores plus the extra row.
        assertEquals(1 + 10, list.getCount());
        pullUp(pull);
        // Pulling up adds the eleventh store, and a pull-down then resets to the first page of
        // ten.
        waitUntilSettled(() -> list.getCount() == 1 + 11);
        pull.setRefreshing();
        waitUntilSettled(() -> list.getCount() == 1 + 10);

        // The type at position 2 excludes the seed store, so the empty view shows. Position 0
        // shows everything again.
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitUntilSettled(() -> none.isShown() && !texts(stores).contains("王强鲜果店"));
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntilSettled(() -> !none.isShown() && texts(stores).contains("王强鲜果店"));
        EditText search = stores.findViewById(R.id.goods_list_et_search);
        // 海鲜 matches no store name, while 鲜果 matches the seed store.
        search.setText("海鲜");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntilSettled(() -> none.isShown());
        search.setText("鲜果");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntilSettled(() -> !none.isShown() && texts(stores).contains("王强鲜果店"));

        // Child 1 is the first store after the extra row. Its intent carries storeId as the string
        // "10".
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10", detail.getStringExtra("storeId"));

        // closed while a pull-down loads: the late reply has no views to fill
        synchronized (MarketServer.class) {
            // The screen is destroyed before the held reply can come back. Settling just runs that
            // late reply against views that no longer exist.
            pull.setRefreshing();
            controller.pause().stop().destroy();
        }
        waitUntilSettled(() -> true);
    }

    @Test
    public void storeDetailShowsGoodsByCategorySearchesAndPutsTheChosenSpecInTheCart() throws Exception {
        // Built before any login, so the store screen runs as a guest.
        StoreDetailActivity asGuest = storeFromList();
        waitUntil(() -> texts(root(asGuest)).contains("小白菜"));
        tap(withText(root(asGuest), "加入购物车"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the guest's add starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(asGuest).getNextStartedActivity().getComponent().getClassName());

        loginAs(BUYER, "1");
        // The added goods share store 10 and the same two category ids as the seed 小白菜. The search
        // below finds both under one sub-category.
        serverTable("goods").add(JSONObject.parseObject("{id:105,storeId:10,gname:'大白菜',topCat:12,secCat:121,onShelf:true,specs:[{id:1051,spec:'1棵',price:6.0,salePrice:5.0}]}"));
        StoreDetailActivity store = storeFromList();
        waitUntil(() -> texts(root(store)).containsAll(Arrays.asList("水果", "蔬菜", "苹果梨", "红富士苹果", "柑橘", "赣南脐橙", "叶菜", "小白菜")));
        tap(withText(root(store), "蔬菜"));
        shadowOf(Looper.getMainLooper()).idle();
        // The tapped category is coloured colorPrimary after the looper idles.
        assertEquals(store.getResources().getColor(R.color.colorPrimary), ((TextView) withText(root(store), "蔬菜")).getCurrentTextColor());
        EditText search = store.findViewById(R.id.goods_list_et_search);
        search.setText("白菜");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching 白菜 keeps only the vegetable tree; fruit categories and goods drop out.
        List<String> found = texts(root(store));
        assertTrue(found.containsAll(Arrays.asList("蔬菜", "叶菜", "小白菜")));
        assertFalse(found.contains("水果") || found.contains("红富士苹果"));
        assertEquals(1, ((RecyclerView) store.findViewById(R.id.goods_recycleView)).getAdapter().getItemCount());  // 叶菜 once for both 白菜

        tap(withText(root(store), "加入购物车"));
        // The add button opens the spec dialog asynchronously, so the test waits for the dialog
        // type.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof StoreGoodsShoppingcarDialog);
        View spec = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText num = spec.findViewById(R.id.spec_tv_num);
        // With the quantity empty, minus leaves nothing to add, and adding is refused with a
        // toast.
        num.setText("");                                                   // quantity cleared, then minus
        spec.findViewById(R.id.spec_tv_jian).performClick();
        spec.findViewById(R.id.spec_tv_add).performClick();
        assertEquals("请选择购买数量", ShadowToast.getTextOfLatestToast());
        num.setText("1");
        tap(withText(spec, "5斤"));
        // Starting from 1 and picking the 5斤 spec, plus makes 2.
        spec.findViewById(R.id.spec_tv_jia).performClick();
        spec.findViewById(R.id.spec_tv_add).performClick();
        waitUntil(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 is the new cart row after the seed one. It stores spec 1032, a count of 2 and
        // that spec's price of 16.0.
        JSONObject added = serverTable("carts").getJSONObject(1);
        assertEquals(Arrays.asList(1032, 2, 16.0), Arrays.asList(added.getIntValue("goodsSpecId"), added.getIntValue("num"), added.getDoubleValue("price")));

        // the header's 购物车 goes back to the main screen, stopped meanwhile, on its cart tab
        tap(store.findViewById(R.id.tv_right_title));
        assertTrue(store.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // main is the screen stopped by storeFromList. Coming back shows fragment 2, the cart, and
        // hides fragment 1, the stores tab.
        assertFalse(main.getSupportFragmentManager().getFragments().get(2).isHidden());
        assertTrue(main.getSupportFragmentManager().getFragments().get(1).isHidden());
    }

    @Test
    public void buyerFavoursAStoreAndDeletesItFromTheFavourites() throws Exception {
        // Emptying the table makes the favourite added below the only one, so the final isEmpty
        // check covers its deletion.
        serverTable("collections").clear();
        loginAs(BUYER, "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View stores = storesTab(main);
        ListView list = ((PullToRefreshListView) stores.findViewById(R.id.store_pulllist)).getRefreshableView();
        // Child 1 is the seed store's row, and item_ll_shoucang is its favourite control.
        list.getChildAt(1).findViewById(R.id.item_ll_shoucang).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        main.findViewById(R.id.rb_mine).performClick();
        // Fragment 3 is the Mine tab, whose favourites tile starts CollectionActivity.
        main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.mine_rl_shoucang).performClick();
        Intent toFavourites = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), toFavourites.getComponent().getClassName());
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class, toFavourites).setup().get();
        waitUntil(() -> texts(root(favourites)).contains("王强鲜果店"));
        // The first delete button in the screen belongs to the only favourite. The dialog's
        // btn_pos confirms the delete.
        favourites.findViewById(R.id.item_tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(texts(root(favourites)).contains("王强鲜果店"));
        assertTrue(serverTable("collections").isEmpty());
    }

    @Test
    public void cartTabChecksGoodsChangesAQuantityAndDeletesInManageMode() {
        loginAs(BUYER, "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_fuwu).performClick();
        View cart = main.getSupportFragmentManager().getFragments().get(2).getView();
        // The seed cart line is two 5斤装 at ¥30.00. With nothing checked, the total reads ¥0.00.
        waitUntil(() -> texts(cart).containsAll(Arrays.asList("王强鲜果店", "赣南脐橙", "5斤装", "¥30.00", "x2", "¥0.00")));
        cart.findViewById(R.id.item_goods_cb_check).performClick();
        // Checking the goods makes the total 2 × 30.00 = ¥60.00.
        assertTrue(texts(cart).contains("¥60.00"));

        cart.findViewById(R.id.item_goods_iv_edit).performClick();
        cart.findViewById(R.id.item_iv_num_jia).performClick();
        cart.findViewById(R.id.item_goods_tv_complete).performClick();
        // In edit mode, plus then complete saves three, so 3 × 30.00 = ¥90.00.
        waitUntil(() -> texts(cart).containsAll(Arrays.asList("x3", "¥90.00")));

        // a count too long for a number is refused in the dialog; a 0 stays 0 under minus and is refused
        cart.findViewById(R.id.item_goods_iv_edit).performClick();
        cart.findViewById(R.id.item_tv_num).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.preferential_et_discountamount)).setText("99999999999");
        count.findViewById(R.id.btn_pos).performClick();
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        ((EditText) count.findViewById(R.id.preferential_et_discountamount)).setText("0");
        // The dialog accepts 0, and minus keeps it at 0. Complete then refuses a zero count.
        count.findViewById(R.id.btn_pos).performClick();
        cart.findViewById(R.id.item_iv_num_jian).performClick();
        cart.findViewById(R.id.item_goods_tv_complete).performClick();
        assertEquals("商品数量不能为0", ShadowToast.getTextOfLatestToast());

        // logged out, the cart keeps none of the buyer's rows; logged in again, they are back
        MemberUtil.onLogout(main);
        // Logging out empties the list at once.
        assertEquals(0, ((ListView) cart.findViewById(R.id.shoppingcar_lv_list)).getCount());
        logIn(BUYER, PASSWORD, "1", false);
        main.findViewById(R.id.rb_fuwu).performClick();
        // The saved count of three comes back after logging in again. The refused zero was never
        // saved.
        waitUntilSettled(() -> texts(cart).contains("x3"));
        cart.findViewById(R.id.item_goods_cb_check).performClick();

        tap(withText(cart, "管理"));
        // 管理 switches the footer to delete mode. Deleting the checked line, after confirming,
        // leaves the empty cart view.
        cart.findViewById(R.id.shoppping_tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && cart.findViewById(R.id.shopping_car_ll_empty).isShown());
        assertFalse(texts(cart).contains("赣南脐橙"));
    }

    /** The stores tab, once its list shows the seed store. */
    private View storesTab(MainActivity main) {
        main.findViewById(R.id.rb_zixun).performClick();
        View stores = main.getSupportFragmentManager().getFragments().get(1).getView();
        // Settling waits out both loads of the tab before its view is returned.
        waitUntilSettled(() -> texts(stores).contains("王强鲜果店"));
        return stores;
    }

    /** The main screen of the last storeFromList, stopped under the store's screen. */
    private MainActivity main;

    /** Taps the seed store in the stores tab's list and builds the screen it starts. */
    private StoreDetailActivity storeFromList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Each call builds a new main screen and keeps it in the field for later tab checks.
        main = controller.get();
        ((PullToRefreshListView) storesTab(main).findViewById(R.id.store_pulllist)).getRefreshableView().getChildAt(1).performClick();
        // Stopped after the tap, as a real launch would leave it under the store screen.
        controller.pause().stop();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(StoreDetailActivity.class, detail).setup().get();
    }

    private static View root(android.app.Activity a) {
        // Searching from the decor view also reaches views outside the content layout.
        return a.getWindow().getDecorView();
    }

    /** A touch on v reaches the first clickable view from v up. */
    private static void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        // Climbs parents until one is clickable, as a touch would, so labels inside a clickable
        // row can be named by text.
        v.performClick();
    }

    /** The shown TextView under v with this text. */
    private static View withText(View v, String text) {
        // Depth-first, so the first shown match in child order wins. Null is returned when none
        // matches.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Texts of the laid-out TextViews under v. */
    private static List<String> texts(View v) {
        // Idling first lets pending replies and layouts land, so every read reflects the latest
        // state. Only shown TextViews are collected.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
