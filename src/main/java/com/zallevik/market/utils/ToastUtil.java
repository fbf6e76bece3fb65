/*
 * Shows short or long toasts on the application context, skipping null or empty text. No activity
 * reference is needed or kept, so callers on any screen can use it.
 */
package com.zallevik.market.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.zallevik.market.AppApplication;

public class ToastUtil {

    public static void showShortTip(String str) {
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(AppApplication.getInstance(), str, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLongTip(String str) {
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(AppApplication.getInstance(), str, Toast.LENGTH_LONG).show();
        }
    }

}
