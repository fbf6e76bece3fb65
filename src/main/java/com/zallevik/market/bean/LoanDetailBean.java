/*
 * Wraps a single FinanceBean that carries only an int status; status defaults to 0, and no meaning
 * is assigned to its values in this code.
 */
package com.zallevik.market.bean;

public class LoanDetailBean {
    private FinanceBean finance;

    public FinanceBean getFinance() {
        return finance;
    }

    public void setFinance(FinanceBean finance) {
        this.finance = finance;
    }

    public static class FinanceBean {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
