/*
 * Holds four text values, Balance, CMD, TEL and customerName, with plain getters and setters.
 * Balance stays a string, so it must be parsed before any arithmetic or size comparison.
 */
package com.zallevik.market.bean;

public class UserInfoReBean {
    private String Balance;
    private String CMD;
    private String TEL;
    private String customerName;

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getCMD() {
        return CMD;
    }

    public void setCMD(String CMD) {
        this.CMD = CMD;
    }

    public String getTEL() {
        return TEL;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
