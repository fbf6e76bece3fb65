/*
 * Holds two text values, AFName and Id, and implements Serializable so instances can go through
 * Java object serialization.
 */
package com.zallevik.market.bean;

import java.io.Serializable;

public class RentPayAcountsBean implements Serializable {
    private String AFName;
    private String Id;


    public String getAFName() {
        return AFName;
    }

    public void setAFName(String AFName) {
        this.AFName = AFName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

}
