package com.zallevik.market;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zallevik.market.ui.LoginActivity;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.utils.MemberUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobTest extends MarketTestCase {

    @Test
    public void buyerLogsInAndReachesTheMainScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(BUYER);
        ((EditText) activity.findViewById(R.id.et_passwd)).setText(PASSWORD);
        ((CheckBox) activity.findViewById(R.id.login_cb_type_buyer)).setChecked(true);
        activity.findViewById(R.id.login_tv_login).performClick();
        final Intent[] started = {null};
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("1", MemberUtil.getRole());
        assertEquals(BUYER, MemberUtil.userInfoBean.getUserInfo().getTEL());
    }
}
