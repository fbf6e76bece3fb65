/*
 * Builds an explicit intent to WebViewActivity with url, title and content extras. The two shorter
 * entry points pass null for whichever of url and content they lack, so one of them always arrives
 * as null.
 */
package com.zallevik.market.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zallevik.market.ui.WebViewActivity;

/**
 * Opens the web screen, in a new task when the context is not an Activity.
 */
public class WebUtil {

    public static void openWebView(Context context, String url, String title) {
        openWebView(context, url, title, null);
    }

    /**
     * content, when given, is shown as HTML instead of loading url.
     */
    public static void openWebView(Context context, String url, String title, String content) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openWebViewShowContent(Context context, String title, String content) {
        openWebView(context, null, title, content);
    }
}
