/*
 * Carries a bill summary: today's total and count, plus past days as rows. Each day row has its
 * date, count, total and the single payments behind them. BillAdapter shows the rows and passes
 * billDetails to BillItemAdapter for the nested list. Totals are stored as given and never
 * recomputed from the details.
 */
package com.zallevik.market.bean;

import java.util.List;

public class BillBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * Today's figures sit apart from dailyBill, so a screen can show them without touching the
         * rows.
         */
        private TodayBillBean todayBill;
        private DailyBillBean dailyBill;

        public TodayBillBean getTodayBill() {
            return todayBill;
        }

        public void setTodayBill(TodayBillBean todayBill) {
            this.todayBill = todayBill;
        }

        public DailyBillBean getDailyBill() {
            return dailyBill;
        }

        public void setDailyBill(DailyBillBean dailyBill) {
            this.dailyBill = dailyBill;
        }

        public static class TodayBillBean {
            /**
             * Amounts here are doubles, unlike EpayOrderBean, which keeps them as strings.
             */
            private double totalAmount;
            private int count;

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        public static class DailyBillBean {
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            /**
             * One day. BillAdapter shows date as is, count as 共N笔 and totalAmount through
             * MoneyUtil.
             */
            public static class RowsBean {
                private String date;
                private double totalAmount;
                /**
                 * count and totalAmount are independent of billDetails. Nothing checks that count
                 * equals the list's size or that the amounts add up; a count of 3 with two details
                 * is kept as is.
                 */
                private int count;
                /**
                 * Handed straight to BillItemAdapter, so the same list object backs that row's
                 * nested view.
                 */
                private List<BillDetailsBean> billDetails;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public double getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(double totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public List<BillDetailsBean> getBillDetails() {
                    return billDetails;
                }

                public void setBillDetails(List<BillDetailsBean> billDetails) {
                    this.billDetails = billDetails;
                }

                /**
                 * One payment within a day, with its amount and its payTime as a plain string.
                 */
                public static class BillDetailsBean {
                    private double amount;
                    private String payTime;

                    public double getAmount() {
                        return amount;
                    }

                    public void setAmount(double amount) {
                        this.amount = amount;
                    }

                    public String getPayTime() {
                        return payTime;
                    }

                    public void setPayTime(String payTime) {
                        this.payTime = payTime;
                    }
                }
            }
        }
    }
}
