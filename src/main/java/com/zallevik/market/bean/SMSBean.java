/*
 * Holds one verification code as text, which keeps any leading zeros an int would drop.
 */
package com.zallevik.market.bean;

public class SMSBean {
    /**
     * verticode : 3105
     */

    private String  verticode;

    public String getVerticode() {
        return verticode;
    }

    public void setVerticode(String verticode) {
        this.verticode = verticode;
    }
}
