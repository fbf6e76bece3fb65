/*
 * Holds the Alipay partner ID, open-platform app ID, RSA and RSA2 private keys and a target ID as
 * static string constants for the payment code.
 */
package com.alipay;

public class AlipayConstants {
    /**
     * 支付宝合作伙伴身份ID
     */
    public static final String PID = "YOUR_ALIPAY_PID";

    /**
     * 支付宝开放平台应用ID
     */
    public static final String APPID = "YOUR_ALIPAY_APPID";

    /**
     * RSA私钥
     */
    public static final String RSA_PRIVATE = "";

    /**
     * RSA2私钥
     */
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";

    public static final String TARGET_ID = "";

}
