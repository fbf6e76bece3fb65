/*
 * Static WeChat Pay identifiers and the unified-order endpoint address, read by payment code
 * elsewhere.
 */
package com.zallevik.market.utils;

public class Config {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String MCH_ID = "YOUR_MCH_ID";
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String UNIFIED_ORDER = "https://api.mch.weixin.qq.com/pay/unifiedorder";

}
