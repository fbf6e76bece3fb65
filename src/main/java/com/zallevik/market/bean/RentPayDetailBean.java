/*
 * Holds one rent bill as nine text fields, read and written through plain getters and setters. It
 * implements Serializable so an instance can go through Java object serialization.
 */
package com.zallevik.market.bean;

import java.io.Serializable;

public class RentPayDetailBean  implements Serializable{

    /**
     * payDate : 2018年1月
     * HFID : 000053
     * DateEnd : 2018-01-01
     * RentFee : 2333.0000
     * TranManaFee : 2.8600
     * payDateEnd : 2018年2月
     * txtSum : 2335.8600
     * FixManaFee : 0.0000
     * AirConditFee : 0.0000
     */

    private String payDate;
    private String HFID;
    private String DateEnd;
    /**
     * The amounts are strings with four decimal places in the sample, so they must be parsed
     * before arithmetic. Parsing to double may not keep every written digit exactly.
     */
    private String RentFee;
    private String TranManaFee;
    private String payDateEnd;
    /**
     * Nothing here computes this total. In the sample it equals RentFee plus TranManaFee plus
     * FixManaFee plus AirConditFee: 2333.0000 + 2.8600 + 0.0000 + 0.0000 = 2335.8600.
     */
    private String txtSum;
    private String FixManaFee;
    private String AirConditFee;

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getDateEnd() {
        return DateEnd;
    }

    public void setDateEnd(String dateEnd) {
        DateEnd = dateEnd;
    }

    public String getPayDateEnd() {
        return payDateEnd;
    }

    public void setPayDateEnd(String payDateEnd) {
        this.payDateEnd = payDateEnd;
    }

    public String getRentFee() {
        return RentFee;
    }

    public void setRentFee(String rentFee) {
        RentFee = rentFee;
    }

    public String getTranManaFee() {
        return TranManaFee;
    }

    public void setTranManaFee(String tranManaFee) {
        TranManaFee = tranManaFee;
    }

    public String getFixManaFee() {
        return FixManaFee;
    }

    public void setFixManaFee(String fixManaFee) {
        FixManaFee = fixManaFee;
    }

    public String getAirConditFee() {
        return AirConditFee;
    }

    public void setAirConditFee(String airConditFee) {
        AirConditFee = airConditFee;
    }

    public String getHFID() {
        return HFID;
    }

    /**
     * The parameter is named hFID but it still assigns the HFID field.
     */
    public void setHFID(String hFID) {
        HFID = hFID;
    }

    public String getTxtSum() {
        return txtSum;
    }

    public void setTxtSum(String txtSum) {
        this.txtSum = txtSum;
    }
}
