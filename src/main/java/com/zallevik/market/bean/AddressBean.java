/*
 * Carries a list of saved delivery addresses. Each holds a consignee, a phone number, a
 * province/city/county path and a detail line. There are only plain getters and setters, and
 * nothing checks that names match ids or that fields are filled.
 */
package com.zallevik.market.bean;

import java.io.Serializable;
import java.util.List;

public class AddressBean {
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Serializable so a single address can travel in an Intent extra or a Bundle. The outer
     * AddressBean is not Serializable, so the whole list cannot be passed that way as it stands.
     */
    public static class ContentBean implements Serializable {
        /**
         * Unset int fields read as 0 and unset strings as null.
         */
        private int id;
        private String consigneeName;
        private String phoneNumber;
        /**
         * Region ids are strings while id is an int, so comparing them needs a conversion. Each id
         * sits beside its name, so showing an address needs no lookup.
         */
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String countyId;
        private String countyName;
        private String detailAddress;
        /**
         * An int flag rather than a boolean, so callers test it against a number.
         */
        private int isDefaultAddress;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyId() {
            return countyId;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public int getIsDefaultAddress() {
            return isDefaultAddress;
        }

        public void setIsDefaultAddress(int isDefaultAddress) {
            this.isDefaultAddress = isDefaultAddress;
        }
    }
}
