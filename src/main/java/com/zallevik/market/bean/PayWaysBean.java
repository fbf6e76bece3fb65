/*
 * Holds one PaymentBean of four boolean flags shaped as in the sample above. getPayment returns
 * null until setPayment runs.
 */
package com.zallevik.market.bean;

public class PayWaysBean {

    /**
     * payment : {"abcEnable":true,"wechatEnable":true,"alipayEnable":true,"balanceEnable":true}
     */

    private PaymentBean payment;

    public PaymentBean getPayment() {
        return payment;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    /**
     * Each flag is independent; nothing here requires at least one of them to be true.
     */
    public static class PaymentBean {
        /**
         * abcEnable : true
         * wechatEnable : true
         * alipayEnable : true
         * balanceEnable : true
         */

        private boolean abcEnable;
        private boolean wechatEnable;
        private boolean alipayEnable;
        private boolean balanceEnable;

        /**
         * The getters use the is-prefix for boolean properties, following the usual JavaBeans
         * naming for isAbcEnable and the others.
         */
        public boolean isAbcEnable() {
            return abcEnable;
        }

        public void setAbcEnable(boolean abcEnable) {
            this.abcEnable = abcEnable;
        }

        public boolean isAlipayEnable() {
            return alipayEnable;
        }

        public void setAlipayEnable(boolean alipayEnable) {
            this.alipayEnable = alipayEnable;
        }

        public boolean isWechatEnable() {
            return wechatEnable;
        }

        public void setWechatEnable(boolean wechatEnable) {
            this.wechatEnable = wechatEnable;
        }

        public boolean isBalanceEnable() {
            return balanceEnable;
        }

        public void setBalanceEnable(boolean balanceEnable) {
            this.balanceEnable = balanceEnable;
        }
    }
}
