/*
 * Models one page of an order list: the outer object wraps a ContentBean holding a list of
 * RowsBean summaries and a last flag. Each row carries an order's id, orderSn, status, sname,
 * consignee name, creation time and two amounts, a subset of the fields in the order detail beans.
 * All values are plain mutable fields that keep Java defaults until set.
 */
package com.zallevik.market.bean;

import java.util.List;

public class OrderListBeam {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private List<RowsBean> rows;
        /**
         * Defaults to false, so an object whose flag was never set reads as having further pages;
         * a loop that stops only on isLast() keeps going in that case.
         */
        private boolean last;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public static class RowsBean {
            /**
             * An int key kept next to the string orderSn; the row holds both and nothing here
             * relates them.
             */
            private int orderId;
            private String orderSn;
            /**
             * The same kind of raw int status as in the detail bean, defaulting to 0, with no
             * mapping here.
             */
            private int orderStatus;
            private String sname;
            private String consigneeName;
            private String createTime;
            /**
             * totalAmount and settlementAmount are independent doubles; neither is derived from
             * the other.
             */
            private double totalAmount;
            private double settlementAmount;

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public void setConsigneeName(String consigneeName) {
                this.consigneeName = consigneeName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public double getSettlementAmount() {
                return settlementAmount;
            }

            public void setSettlementAmount(double settlementAmount) {
                this.settlementAmount = settlementAmount;
            }
        }
    }
}
