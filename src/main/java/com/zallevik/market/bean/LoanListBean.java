/*
 * Holds a list of finance records, each with an id, a name, an amount and a creation time. The
 * wrapper adds nothing beyond the list, which is null until set and is returned as stored.
 */
package com.zallevik.market.bean;

import java.util.List;

public class LoanListBean {
    private List<FinanceBean> finance;

    public List<FinanceBean> getFinance() {
        return finance;
    }

    public void setFinance(List<FinanceBean> finance) {
        this.finance = finance;
    }

    public static class FinanceBean {
        private int id;
        private String name;
        /**
         * A plain double with no unit or scale fixed here.
         */
        private double amount;
        /**
         * Kept as raw text; no format is parsed or checked, so any ordering by it depends on the
         * string's own form.
         */
        private String createTime;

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

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
