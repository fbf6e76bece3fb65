/*
 * Keeps a static, app-wide list of live screens so any code can pop back to an earlier one.
 * gotoActivity walks the list from its newest end and finishes whatever sits above the match. The
 * list only shrinks when removeActivity is called.
 */
package com.zallevik.market;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, oldest first. BaseActivity adds each screen in onCreate and removes it in
 * onDestroy.
 */
public class ActivityCollector {

    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * A screen that is not (or no longer) in the list is ignored.
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every screen above the newest screen of class cls. Nothing happens when no such
     * screen is open.
     */
    public static void gotoActivity(Class<?> cls) {
        // The scan runs from the end, so the newest match wins. With the list [A, B, A2, C], where
        // A2 has A's exact class, gotoActivity(A.class) finishes only C. Subclasses never match.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                // The range is copied because subList is a view of the live list, which
                // removeActivity may change.
                List<Activity> above = new ArrayList<>(activities.subList(i + 1, activities.size()));
                for (Activity activity : above) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
                return;
            }
        }
    }
}
