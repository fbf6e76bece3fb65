/*
 * Models one page of a store list: the outer object wraps a StoreListBean holding a list of
 * RowsBean entries and a last flag. Each row carries a store's id, sname, logo, introduce text and
 * an isCollection value. As in the other paged beans, all fields are plain mutable values that
 * keep Java defaults until set.
 */
package com.zallevik.market.bean;

import java.util.List;

public class StoreListInfoBean {
    private StoreListBean storeList;

    public StoreListBean getStoreList() {
        return storeList;
    }

    public void setStoreList(StoreListBean storeList) {
        this.storeList = storeList;
    }

    public static class StoreListBean {
        private List<RowsBean> rows;
        /**
         * Defaults to false, so a page whose flag was never set reads as not being the final one.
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
            private int id;
            private String sname;
            private String logo;
            private String introduce;
            /**
             * An int rather than a boolean, defaulting to 0; no set of allowed values is enforced
             * here, so any int can be stored.
             */
            private int isCollection;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }
        }
    }
}
