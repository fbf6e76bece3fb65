/*
 * Holds four text values, WMid, Sumpay, Remain and Sumuse, with plain accessors, and implements
 * Serializable so instances can pass through Java object serialization. Because they are text, the
 * amounts need parsing before arithmetic.
 */
package com.zallevik.market.bean;

import java.io.Serializable;

public class WaterChargeBean implements Serializable{
    /**
     * WMid : 0001
     * Sumpay : 10452.6
     * Remain : 302.89
     * Sumuse : 0
     */

    private String WMid;
    private String Sumpay;
    private String Remain;
    /**
     * Also a string, even where the sample shows a plain 0.
     */
    private String Sumuse;

    public String getWMid() {
        return WMid;
    }

    public void setWMid(String WMid) {
        this.WMid = WMid;
    }

    public String getSumpay() {
        return Sumpay;
    }

    public void setSumpay(String Sumpay) {
        this.Sumpay = Sumpay;
    }

    public String getRemain() {
        return Remain;
    }

    public void setRemain(String Remain) {
        this.Remain = Remain;
    }

    public String getSumuse() {
        return Sumuse;
    }

    public void setSumuse(String Sumuse) {
        this.Sumuse = Sumuse;
    }
}
