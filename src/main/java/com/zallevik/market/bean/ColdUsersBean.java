/*
 * Wraps one list of text identifiers, ColdUserId, which is returned and stored as the same list
 * reference.
 */
package com.zallevik.market.bean;

import java.util.List;

public class ColdUsersBean {


    private List<String> ColdUserId;

    public List<String> getColdUserId() {
        return ColdUserId;
    }

    public void setColdUserId(List<String> ColdUserId) {
        this.ColdUserId = ColdUserId;
    }
}
