/*
 * Wraps a single StoreDetailBean describing one store by id, sname, logo, mobile, address,
 * introduce text and typeName. The wrapper adds one level, so reading any field goes through
 * getStoreDetail() first, which returns null until setStoreDetail is called.
 */
package com.zallevik.market.bean;

public class StoreSynopsisBean {
    private StoreDetailBean storeDetail;

    public StoreDetailBean getStoreDetail() {
        return storeDetail;
    }

    public void setStoreDetail(StoreDetailBean storeDetail) {
        this.storeDetail = storeDetail;
    }

    public static class StoreDetailBean {
        private int id;
        private String sname;
        private String logo;
        /**
         * mobile and address are free strings stored as given; no format or length check happens
         * here.
         */
        private String mobile;
        private String address;
        private String introduce;
        /**
         * A text label only; the bean holds no type id to match it against.
         */
        private String typeName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
