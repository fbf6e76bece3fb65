/*
 * Shared integer request codes passed to startActivityForResult. Several values repeat (two share
 * 2, two share 3), so a result handler must also know which screen launched the request.
 */
package com.zallevik.market.utils;

public class AppContent {

    public static int ACTIVITY_RESULT_INTENT_RESULT = 0x2;
    public static int CLASS_GOODS_INTENT_RESULT = 0x1;
    public static int CLASS_REMARK_INTENT_RESULT = 0x2;
    public static int IMAGE_OPEN = 0x3;
    public static int TAKE_PICTURE = 0x4;
    public static int CLASS_GOODS_REMARK_INTENT_RESULT = 0x3;
    public static int TAILORING_PICTURE = 0x5;

    public static String KEFU_SSID = "dsq_s11";


}
