/*
 * Holds a fee total, an identifier and a list of fee rows, where each row is a nested TableBean
 * with three text fields.
 */
package com.zallevik.market.bean;

import java.util.List;

public class ColdFeesBean {
    /**
     * SumPay : 50
     * ManId : 1
     * table : [{"ProduceFee":"25","BatchNo":"00001","FeeTypeName":"包装费"},{"ProduceFee":"25","BatchNo":"00001","FeeTypeName":"冷冻费"}]
     */

    private String SumPay;
    private String ManId;
    /**
     * This field is public and is also reached through getTable and setTable, so code may change
     * it directly. It is null until set, and the setter keeps the caller's list rather than a
     * copy.
     */
    public List<TableBean> table;

    public String getSumPay() {
        return SumPay;
    }

    public void setSumPay(String sumPay) {
        SumPay = sumPay;
    }

    public String getManId() {
        return ManId;
    }

    public void setManId(String manId) {
        ManId = manId;
    }

    public List<TableBean> getTable() {
        return table;
    }

    public void setTable(List<TableBean> table) {
        this.table = table;
    }

    /**
     * One fee row. Nothing here ties SumPay to these rows, though in the sample the two ProduceFee
     * values give 25 + 25 = 50.
     */
    public static class TableBean {
        /**
         * ProduceFee : 25
         * BatchNo : 00001
         * FeeTypeName : 包装费
         */

        private String ProduceFee;
        private String BatchNo;
        private String FeeTypeName;

        public String getBatchNo() {
            return BatchNo;
        }

        public void setBatchNo(String batchNo) {
            BatchNo = batchNo;
        }

        public String getFeeTypeName() {
            return FeeTypeName;
        }

        public void setFeeTypeName(String feeTypeName) {
            FeeTypeName = feeTypeName;
        }

        public String getProduceFee() {
            return ProduceFee;
        }

        public void setProduceFee(String produceFee) {
            ProduceFee = produceFee;
        }
    }
}
