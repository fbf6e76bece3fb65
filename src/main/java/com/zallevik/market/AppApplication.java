/*
 * Holds the running Application in a static field and offers two ways to start a screen: one keeps
 * the caller open, the other closes it.
 */
package com.zallevik.market;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * The application. getInstance() serves as the app-wide Context.
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until the framework has called onCreate.
        instance = this;
    }

    /**
     * Starts cls and leaves the caller open. A context that is not an Activity starts it in a new
     * task.
     */
    public void startActivityNotFinish(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            // Android refuses to start an activity from a non-Activity context unless this flag is
            // set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts cls and finishes the caller.
     */
    public void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }
}
