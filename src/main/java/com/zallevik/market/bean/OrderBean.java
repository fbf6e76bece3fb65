/*
 * Carries three text values, OrderId, Accounid and cmd, and implements Serializable so an instance
 * can be written through Java object serialization. The setters store values without checks.
 */
package com.zallevik.market.bean;

import java.io.Serializable;

public class  OrderBean implements Serializable {
    private String OrderId;
    private String Accounid;
    private String cmd;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getAccounid() {
        return Accounid;
    }

    public void setAccounid(String accounid) {
        Accounid = accounid;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }
}
