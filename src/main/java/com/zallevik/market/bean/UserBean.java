/*
 * Wraps one UserInfoBean holding a signed-in member's details: identifiers, phone, token, store
 * id, names, portrait and balance. Getters and setters only read and write fields; nothing is
 * checked, derived or converted.
 */
package com.zallevik.market.bean;

public class UserBean {
    /**
     * Null until setUserInfo is called; BalancePaymentActivity reads getUserInfo().getCMD() and
     * getBalance() through MemberUtil.userInfoBean, so this must be set before that screen opens.
     */
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Each getter returns its field unchanged, and each setter overwrites it with no validation,
     * so null, empty and duplicate values are stored as given.
     */
    public static class UserInfoBean {
        private String GUID;
        private String CMD;
        private String TEL;
        private String token;
        /**
         * A primitive, so it reads 0 when never set, while the String fields stay null.
         */
        private int storeId;
        private String customerName;
        private String nickName;
        private String portrait;
        /**
         * Kept as text rather than a number; BalancePaymentActivity passes it unchanged to
         * PayWayAdapter.
         */
        private String balance;

        public String getGUID() {
            return GUID;
        }

        public void setGUID(String GUID) {
            this.GUID = GUID;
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

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
