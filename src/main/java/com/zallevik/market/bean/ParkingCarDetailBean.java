/*
 * Holds six text values, CarTypeName, txtDate, txtMonth, txtMoney, Remark and txtDay, each with
 * one getter and one setter. It implements Serializable so instances can go through Java object
 * serialization.
 */
package com.zallevik.market.bean;

import java.io.Serializable;

public class ParkingCarDetailBean implements Serializable {
    private String CarTypeName;
    private String txtDate;
    private String txtMonth;
    /**
     * Kept as a String, so an amount must be parsed before any sum, and the text keeps whatever
     * format it was given in.
     */
    private String txtMoney;
    private String Remark;
    private String txtDay;

    public String getCarTypeName() {
        return CarTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        CarTypeName = carTypeName;
    }

    public String getTxtDate() {
        return txtDate;
    }

    public void setTxtDate(String txtDate) {
        this.txtDate = txtDate;
    }

    public String getTxtMonth() {
        return txtMonth;
    }

    public void setTxtMonth(String txtMonth) {
        this.txtMonth = txtMonth;
    }

    public String getTxtMoney() {
        return txtMoney;
    }

    public void setTxtMoney(String txtMoney) {
        this.txtMoney = txtMoney;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getTxtDay() {
        return txtDay;
    }

    public void setTxtDay(String txtDay) {
        this.txtDay = txtDay;
    }
}
