/*
 * Holds a list of DealersBean records, each a flat set of text fields plus two numeric
 * coordinates; the outer class only carries the list. The field names in DealersBean keep the
 * underscores and mixed case seen in the sample above. Each accessor pair reads or writes one
 * field with no checks or conversion. Values stay as given: empty text stays empty, and values
 * that look numeric in the sample, such as auth_flag or lgal_id_type, are kept as strings.
 */
package com.zallevik.market.bean;

import java.util.List;

public class EPayListBean {
    /**
     * AuthCode :
     * cn_reg_addr :
     * contact_phone :
     * longitude : 0
     * auth_flag : 9
     * belong_market :
     * merch_state :
     * lgal_id_type : 0
     * branch_contact_phone :
     * contact_name : 测试手机号1
     * latitude : 0
     * lgal_id_no :
     * merch_abbr_name : 测试手机号1
     * reg_date : 20150921
     * merch_kind : 00
     * merch_name : 测试手机号1
     * cn_busi_addr : 测试手机号1
     * branch_id :
     * branch_contact :
     * legal_rep : 测试手机号
     * merch_id :
     */

    private List<DealersBean> dealers;

    /**
     * Returns the stored list itself, or null if setDealers was never called, so callers should
     * check before iterating. Edits made through the returned list change this bean.
     */
    public List<DealersBean> getDealers() {
        return dealers;
    }

    public void setDealers(List<DealersBean> dealers) {
        this.dealers = dealers;
    }

    /**
     * One record. Every field starts as null except longitude and latitude, which are primitive
     * double and start at 0.0, so an unset coordinate cannot be told apart from a real zero.
     */
    public static class DealersBean {
        private String AuthCode;
        private String cn_reg_addr;
        private String contact_phone;
        /**
         * Declared double while the neighbouring fields are String, so it holds a number rather
         * than text; the sample value 0 becomes 0.0.
         */
        private double longitude;
        /**
         * Kept as text, so a check against the sample value must compare with the string "9", not
         * the number 9.
         */
        private String auth_flag;
        private String belong_market;
        private String merch_state;
        private String lgal_id_type;
        private String branch_contact_phone;
        private String contact_name;
        private double latitude;
        private String lgal_id_no;
        private String merch_abbr_name;
        /**
         * Text, not a date type, so ordering or arithmetic needs parsing first. Comparing two such
         * strings only orders them correctly when both use the same fixed-width digit layout.
         */
        private String reg_date;
        /**
         * Kept as text so a leading zero, as in the sample's "00", is preserved; an int would turn
         * it into 0.
         */
        private String merch_kind;
        private String merch_name;
        private String cn_busi_addr;
        private String branch_id;
        private String branch_contact;
        private String legal_rep;
        private String merch_id;

        public String getAuthCode() {
            return AuthCode;
        }

        public void setAuthCode(String authCode) {
            AuthCode = authCode;
        }

        public String getCn_reg_addr() {
            return cn_reg_addr;
        }

        public void setCn_reg_addr(String cn_reg_addr) {
            this.cn_reg_addr = cn_reg_addr;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        /**
         * Returns 0.0 when the value was never set, the same as a genuine zero.
         */
        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getAuth_flag() {
            return auth_flag;
        }

        public void setAuth_flag(String auth_flag) {
            this.auth_flag = auth_flag;
        }

        public String getBelong_market() {
            return belong_market;
        }

        public void setBelong_market(String belong_market) {
            this.belong_market = belong_market;
        }

        public String getMerch_state() {
            return merch_state;
        }

        public void setMerch_state(String merch_state) {
            this.merch_state = merch_state;
        }

        public String getLgal_id_type() {
            return lgal_id_type;
        }

        public void setLgal_id_type(String lgal_id_type) {
            this.lgal_id_type = lgal_id_type;
        }

        public String getBranch_contact_phone() {
            return branch_contact_phone;
        }

        public void setBranch_contact_phone(String branch_contact_phone) {
            this.branch_contact_phone = branch_contact_phone;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getLgal_id_no() {
            return lgal_id_no;
        }

        public void setLgal_id_no(String lgal_id_no) {
            this.lgal_id_no = lgal_id_no;
        }

        public String getMerch_abbr_name() {
            return merch_abbr_name;
        }

        public void setMerch_abbr_name(String merch_abbr_name) {
            this.merch_abbr_name = merch_abbr_name;
        }

        public String getReg_date() {
            return reg_date;
        }

        public void setReg_date(String reg_date) {
            this.reg_date = reg_date;
        }

        public String getMerch_kind() {
            return merch_kind;
        }

        public void setMerch_kind(String merch_kind) {
            this.merch_kind = merch_kind;
        }

        public String getMerch_name() {
            return merch_name;
        }

        public void setMerch_name(String merch_name) {
            this.merch_name = merch_name;
        }

        public String getCn_busi_addr() {
            return cn_busi_addr;
        }

        public void setCn_busi_addr(String cn_busi_addr) {
            this.cn_busi_addr = cn_busi_addr;
        }

        public String getBranch_id() {
            return branch_id;
        }

        public void setBranch_id(String branch_id) {
            this.branch_id = branch_id;
        }

        public String getBranch_contact() {
            return branch_contact;
        }

        public void setBranch_contact(String branch_contact) {
            this.branch_contact = branch_contact;
        }

        public String getLegal_rep() {
            return legal_rep;
        }

        public void setLegal_rep(String legal_rep) {
            this.legal_rep = legal_rep;
        }

        /**
         * Empty in the sample. An empty string and null stay distinct here, since the accessors
         * store and return values unchanged.
         */
        public String getMerch_id() {
            return merch_id;
        }

        public void setMerch_id(String merch_id) {
            this.merch_id = merch_id;
        }
    }
}
