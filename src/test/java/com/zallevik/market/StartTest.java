/*
 * Drives the app from its launcher screen through the main screen's tabs in one test. The splash
 * screen must hand over to the main screen and finish. The main screen must open on the home tab.
 * Taps on the two guarded tabs must start the login screen. A recreated main screen must come back
 * with exactly four tab fragments, one of them visible.
 */
package com.zallevik.market;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.zallevik.market.ui.LoginActivity;
import com.zallevik.market.ui.SplashActivity;
import com.zallevik.market.ui.home.MainActivity;
import com.zallevik.market.ui.home.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends MarketTestCase {

    @Test
    public void launcherOpensHomeAndGuardsCartAndMine() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The start is read from the splash screen's own shadow, and getNextStartedActivity
        // removes the intent it returns from the queue.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The splash screen's intent is passed on, so the main screen starts with what the splash
        // actually sent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, started).setup();
        MainActivity main = controller.get();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);

        // With no session, each guarded tab must start the login screen, and the home button must
        // stay checked, so the selection does not follow the tap.
        for (int tab : new int[]{R.id.rb_fuwu, R.id.rb_mine}) {
            main.findViewById(tab).performClick();
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        }

        // restored (rotation, process death), the main screen holds its four tabs, one shown
        waitUntilSettled(() -> true);
        // recreate() destroys the activity and builds it again from its saved state, so these are
        // the fragments the manager restored; any fragment outside main_container is left out of
        // both counts.
        List<Fragment> fragments = controller.recreate().get().getSupportFragmentManager().getFragments();
        assertEquals(4, fragments.stream().filter(tab -> tab.getId() == R.id.main_container).count());
        assertEquals(1, fragments.stream().filter(tab -> tab.getId() == R.id.main_container && !tab.isHidden()).count());
    }
}
