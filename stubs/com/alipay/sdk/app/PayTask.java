// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which is not served. There is no
// payment service here: payV2 answers resultStatus "6001" (the user cancelled), so nothing counts
// as paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Like the SDK, to be called off the main thread. Keys: resultStatus, result, memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // orderInfo and isShowPayLoading are ignored here, while the SDK pays that order.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
