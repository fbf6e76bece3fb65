/*
 * Models a daily report as three nested levels: the outer object wraps a ContentBean, which wraps
 * a DailyReportBean holding a total amount and a total count. Reading a figure takes
 * getContent().getDailyReport().getTotalAmount(), and either intermediate call returns null if
 * that level was never set.
 */
package com.zallevik.market.bean;

public class ReportDailyBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private DailyReportBean dailyReport;

        public DailyReportBean getDailyReport() {
            return dailyReport;
        }

        public void setDailyReport(DailyReportBean dailyReport) {
            this.dailyReport = dailyReport;
        }

        public static class DailyReportBean {
            /**
             * totalAmount and totalCount are stored independently; no average or consistency check
             * is derived from them.
             */
            private double totalAmount;
            private int totalCount;

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }
    }
}
