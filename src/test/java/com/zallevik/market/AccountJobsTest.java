/*
 * Robolectric tests that drive account flows through the app's screens: registering, resetting a
 * forgotten password for each role, changing login and pay passwords, logging out, and editing the
 * profile. Each flow taps views by id, types into fields and reads SMS codes back from
 * MarketServer. It then waits with waitUntil on asynchronous results before asserting on toasts,
 * finishing activities, values stored by MarketServer, or the user cached in MemberUtil. Role "1"
 * goes with BUYER and the buyer checkbox, and role "2" with SELLER and the store checkbox.
 */
package com.zallevik.market;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.request.SingleRequest;
import com.zallevik.market.ui.ForgetPwdActivity;
import com.zallevik.market.ui.LoginActivity;
import com.zallevik.market.ui.Registerctivity;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.ui.me.ChangePayPwdActivity;
import com.zallevik.market.ui.me.ChangePwdActivity;
import com.zallevik.market.ui.me.SettingActivity;
import com.zallevik.market.ui.me.UserInfoActivity;
import com.zallevik.market.utils.MemberUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import marketserver.MarketServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends MarketTestCase {

    /**
     * Shared by every flow that sets a password, so the later logIn calls in each test use it.
     */
    private static final String NEW_PASSWORD = "654321";

    @Test
    public void registerNewAccountThenLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_tv_register).performClick();
        Registerctivity register = open(login, Registerctivity.class);
        String tel = "13900000009";
        type(register, R.id.et_register_tel, tel);
        register.findViewById(R.id.tv_send_sms).performClick();
        // Sending the SMS is asynchronous, and the code exists on the server only once the request
        // arrives, hence polling for non-null before typing it.
        waitUntil(() -> MarketServer.lastSmsCode(tel) != null);
        type(register, R.id.et_code, MarketServer.lastSmsCode(tel));
        type(register, R.id.et_pwd, NEW_PASSWORD);
        // A confirmation that differs from et_pwd in its last digit must make the first commit
        // show a toast and leave the screen open; only the second, matching commit may finish it.
        type(register, R.id.et_pwd_confirm, "654320");
        register.findViewById(R.id.tv_commit).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_pwd_confirm, NEW_PASSWORD);
        register.findViewById(R.id.tv_commit).performClick();
        waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new phone and password as role "1" proves the registration stored
        // both.
        logIn(tel, NEW_PASSWORD, "1", false);
    }

    @Test
    public void forgottenPasswordIsResetForBothRoles() {
        // Each row is {phone, role}; every account in the loop ends with NEW_PASSWORD.
        for (String[] who : new String[][]{{SELLER, "2"}, {BUYER, "1"}}) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.login_tv_forget).performClick();
            ForgetPwdActivity forget = open(login, ForgetPwdActivity.class);
            ((CheckBox) forget.findViewById(who[1].equals("1") ? R.id.forget_cb_type_buyer : R.id.forget_cb_type_store)).setChecked(true);
            type(forget, R.id.et_login_tel_name, who[0]);
            forget.findViewById(R.id.tv_send_sms).performClick();
            waitUntil(() -> MarketServer.lastSmsCode(who[0]) != null);
            type(forget, R.id.et_code, MarketServer.lastSmsCode(who[0]));
            type(forget, R.id.et_pwd, NEW_PASSWORD);
            type(forget, R.id.et_pwd_confirm, NEW_PASSWORD);
            forget.findViewById(R.id.tv_commit).performClick();
            // Finishing is the success signal; logIn then confirms the new password works for that
            // role.
            waitUntil(forget::isFinishing);
            logIn(who[0], NEW_PASSWORD, who[1], false);
        }
    }

    @Test
    public void settingsChangePasswordsAndLogOut() {
        // Login password: the buyer gives the old one, the seller an SMS code.
        Intent started = null;
        // The order matters: the seller runs last, so started holds the seller's login intent,
        // which the pay-password section relies on for SELLER's SMS code and stored value.
        for (String[] who : new String[][]{{BUYER, "1"}, {SELLER, "2"}}) {
            loginAs(who[0], who[1]);
            SettingActivity setting = settingFromMine(Robolectric.buildActivity(MainActivity.class).setup().get());
            setting.findViewById(R.id.setting_ll_change_pwd).performClick();
            ChangePwdActivity change = open(setting, ChangePwdActivity.class);
            if (who[1].equals("2")) {
                change.findViewById(R.id.tv_send_sms).performClick();
                waitUntil(() -> MarketServer.lastSmsCode(who[0]) != null);
                type(change, R.id.et_code, MarketServer.lastSmsCode(who[0]));
            } else {
                type(change, R.id.et_old_pwd, PASSWORD);
            }
            type(change, R.id.et_pwd, NEW_PASSWORD);
            type(change, R.id.et_pwd_confirm, NEW_PASSWORD);
            change.findViewById(R.id.tv_commit).performClick();
            waitUntil(change::isFinishing);
            // The intent returned by logIn is kept to start the MainActivity used below.
            started = logIn(who[0], NEW_PASSWORD, who[1], false);
        }

        // Pay password, from Mine's settings: SMS code, then the order, then the new password.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        SettingActivity setting = settingFromMine(main);
        setting.findViewById(R.id.setting_ll_change_pay_pwd).performClick();
        ChangePayPwdActivity pay = open(setting, ChangePayPwdActivity.class);
        pay.findViewById(R.id.tv_send_sms).performClick();
        waitUntil(() -> MarketServer.lastSmsCode(SELLER) != null);
        type(pay, R.id.et_code, MarketServer.lastSmsCode(SELLER));
        type(pay, R.id.et_pwd, "112233");
        type(pay, R.id.et_pwd_confirm, "112233");
        pay.findViewById(R.id.tv_commit).performClick();
        waitUntil(pay::isFinishing);
        // Checks the value MarketServer stored, not only that the screen closed.
        assertEquals("112233", MarketServer.memberValue(SELLER, "payPassword"));

        // Log out: back to the main screen, logged out, with the login screen on top.
        setting.findViewById(R.id.setting_tv_logout).performClick();
        // The latest dialog is the logout confirmation; btn_pos runs its listener before
        // dismissing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertNull(MemberUtil.userInfoBean);
        assertTrue(setting.isFinishing());
        assertFalse(main.isFinishing());
        // The login screen must be started from main's shadow, not setting's, while main stays
        // alive.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("店铺", ((TextView) main.findViewById(R.id.rb_zixun)).getText().toString());
    }

    @Test
    public void profileChangesNicknameAndAvatar() throws Exception {
        loginAs(BUYER, "1");
        // The controller is kept so the same activity can be paused and resumed at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_mine).performClick();
        mine(main).getView().findViewById(R.id.ll_avatar).performClick();
        UserInfoActivity info = open(main, UserInfoActivity.class);

        info.findViewById(R.id.tv_customer_name).performClick();
        // The nickname field is looked up by the id preferential_et_discountamount, as the
        // dialog's layout names it.
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.preferential_et_discountamount)).setText("小李");
        nameDialog.findViewById(R.id.btn_pos).performClick();
        // Renaming is asynchronous; MemberUtil's cached user is polled before the screen text is
        // checked.
        waitUntil(() -> "小李".equals(MemberUtil.userInfoBean.getUserInfo().getNickName()));
        assertEquals("小李", ((TextView) info.findViewById(R.id.tv_customer_name)).getText().toString());

        // Permission is granted before any avatar tap, so every pick below runs with storage
        // access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String oldPortrait = MemberUtil.userInfoBean.getUserInfo().getPortrait();
        // A real 1200 x 1600 PNG in the activity's cache, so both the provider URI and the file
        // URI point at decodable content.
        File picture = File.createTempFile("picked", ".png", info.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // a provider without a "_data" column (the app's own file provider)
        pickAvatar(info, FileProvider.getUriForFile(info, "com.zallevik.market.fileProvider", picture));
        // The provider URI must end in the failure toast rather than an upload.
        assertEquals("图片获取失败", ShadowToast.getTextOfLatestToast());
        // an upload that fails leaves the saved portrait shown
        String token = MemberUtil.userInfoBean.getUserInfo().getToken();
        // An invalid token makes the upload answer HTTP 401; the real token is kept to restore
        // before the successful pick.
        MemberUtil.userInfoBean.getUserInfo().setToken("expired");
        pickAvatar(info, Uri.fromFile(picture));
        waitUntil(() -> "HTTP 401".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the private model field of the Glide SingleRequest held as the avatar's tag, which
        // is the source last requested for it; this ties the test to that field name in Glide.
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        // After the failed upload the avatar must still point at the old portrait.
        assertEquals(oldPortrait, model.get(info.findViewById(R.id.civ_avatar).getTag()));
        MemberUtil.userInfoBean.getUserInfo().setToken(token);
        pickAvatar(info, Uri.fromFile(picture));
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String portrait = MemberUtil.userInfoBean.getUserInfo().getPortrait();
        assertNotEquals(oldPortrait, portrait);
        // MarketServer stores the portrait with a ${host} placeholder, and the app's URL must end
        // with the rest of that value.
        assertTrue(portrait.endsWith(MarketServer.memberValue(BUYER, "portrait").replace("${host}", "")));

        controller.pause().resume(); // back on Mine
        // After the pause and resume, Mine's name view must show the nickname set earlier.
        assertEquals("小李", ((TextView) mine(main).getView().findViewById(R.id.tv_customer_name)).getText().toString());
    }

    /** Taps the avatar, chooses 选择图库 and answers the gallery with the picture. */
    private static void pickAvatar(UserInfoActivity info, Uri picture) {
        // Child 0 of lLayout_content is the sheet's first choice, since ActionSheet adds lines
        // only before later rows.
        info.findViewById(R.id.civ_avatar).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).getChildAt(0).performClick(); // 选择图库
        // The pick must have been started for a result with ACTION_PICK; receiveResult then hands
        // back RESULT_OK with the picture as data.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    private static SettingActivity settingFromMine(MainActivity main) {
        // Mine's tab is selected before that fragment's view is used.
        main.findViewById(R.id.rb_mine).performClick();
        mine(main).getView().findViewById(R.id.iv_setting).performClick();
        return open(main, SettingActivity.class);
    }

    private static Fragment mine(MainActivity main) {
        // Index 3 ties this lookup to the order in which MainActivity's fragment manager lists its
        // fragments.
        return main.getSupportFragmentManager().getFragments().get(3);
    }
}
