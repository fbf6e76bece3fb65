/*
 * Carries a single text value, LeftMon, through one getter and one setter.
 */
package com.zallevik.market.bean;

public class BalanceRechargeBean {
    private String LeftMon;

    public String getLeftMon() {
        return LeftMon;
    }

    public void setLeftMon(String leftMon) {
        LeftMon = leftMon;
    }
}
