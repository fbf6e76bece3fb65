/*
 * Holds three text values, EMid, Sumpay and Remain, and implements Serializable so instances can
 * be written through Java object serialization. The amounts stay as strings and need parsing
 * before arithmetic.
 */
package com.zallevik.market.bean;

import java.io.Serializable;

public class ElectricityBean implements Serializable {
    /**
     * EMid : 001
     * Sumpay : 6114.4
     * Remain : 185.2
     */

    private String EMid;
    private String Sumpay;
    private String Remain;

    public String getEMid() {
        return EMid;
    }

    public void setEMid(String eMid) {
        EMid = eMid;
    }

    public String getSumpay() {
        return Sumpay;
    }

    public void setSumpay(String sumpay) {
        Sumpay = sumpay;
    }

    public String getRemain() {
        return Remain;
    }

    public void setRemain(String remain) {
        Remain = remain;
    }
}
