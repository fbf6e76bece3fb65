/*
 * Each test builds its input on real Android objects and reads the outcome back from the platform.
 * The outcome is the EditText's text, private transform fields, stored preferences, or the next
 * started intent. The filter and carousel tests need no activity. The session test relies on the
 * preferences that MemberUtil writes. The crop test needs an activity and a StrictMode rule, which
 * it turns off again afterwards.
 */
package com.zallevik.market.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.zallevik.market.AppApplication;
import com.zallevik.market.MarketTestCase;
import com.zallevik.market.bean.UserBean;
import com.zallevik.market.filter.EditInputAmountFilter;
import com.zallevik.market.utils.CarouselLayoutManager.CarouselZoomPostLayoutListener;
import com.zallevik.market.utils.CarouselLayoutManager.ItemTransformation;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Rules that need Android: the amount filter, the carousel zoom, the member session and the photo crop. */
public class UtilAndroidRulesTest extends MarketTestCase {

    @Test
    public void amountFilterKeepsDigitsWithTwoDecimals() {
        EditText amount = new EditText(AppApplication.getInstance());
        amount.setFilters(new InputFilter[]{new EditInputAmountFilter()});
        // setText also passes through the filter, and 12.3 has only one decimal, so one more digit
        // is accepted.
        amount.setText("12.3");
        amount.append("4");
        assertEquals("12.34", amount.getText().toString());
        // Each of these edits is refused as a whole: a third decimal, a second point, a letter in
        // front, and the letter x replacing the decimals 34.
        amount.append("5");
        amount.append(".");
        amount.getText().insert(0, "a");
        amount.getText().replace(3, 5, "x");
        assertEquals("12.34", amount.getText().toString());
        // Replacing the two decimals, indexes 3 to 5 of 12.34, with the single digit 5 is accepted
        // and gives 12.5.
        amount.getText().replace(3, 5, "5");
        assertEquals("12.5", amount.getText().toString());
    }

    @Test
    public void carouselZoomScalesAndShiftsAwayFromCentre() throws Exception {
        View child = new View(AppApplication.getInstance());
        child.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        CarouselZoomPostLayoutListener zoom = new CarouselZoomPostLayoutListener();
        // At offset 0 the child keeps scale 1 and no shift, whether the last argument selects the
        // horizontal axis (0) or the vertical one (1).
        assertArrayEquals(new float[]{1, 1, 0, 0}, values(zoom.transformChild(child, 0, 0)), 1e-5f);
        assertArrayEquals(new float[]{1, 1, 0, 0}, values(zoom.transformChild(child, 0, 1)), 1e-5f);
        // one step away: scale 1 - 2/π·atan(2), doubled; shifted by half the lost width or height
        assertArrayEquals(new float[]{0.590334f, 0.590334f, 40.96655f, 0},
                values(zoom.transformChild(child, 1, 0)), 1e-4f);
        // Offset −1 on the vertical axis gives the same scale, 1 − 2/π·atan(2) ≈ 0.2952 doubled to
        // 0.5903. The shift is half the lost height, 100 × 0.4097 / 2 ≈ 20.483, negative like the
        // offset. The horizontal case above is 200 × 0.4097 / 2 ≈ 40.967.
        assertArrayEquals(new float[]{0.590334f, 0.590334f, 0, -20.48328f},
                values(zoom.transformChild(child, -1, 1)), 1e-4f);
    }

    private static float[] values(ItemTransformation t) throws Exception {
        // The fields are read by name through reflection in the order scale X, scale Y, shift X,
        // shift Y, which is the order of the expected arrays above.
        String[] names = {"mScaleX", "mScaleY", "mTranslationX", "mTranslationY"};
        float[] values = new float[names.length];
        for (int i = 0; i < names.length; i++) {
            Field f = ItemTransformation.class.getDeclaredField(names[i]);
            f.setAccessible(true);
            values[i] = f.getFloat(t);
        }
        return values;
    }

    @Test
    public void loginRemembersOrForgetsAndLogoutClearsTheSession() {
        UserBean user = JSON.parseObject("{\"userInfo\":{\"GUID\":\"g1\",\"token\":\"tk1\"}}", UserBean.class);
        MemberUtil.onLoginSuccess(user, SELLER, "654321", "2", false);
        // With remember off, the flag is stored false, the remembered account and password are
        // both empty strings, and no password is kept under passwd.
        assertFalse(PreferenceUtil.getBoolean(MemberUtil.REMEMBER_ME_KEY, true));
        assertEquals("", PreferenceUtil.getString(MemberUtil.REMEBER_ACCOUNT_KEY) + PreferenceUtil.getString(MemberUtil.REMEBER_PASSWD_KEY));
        assertNull(PreferenceUtil.getString("passwd"));

        MemberUtil.onLoginSuccess(user, BUYER, PASSWORD, "1", true);
        // The session is the very bean passed in.
        assertSame(user, MemberUtil.userInfoBean);
        assertTrue(PreferenceUtil.getBoolean(MemberUtil.REMEMBER_ME_KEY, false));
        assertEquals(BUYER + PASSWORD, PreferenceUtil.getString(MemberUtil.REMEBER_ACCOUNT_KEY) + PreferenceUtil.getString(MemberUtil.REMEBER_PASSWD_KEY));
        // a new process reads the session back from the preferences
        assertEquals(BUYER + " " + PASSWORD + " 1 g1", PreferenceUtil.getString("accout") + " " + PreferenceUtil.getString("passwd")
                + " " + PreferenceUtil.getString("role") + " " + PreferenceUtil.getString("GUID"));

        // Logout clears the session, the stored account, the password and the GUID, but the
        // remembered account is kept.
        MemberUtil.onLogout(AppApplication.getInstance());
        assertNull(MemberUtil.userInfoBean);
        assertNull(MemberUtil.getAccout());
        assertNull(MemberUtil.getPasswd());
        assertNull(PreferenceUtil.getString("GUID"));
        assertEquals(BUYER, PreferenceUtil.getString(MemberUtil.REMEBER_ACCOUNT_KEY));
    }

    @Test
    public void photoCropGetsContentUris() throws Exception {
        // as for an app targeting Android 7+: a file:// Uri leaving the app throws
        StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
        // The StrictMode rule is switched on by reflection and switched off in finally, so it
        // cannot carry over into later tests even when an assertion fails.
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            PictureUtils.takePhoto(activity);
            // takePhoto starts the camera from the activity, and popping that intent leaves the
            // crop as the next start.
            next(activity); // the camera
            // Even with a null source, the crop intent's data and its output extra must both be
            // content Uris; with the StrictMode rule on, a file Uri would have thrown here.
            PictureUtils.tailoringPicture(activity, null);
            Intent crop = next(activity);
            assertEquals("content", crop.getData().getScheme());
            assertEquals("content", ((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        } finally {
            StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
        }
    }
}
