/*
 * Holds five text fields describing one payment, filled and read through plain getters and setters
 * that do no parsing or checks.
 */
package com.zallevik.market.bean;

public class PaySuccessBean {
    /**
     * PayXM : 测试
     * UpdateDate : 2018-01-18 15:16:30
     * OrderId : 20180118150919003_6
     * PayMoney : 0.01
     * PayTypeName : 微信
     */

    private String PayXM;
    /**
     * A timestamp kept as text, so comparing two values as strings only orders them when both
     * share the sample's fixed-width layout.
     */
    private String UpdateDate;
    private String OrderId;
    /**
     * Text rather than a number, so a small amount keeps its exact written digits until a caller
     * parses it.
     */
    private String PayMoney;
    private String PayTypeName;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getPayXM() {
        return PayXM;
    }

    public void setPayXM(String PayXM) {
        this.PayXM = PayXM;
    }

    public String getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(String payMoney) {
        PayMoney = payMoney;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public String getPayTypeName() {
        return PayTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        PayTypeName = payTypeName;
    }
}
