/*
 * Holds a list of regions, each an int id paired with a localName string; the list is null until
 * set and is returned as stored.
 */
package com.zallevik.market.bean;

import java.util.List;

public class ProvinceBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * Defaults to 0, so an entry without a set id cannot be told apart from one with id 0.
         */
        private int id;
        private String localName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLocalName() {
            return localName;
        }

        public void setLocalName(String localName) {
            this.localName = localName;
        }
    }
}
