/*
 * Carries an order summary: today's amount and count in totay, and past days in accounts. Each day
 * has its date, its totals and its per-order lines. Unlike BillBean, every amount here is a
 * String, so any arithmetic needs parsing first.
 */
package com.zallevik.market.bean;

import java.util.List;

public class EpayOrderBean {
    private TotayBean totay;
    /**
     * Null until set; each entry is one day.
     */
    private List<AccountsBean> accounts;

    public TotayBean getTotay() {
        return totay;
    }

    public void setTotay(TotayBean totay) {
        this.totay = totay;
    }

    public List<AccountsBean> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<AccountsBean> accounts) {
        this.accounts = accounts;
    }

    public static class TotayBean {
        private String todayAmount;
        /**
         * todayCount reads 0 when unset.
         */
        private int todayCount;

        public String getTodayAmount() {
            return todayAmount;
        }

        public void setTodayAmount(String todayAmount) {
            this.todayAmount = todayAmount;
        }

        public int getTodayCount() {
            return todayCount;
        }

        public void setTodayCount(int todayCount) {
            this.todayCount = todayCount;
        }
    }

    public static class AccountsBean {
        private String date;
        /**
         * totalCount and totalAmount are stored apart from dailyList, and nothing checks that
         * totalCount equals the list's size.
         */
        private int totalCount;
        /**
         * Kept as text; a value of "12.50" stays that string until something parses it.
         */
        private String totalAmount;
        private List<DailyListBean> dailyList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public List<DailyListBean> getDailyList() {
            return dailyList;
        }

        public void setDailyList(List<DailyListBean> dailyList) {
            this.dailyList = dailyList;
        }

        /**
         * One order line: pipelineName, orderAmount and time, all plain strings with no format
         * enforced.
         */
        public static class DailyListBean {
            private String pipelineName;
            private String orderAmount;
            /**
             * time is a string, so comparing two times compares text: "9:05" sorts after "10:00".
             */
            private String time;

            public String getPipelineName() {
                return pipelineName;
            }

            public void setPipelineName(String pipelineName) {
                this.pipelineName = pipelineName;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
