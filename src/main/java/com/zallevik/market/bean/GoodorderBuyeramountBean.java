/*
 * Wraps one AmountBean of six integer counts, reached through getAmount. getAmount returns null
 * until setAmount has run, so reading a count needs that check first.
 */
package com.zallevik.market.bean;

public class GoodorderBuyeramountBean {

    private AmountBean amount;

    public AmountBean getAmount() {
        return amount;
    }

    public void setAmount(AmountBean amount) {
        this.amount = amount;
    }

    /**
     * A nested type distinct from the one in GoodorderSelleramountBean even though the fields
     * match, so an instance of one cannot be assigned to the other.
     */
    public static class AmountBean {
        /**
         * cancel : 20
         * delivery : 20
         * finish : 20
         * receive : 20
         * unconfirmed : 20
         * unpaid : 20
         */

        private int cancel;
        private int delivery;
        private int finish;
        private int receive;
        private int unconfirmed;
        private int unpaid;

        /**
         * Each getter returns only its own field; no total of the six counts is kept.
         */
        public int getCancel() {
            return cancel;
        }

        public void setCancel(int cancel) {
            this.cancel = cancel;
        }

        public int getDelivery() {
            return delivery;
        }

        public void setDelivery(int delivery) {
            this.delivery = delivery;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public int getReceive() {
            return receive;
        }

        public void setReceive(int receive) {
            this.receive = receive;
        }

        public int getUnconfirmed() {
            return unconfirmed;
        }

        public void setUnconfirmed(int unconfirmed) {
            this.unconfirmed = unconfirmed;
        }

        public int getUnpaid() {
            return unpaid;
        }

        public void setUnpaid(int unpaid) {
            this.unpaid = unpaid;
        }
    }
}
