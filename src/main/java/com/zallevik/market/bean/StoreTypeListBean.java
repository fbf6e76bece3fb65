/*
 * Holds a list of store types, each an integer id with a name; the class only stores what a mapper
 * or caller sets, and the list stays null until setContent is called.
 */
package com.zallevik.market.bean;

import java.util.List;

public class StoreTypeListBean {
    private List<ContentBean> content;

    /**
     * Returns the same list reference that was set, so changes to it show up here.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private int id;
        private String name;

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
    }
}
