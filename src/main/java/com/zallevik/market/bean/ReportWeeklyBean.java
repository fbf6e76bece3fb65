/*
 * Holds a list of per-period entries, each a days label with a totalAmount. The order is whatever
 * was set; nothing here sorts the entries or fills gaps.
 */
package com.zallevik.market.bean;

import java.util.List;

public class ReportWeeklyBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * Plain text, not a date type, so it is never parsed or checked.
         */
        private String days;
        private double totalAmount;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
