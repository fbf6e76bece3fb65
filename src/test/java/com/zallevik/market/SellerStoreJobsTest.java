/*
 * Drives a seller's store work end to end under Robolectric, against the data held by serverTable
 * and MarketServer. The tests cover applying for a store and applying again after a rejection,
 * editing the store profile, the life of a goods record, and moving orders through confirm,
 * collect, cancel and ship. Each test logs in with loginAs and builds the real activities. It
 * follows every screen change by turning the next started intent into a running activity with
 * start(next(...)). It uses waitUntil to wait for conditions that depend on asynchronous replies,
 * then checks both the widgets and the records they changed. The private helpers at the end tap
 * and type as a user would, lay list rows out at phone size, and feed picked pictures back as
 * gallery results.
 */
package com.zallevik.market;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dieshiqiao.pulltorefresh.library.PullToRefreshListView;
import com.zallevik.market.ui.goods.AddGoodsActivity;
import com.zallevik.market.ui.goods.EditGoodsActivity;
import com.zallevik.market.ui.goods.GoodsListActivity;
import com.zallevik.market.ui.goods.GoodsManageActivity;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.ui.order.OrderDetailActivity;
import com.zallevik.market.ui.order.OrderListActivity;
import com.zallevik.market.ui.order.OrderQrCodeActivity;
import com.zallevik.market.ui.order.OrderTypeListActivity;
import com.zallevik.market.ui.store.ApplyForOpeningShopActivity;
import com.zallevik.market.ui.store.OpenStoreActivity;
import com.zallevik.market.ui.store.OpenStoreStatusActivity;
import com.zallevik.market.ui.store.StoreSynopsisActivity;
import com.zallevik.market.utils.AppContent;
import com.zallevik.market.utils.MemberUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import marketserver.MarketServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test depends on the login and the seeded data that MarketTestCase provides, so each starts
 * from a known seller and store state.
 */
public class SellerStoreJobsTest extends MarketTestCase {

    /**
     * Follows a seller who has no store. The main screen's storeStatus reads 3 before any
     * application, 0 while an application is pending and 2 after a rejecting review. The test
     * relies on these values to know which screen the 服务 tab will open next.
     */
    @Test
    public void sellerWithoutStoreAppliesIsReviewedAndAppliesAgain() throws Exception {
        loginAs(SELLER_NO_STORE, "2");
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // The status is asked for twice, so this waits until it stops changing rather than taking
        // the first match. Otherwise a late second answer could land after the tab click below.
        waitUntilSettled(() -> storeStatus(main) == 3); // asked at create and at resume: both answers in
        click(main, R.id.rb_fuwu);
        OpenStoreActivity open = start(next(main));
        // Commit both finishes the opening screen and starts the application form, which is taken
        // from the next started intent.
        click(open, R.id.tv_commit);
        assertTrue(open.isFinishing());
        ApplyForOpeningShopActivity apply = start(next(open));
        // The store-type spinner gets its adapter only when the types arrive. Filling the form
        // before that would leave no type chosen, which is the case tested at the end of this
        // method.
        waitUntil(() -> apply.<Spinner>findViewById(R.id.store_sp_type).getAdapter() != null);
        // Every field except real name and bank card is filled, so the first commit stops at the
        // real-name check and shows which check comes first.
        fill(apply, R.id.store_et_name, "张三杂货", R.id.store_et_address, "B区3号", R.id.store_et_mobile, "13800000003",
                R.id.store_et_idcard, "320200199001011234", R.id.store_et_introduce, "南北干货");
        click(apply, R.id.store_tv_commit);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        fill(apply, R.id.store_et_realname, "张三", R.id.store_et_bankcard, "6222000000000003");
        Uri noPath = Uri.parse("content://com.zallevik.market.fileProvider/cache/logo.png");   // a picked item without a file path
        // The result carries the IMAGE_OPEN request code, as a gallery pick would. Because the URI
        // has no file path, the form only toasts 图片获取失败 and still has no logo.
        shadowOf(apply).callOnActivityResult(AppContent.IMAGE_OPEN, Activity.RESULT_OK, new Intent().setData(noPath));
        assertEquals("图片获取失败", ShadowToast.getTextOfLatestToast());
        // A real PNG file supplies the logo, which is the last thing the commit below needs.
        pickPicture(apply, R.id.store_iv_store_logo);
        click(apply, R.id.store_tv_commit);
        // The form finishes only after the server accepts the application, so waiting for it also
        // waits for the success toast.
        waitUntil(apply::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the main screen makes it ask for the store status again, as coming
        // back to it would.
        mainController.pause().resume();
        waitUntil(() -> storeStatus(main) == 0);
        click(main, R.id.rb_fuwu);
        OpenStoreStatusActivity status = start(next(main));
        assertEquals("开通审核中", text(status, R.id.status_tv_status));

        // The review rejects the pending application in the server's data, so the next resume
        // reports status 2.
        MarketServer.reviewStore(SELLER_NO_STORE, false);
        mainController.pause().resume();
        waitUntil(() -> storeStatus(main) == 2);
        click(main, R.id.rb_fuwu);
        status = start(next(main));
        assertEquals(View.VISIBLE, status.findViewById(R.id.status_tv_status_fail).getVisibility());
        // On the rejected status screen, tapping the status text starts a fresh application form.
        click(status, R.id.status_tv_status);
        ApplyForOpeningShopActivity again = start(next(status));
        waitUntil(() -> again.<Spinner>findViewById(R.id.store_sp_type).getAdapter() != null);
        fill(again, R.id.store_et_name, "张三干货", R.id.store_et_address, "B区3号", R.id.store_et_mobile, "13800000003",
                R.id.store_et_idcard, "320200199001011234", R.id.store_et_introduce, "南北干货",
                R.id.store_et_realname, "张三", R.id.store_et_bankcard, "6222000000000003");
        pickPicture(again, R.id.store_iv_store_logo);
        click(again, R.id.store_tv_commit);
        waitUntil(again::isFinishing);
        mainController.pause().resume();
        waitUntil(() -> storeStatus(main) == 0);

        // Built with create() alone and with no waiting, so the store types have not arrived when
        // commit is tapped. All other fields are valid, so the missing type is the only check that
        // can fail.
        ApplyForOpeningShopActivity early = Robolectric.buildActivity(ApplyForOpeningShopActivity.class).create().get();
        fill(early, R.id.store_et_name, "张三干货", R.id.store_et_address, "B区3号", R.id.store_et_mobile, "13800000003",
                R.id.store_et_idcard, "320200199001011234", R.id.store_et_introduce, "南北干货",
                R.id.store_et_realname, "张三", R.id.store_et_bankcard, "6222000000000003");
        early.findViewById(R.id.store_tv_commit).performClick();       // before the store types came
        assertEquals("请选择店铺类型", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the store profile from the store tab, toggles edit mode, changes the name, type and
     * logo, and saves. One save fails because the chosen type has been withdrawn, and a later save
     * succeeds.
     */
    @Test
    public void sellerShowsAndEditsTheStoreProfile() throws Exception {
        // Only create() runs here, so the edit button can be tapped before the type list has
        // loaded.
        ActivityController<StoreSynopsisActivity> controller = Robolectric.buildActivity(StoreSynopsisActivity.class, openFromStore(storeTab(), R.id.store_iv_synopsis)).create();
        StoreSynopsisActivity synopsis = controller.get();
        synopsis.findViewById(R.id.tv_right_title).performClick();     // before the type list came: no edit yet
        assertEquals("编辑", text(synopsis, R.id.tv_right_title));
        // The rest of the lifecycle runs only now, after the early tap has been shown to have no
        // effect.
        controller.start().postCreate(null).resume().visible();
        Spinner types = synopsis.findViewById(R.id.store_synopsis_sp_type);
        // The check waits for both the shown type and the spinner adapter, because edit mode needs
        // the list of types.
        waitUntil(() -> text(synopsis, R.id.store_synopsis_tv_type).equals("果蔬") && types.getAdapter() != null);
        assertEquals("王强鲜果店", text(synopsis, R.id.store_synopsis_tv_name));
        // The name field stays disabled until 编辑 is tapped, which enables the profile's inputs.
        assertFalse(synopsis.findViewById(R.id.store_synopsis_tv_name).isEnabled());
        click(synopsis, R.id.tv_right_title);
        assertTrue(synopsis.findViewById(R.id.store_synopsis_tv_name).isEnabled());
        fill(synopsis, R.id.store_synopsis_tv_name, "王强果蔬店");
        // Position 1 of the type list is the one removed from the server just below. After the
        // successful save, the shown type reads 肉禽蛋.
        types.setSelection(1);
        Uri noPath = Uri.parse("content://com.zallevik.market.fileProvider/cache/logo.png");   // a picked item without a file path
        shadowOf(synopsis).callOnActivityResult(AppContent.IMAGE_OPEN, Activity.RESULT_OK, new Intent().setData(noPath));
        assertEquals("图片获取失败", ShadowToast.getTextOfLatestToast());
        pickPicture(synopsis, R.id.store_synopsis_iv_logo);
        // Removing the chosen type from the server makes the save answer 记录不存在.
        Object withdrawn = serverTable("storeTypes").remove(1);          // the chosen type withdrawn meanwhile
        click(synopsis, R.id.tv_right_title);
        waitUntil(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        serverTable("storeTypes").add(1, withdrawn);                      // the form stays: the next tap saves
        click(synopsis, R.id.tv_right_title);
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> text(synopsis, R.id.store_synopsis_tv_type).equals("肉禽蛋"));
        assertEquals("王强果蔬店", text(synopsis, R.id.store_synopsis_tv_name));
        // A successful save leaves edit mode, so the right title returns to 编辑.
        assertEquals("编辑", text(synopsis, R.id.tv_right_title));
    }

    /**
     * Adds a goods record with two specs, checking the category and picture checks along the way.
     * It then searches, edits, shelves and unshelves goods, deletes one, and opens the editor for
     * goods that no longer exist.
     */
    @Test
    public void sellerAddsSearchesEditsShelvesAndDeletesGoods() throws Exception {
        serverTable("categories").add(JSON.parseObject("{id:14,name:'粮油',parentId:'0'}")); // a top category without second ones yet
        MainActivity main = storeTab();
        AddGoodsActivity add = start(openFromStore(main, R.id.store_ll_add_goods));
        Spinner top = add.findViewById(R.id.add_goods_sp_classify_one), sec = add.findViewById(R.id.add_goods_sp_classify_two);
        // The second-level spinner has no adapter until the first category list and its sub-list
        // have loaded.
        waitUntil(() -> sec.getAdapter() != null);
        // Robolectric's setSelection(int) calls the listener at once and the spinner's layout calls it
        // again: two loads, the late one resetting the second choice. (int, false) tells it once, as a phone.
        top.setSelection(2, false);
        // Choosing the third top category loads its own second list, whose first entry is 猪肉.
        // Waiting for that entry avoids acting on the previous list.
        waitUntil(() -> sec.getAdapter() != null && "猪肉".equals(sec.getAdapter().getItem(0)));
        sec.setSelection(1);
        fill(add, R.id.add_goods_et_gname, "土鸡蛋");
        ListView specs = add.findViewById(R.id.add_goods_lv_spec);
        fillRow(row(specs, 0), R.id.item_spec_et_nprice, "15"); // the price before the spec's name
        // Adding a spec row must keep the price already typed into row 0, as the assertion right
        // after shows.
        click(add, R.id.add_goods_tv_add_spec);
        assertEquals("15", rowText(row(specs, 0), R.id.item_spec_et_nprice));
        // Picking a picture that has no cursor row fails with a toast and leaves the spec without
        // a picture. The real pictures are picked in the loop.
        pickMissingPicture(add, row(specs, 0).findViewById(R.id.item_spec_iv_add));
        for (int i = 0; i < 2; i++) {
            fillRow(row(specs, i), R.id.item_spec_et_name, i == 0 ? "10枚" : "30枚", R.id.item_spec_et_nprice, i == 0 ? "15" : "40");
            pickPicture(add, row(specs, i).findViewById(R.id.item_spec_iv_add));
        }
        // This top choice has no second categories, as the count of 0 shows, so completing now is
        // refused with 请选择分类.
        top.setSelection(3, false);
        waitUntil(() -> sec.getAdapter().getCount() == 0);
        click(add, R.id.add_goods_tv_complete);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        top.setSelection(2, false);
        waitUntil(() -> sec.getAdapter().getCount() > 0 && "猪肉".equals(sec.getAdapter().getItem(0)));
        sec.setSelection(1);
        // A save made with an expired token fails first. This checks that the saving dialog closes
        // and that the form can still be saved afterwards.
        failedSave(add);
        click(add, R.id.add_goods_tv_complete);
        waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // setup() starts the first list load. Its loading dialog is kept so that it can be checked
        // after a second load starts on resume.
        ActivityController<GoodsListActivity> listController = Robolectric.buildActivity(GoodsListActivity.class, openFromStore(main, R.id.store_ll_goods_list)).setup();
        Dialog firstLoading = ShadowDialog.getLatestDialog();
        listController.pause().resume(); // back on the screen before its list came
        GoodsListActivity list = listController.get();
        ListView goods = list.findViewById(R.id.goods_list_lv_list);
        // Settled, so that both the first load and the resume's load have answered before
        // counting. The first loading dialog must be closed by then.
        waitUntilSettled(() -> goods.getAdapter().getCount() == 5);
        assertFalse(firstLoading.isShowing());
        EditText search = list.findViewById(R.id.goods_list_et_search);
        search.setText("鸡蛋");
        // The editor action with IME_ACTION_SEARCH runs the search just as the keyboard's search
        // key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> goods.getAdapter().getCount() == 1);
        assertEquals("禽蛋", rowText(row(goods, 0), R.id.item_tv_classify_two));
        row(goods, 0).findViewById(R.id.item_ll_edit).performClick();
        EditGoodsActivity edit = start(next(list));
        ListView editSpecs = edit.findViewById(R.id.add_goods_lv_spec);
        Spinner editSec = edit.findViewById(R.id.add_goods_sp_classify_two);
        // The editor is ready only once the goods detail has filled both spec rows and selected
        // the goods' second category.
        waitUntil(() -> editSpecs.getAdapter().getCount() == 2 && "禽蛋".equals(editSec.getSelectedItem()));
        fill(edit, R.id.add_goods_et_gname, "散养土鸡蛋");
        row(editSpecs, 1).findViewById(R.id.item_spec_tv_delete).performClick();
        // Deleting a spec asks for confirmation. btn_pos is the dialog's confirming button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        fillRow(row(editSpecs, 0), R.id.item_spec_et_nprice, "16");
        // The activity must close the cursor it queried even when the cursor has no row.
        assertTrue(pickMissingPicture(edit, row(editSpecs, 0).findViewById(R.id.item_spec_iv_add)).isClosed());
        failedSave(edit);
        click(edit, R.id.add_goods_tv_complete);
        waitUntil(edit::isFinishing);
        // The list reloads on resume, so the renamed goods shows up in the single search result.
        listController.pause().resume();
        waitUntil(() -> goods.getAdapter().getCount() == 1 && "散养土鸡蛋".equals(rowText(row(goods, 0), R.id.item_tv_goods_name)));

        GoodsManageActivity manage = start(openFromStore(main, R.id.store_ll_manage_list));
        ListView shelf = manage.findViewById(R.id.goods_manage_lv_list);
        waitUntil(() -> shelf.getAdapter().getCount() == 5);
        row(shelf, 3).findViewById(R.id.item_sv_shangjia).performClick(); // 土豆, off the shelf
        // The shelf toggle changes the server record. Goods 104 starts off the shelf, so a tap
        // turns onShelf to true.
        waitUntil(() -> record("goods", "104").getBooleanValue("onShelf"));
        row(shelf, 0).findViewById(R.id.item_sv_shangjia).performClick();
        waitUntil(() -> !record("goods", "101").getBooleanValue("onShelf"));

        // The goods list activity is still alive, and deleting its only row empties it after the
        // server confirms.
        row(goods, 0).findViewById(R.id.item_ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitUntil(() -> goods.getAdapter().getCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        EditGoodsActivity.actionStart(list, "999"); // goods deleted meanwhile: its detail fails
        EditGoodsActivity gone = start(next(list));
        // Waits for every pending reply, including the failing detail for id 999, before typing
        // into the form.
        waitUntilSettled(() -> true);
        fill(gone, R.id.add_goods_et_gname, "土豆");
        click(gone, R.id.add_goods_tv_complete);
        // The detail never loaded, so no category is chosen and the save stops at 请选择分类.
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
    }

    /** Taps 完成 with a session the server no longer holds: the save fails and its dialog closes. */
    private void failedSave(Activity a) {
        // The real token is kept so that it can be restored once the failed save has been checked.
        String token = MemberUtil.userInfoBean.getUserInfo().getToken();
        // The server does not hold this token and answers with HTTP 401, which the screen shows as
        // a toast.
        MemberUtil.userInfoBean.getUserInfo().setToken("expired");
        click(a, R.id.add_goods_tv_complete);
        Dialog saving = ShadowDialog.getLatestDialog();
        waitUntil(() -> "HTTP 401".equals(ShadowToast.getTextOfLatestToast()));
        // The saving dialog must be dismissed on failure as well, or the form would stay blocked.
        assertFalse(saving.isShowing());
        // Restoring the token lets the next tap on 完成 save for real.
        MemberUtil.userInfoBean.getUserInfo().setToken(token);
    }

    /** Taps the picture view, chooses the gallery and returns a picture its gallery app has no row for. */
    private static RoboCursor pickMissingPicture(Activity a, View view) {
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        // An empty RoboCursor registered for the URI makes the content query return a cursor with
        // no rows.
        RoboCursor noRow = new RoboCursor();
        shadowOf(a.getContentResolver()).setCursor(picked, noRow);
        // The storage permission is granted first, so the tap opens the picture sheet directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Running the looper first lets the click listeners accept the tap, as the click helper
        // explains.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // The sheet's choices are TextViews inside lLayout_content. The one reading 选择图库 starts
        // the gallery pick.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
        for (int i = 0; i < items.getChildCount(); i++)
            if (items.getChildAt(i) instanceof TextView && "选择图库".equals(((TextView) items.getChildAt(i)).getText().toString()))
                items.getChildAt(i).performClick();
        // The picked URI is delivered as the result of the gallery intent the activity started.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("图片获取失败", ShadowToast.getTextOfLatestToast());
        // The cursor is returned so the caller can check that the activity closed it.
        return noRow;
    }

    /**
     * Moves store 10's orders through confirming, collecting, showing and cancelling the QR code,
     * and shipping. The badge counts on the order-type screen are checked before and after.
     */
    @Test
    public void sellerConfirmsCollectsShipsCancelsAndShowsQrCode() throws Exception {
        MainActivity main = storeTab();
        // Order 502 gets memberId 0 in the server data before any list loads. It is the order
        // whose detail later shows the QR code.
        record("orders", "502").put("memberId", 0);
        ActivityController<OrderTypeListActivity> typesController = Robolectric.buildActivity(OrderTypeListActivity.class, openFromStore(main, R.id.store_ll_order_list)).setup();
        OrderTypeListActivity types = typesController.get();
        // The 待确认 badge shows one waiting order once the counts arrive.
        waitUntil(() -> "1".equals(text(types, R.id.mine_tv_daiqueren_red)));

        OrderDetailActivity detail = orderDetail(types, R.id.order_list_ll_daiqueren, 0);
        waitUntil(() -> "买家姓名：李明".equals(text(detail, R.id.order_tv_name)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_tv_confirm).getVisibility());
        fill(detail, R.id.order_et_logistics_amount, "5");
        // Entering a freight of 5 updates the shown order total, which reads ¥55.00 with the
        // freight included.
        assertEquals("¥55.00", text(detail, R.id.order_tv_order_amount));
        fill(detail, R.id.order_et_youhui, "52");
        detail.findViewById(R.id.order_tv_confirm).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());

        typesController.pause().resume();
        // After the confirmation, the 待收款 badge reaches 2, so that list has two rows.
        waitUntil(() -> "2".equals(text(types, R.id.mine_tv_daishoukuan_red)));
        OrderDetailActivity paid = orderDetail(types, R.id.order_list_ll_daishoukuan, 1);
        // The button text changes to 已收款 only once the order detail has loaded. Tapping it marks
        // the order paid and closes the screen.
        waitUntil(() -> "已收款".equals(text(paid, R.id.order_tv_confirm)));
        assertEquals("¥52.00", text(paid, R.id.order_et_youhui));
        paid.findViewById(R.id.order_tv_confirm).performClick();
        waitUntil(paid::isFinishing);

        OrderDetailActivity sheet = orderDetail(types, R.id.order_list_ll_daishoukuan, 0);
        waitUntil(() -> sheet.findViewById(R.id.order_iv_qrcode).getVisibility() == View.VISIBLE);
        sheet.findViewById(R.id.order_iv_qrcode).performClick();
        Intent qr = next(sheet);
        // The QR intent carries the image URL, which ends with the order id 502.
        assertTrue(qr.getStringExtra("url").endsWith("/qrcode/502.png"));
        OrderQrCodeActivity qrScreen = start(qr);
        waitUntil(() -> qrScreen.<ImageView>findViewById(R.id.iv_qrCode).getDrawable() != null);
        click(sheet, R.id.order_tv_cancel);
        // Cancelling asks for confirmation, and the detail closes once the server accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitUntil(sheet::isFinishing);

        OrderDetailActivity ship = orderDetail(types, R.id.order_list_ll_daifahuo, 0);
        waitUntil(() -> "发货".equals(text(ship, R.id.order_tv_confirm)));
        ship.findViewById(R.id.order_tv_confirm).performClick();
        waitUntil(ship::isFinishing);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());

        typesController.pause().resume();
        waitUntil(() -> "2".equals(text(types, R.id.mine_tv_daishouhuo_red)));
        // Badges with a count of zero are hidden with GONE rather than showing 0.
        assertEquals(View.GONE, types.findViewById(R.id.mine_tv_daiqueren_red).getVisibility());
        assertEquals(View.GONE, types.findViewById(R.id.mine_tv_daishoukuan_red).getVisibility());
        assertEquals("2", text(types, R.id.mine_tv_yiquxiao_red));
    }

    // ---- helpers ----

    /** The seller with store 10 on the main screen's store tab. */
    private MainActivity storeTab() {
        loginAs(SELLER, "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Status 1 is what the main screen reports for a seller with a store. Only then does the
        // 服务 tab show the store panel.
        waitUntil(() -> storeStatus(main) == 1);
        click(main, R.id.rb_fuwu);
        assertEquals(View.VISIBLE, main.findViewById(R.id.shopping_ll_store).getVisibility());
        return main;
    }

    /**
     * Taps an entry on the store panel and returns the intent that the tap started, so callers can
     * build the target screen.
     */
    private Intent openFromStore(MainActivity main, int entry) {
        click(main, entry);
        return next(main);
    }

    /** Opens the list of one status tile and taps its row (the pull list's header is position 0). */
    private OrderDetailActivity orderDetail(OrderTypeListActivity types, int tile, int row) throws Exception {
        click(types, tile);
        OrderListActivity list = start(next(types));
        PullToRefreshListView orders = list.findViewById(R.id.order_lv_list);
        // Row positions are offset by one because the pull list's header sits at 0, so the adapter
        // must hold more than row + 1 items.
        waitUntil(() -> orders.getRefreshableView().getAdapter().getCount() > row + 1);
        ListView inner = orders.getRefreshableView();
        inner.performItemClick(row(inner, row + 1), row + 1, 0);
        return start(next(list));
    }

    /** A record of the server replacement's data. */
    private static JSONObject record(String table, String id) {
        for (Object o : serverTable(table))
            if (id.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        throw new AssertionError("no " + table + " " + id);
    }

    /** A list row as the screen shows it (the list laid out at phone size). */
    private static View row(ListView list, int position) {
        // Pending posts run first, so the adapter's latest data is the data being laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // The width is exactly 1080 and the height at most 1920, so the ListView creates child
        // views as it would on a phone.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Children are indexed from the first visible position, so a position outside the laid-out
        // rows gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * Takes pairs of view id and text. The id must be an Integer and the text a String, or the
     * casts throw.
     */
    private static void fillRow(View row, Object... idAndText) {
        for (int i = 0; i < idAndText.length; i += 2)
            ((EditText) row.findViewById((Integer) idAndText[i])).setText((String) idAndText[i + 1]);
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Taps a view as a user would (ButterKnife's listeners take a tap only once the looper ran). */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /**
     * Takes the same id and text pairs as fillRow, but looks the views up in the activity.
     */
    private static void fill(Activity a, Object... idAndText) {
        for (int i = 0; i < idAndText.length; i += 2)
            ((EditText) a.findViewById((Integer) idAndText[i])).setText((String) idAndText[i + 1]);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the picture view, chooses the gallery in the sheet and returns a picture file. */
    private static void pickPicture(Activity a, int viewId) throws Exception {
        pickPicture(a, a.findViewById(viewId));
    }

    private static void pickPicture(Activity a, View view) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup items = sheet.findViewById(R.id.lLayout_content);
        for (int i = 0; i < items.getChildCount(); i++)
            if (items.getChildAt(i) instanceof TextView && "选择图库".equals(((TextView) items.getChildAt(i)).getText().toString()))
                items.getChildAt(i).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The gallery choice must start an ACTION_PICK intent. Its result is then delivered back
        // to that same intent.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = File.createTempFile("picked", ".png");
        // Writes a real 40 by 30 PNG to a temporary file, so the file URI handed back points to a
        // picture that can be read from a path.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }
}
