/*
 * Holds a list of whitelist entries, each an id, a name and a mobile number. Only the entry class
 * is Serializable, so an entry can be put into an Intent or Bundle, but the list holder cannot.
 */
package com.zallevik.market.bean;

import java.io.Serializable;
import java.util.List;

public class WhiteListInfoBean {
    private List<WhiteListBean> whiteList;

    public List<WhiteListBean> getWhiteList() {
        return whiteList;
    }

    public void setWhiteList(List<WhiteListBean> whiteList) {
        this.whiteList = whiteList;
    }

    /**
     * No serialVersionUID is declared, so one is computed from the class shape; adding or changing
     * fields changes it, and forms serialized earlier no longer read back.
     */
    public static class WhiteListBean implements Serializable {
        private int id;
        private String name;
        private String mobile;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
