/*
 * Shows a short toast with the given text and keeps no reference to it.
 */
package com.zallevik.market.view;

import android.content.Context;
import android.widget.Toast;

public class ToastView {

    public static void showText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
