/*
 * Runs an Alipay payment for an already-built order string through the SDK's PayTask and returns
 * the SDK's result map.
 */
package com.alipay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayUtil {

    public static Map<String, String> payV2(Context c, String orderInfo) {
        // The context is cast to Activity, so callers must pass an Activity or this line throws
        // ClassCastException.
        PayTask alipay = new PayTask((Activity) c);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        return result;
    }
}
