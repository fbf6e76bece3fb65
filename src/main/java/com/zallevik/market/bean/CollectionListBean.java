/*
 * Carries a list of stores, each with its id, name, logo, mobile number and address as plain
 * fields. The getters and setters do no checks or formatting.
 */
package com.zallevik.market.bean;

import java.util.List;

public class CollectionListBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * storeId is the only numeric field here and the one to key a store by; when unset it
         * reads as 0.
         */
        private int storeId;
        private String sname;
        /**
         * logo and the other text fields are null until set.
         */
        private String logo;
        private String mobile;
        private String address;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
