package com.zallevik.market;

import android.widget.CheckBox;
import android.widget.EditText;

import com.zallevik.market.ui.LoginActivity;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.utils.MemberUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobTest extends MarketTestCase {

    @Test
    public void buyerLogsIn() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(BUYER);
        ((EditText) activity.findViewById(R.id.et_passwd)).setText(PASSWORD);
        ((CheckBox) activity.findViewById(R.id.login_cb_type_buyer)).setChecked(true);
        activity.findViewById(R.id.login_tv_login).performClick();
        waitUntil(() -> shadowOf(activity).getNextStartedActivity() != null
                || MemberUtil.userInfoBean != null && activity.isFinishing());
        assertEquals("1", MemberUtil.getRole());
        assertEquals(BUYER, MemberUtil.userInfoBean.getUserInfo().getTEL());
    }
}
