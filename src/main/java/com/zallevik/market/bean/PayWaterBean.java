/*
 * Carries one text amount in a package-private field with a getter and a setter.
 */
package com.zallevik.market.bean;

public class PayWaterBean {
    String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
