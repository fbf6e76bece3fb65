/*
 * Wraps one AmountBean holding six integer counts, keyed as in the sample above. The outer getter
 * yields null until setAmount is called, so callers must check it before reading any count.
 */
package com.zallevik.market.bean;

public class GoodorderSelleramountBean {
    /**
     * amount : {"cancel":20,"delivery":20,"finish":20,"receive":20,"unconfirmed":20,"unpaid":20}
     */

    private AmountBean amount;

    public AmountBean getAmount() {
        return amount;
    }

    public void setAmount(AmountBean amount) {
        this.amount = amount;
    }

    /**
     * Has the same six int fields as the AmountBean in GoodorderBuyeramountBean, yet the two
     * nested types are separate, so values must be copied field by field to move between them.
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
