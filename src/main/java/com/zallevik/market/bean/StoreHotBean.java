/*
 * Holds a list of store entries, each an int id with an sname and a logo string. The list is
 * returned as stored, so changes made through the returned reference affect this object.
 */
package com.zallevik.market.bean;

import java.util.List;

public class StoreHotBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private int id;
        private String sname;
        /**
         * Kept as given, with no check of its form.
         */
        private String logo;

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
    }
}
