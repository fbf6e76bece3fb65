/*
 * Gathers string constants whose values each equal their own names, so two differently named
 * constants always hold different values.
 */
package com.zallevik.market.bean;

public class StaticStrings {
    /**
     * 商铺列表更新
     */
    public static final String STORE_LIST = "STORE_LIST";

    /**
     * These are static final String fields with literal values, which makes them compile-time
     * constants that are inlined into the classes using them.
     */
    public static final String MESSAGE_USER_LOGIN = "MESSAGE_USER_LOGIN";

    public static final String MESSAGE_USER_LOGOUT = "MESSAGE_USER_LOGOUT";

    public static final String MESSAGE_SHOPPING_CAR = "MESSAGE_SHOPPING_CAR";

    public static final String UPDATE_SHIPPING_ADDRESS_LIST = "UPDATE_SHIPPING_ADDRESS_LIST";
    /**
     * 微信支付之后转到支付成功
     */
    public static final String WX_PAY_SUCCESS = "WX_PAY_SUCCESS";

    public static final String E_PAY_REFRASH = "E_PAY_REFRASH";
}
