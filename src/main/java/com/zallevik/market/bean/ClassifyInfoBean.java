/*
 * Carries a list of categories, each just an int id and a name, with getters and setters that only
 * read and write the fields.
 */
package com.zallevik.market.bean;

import java.util.List;

public class ClassifyInfoBean {
    /**
     * Null until set; an unset id reads as 0.
     */
    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public static class CategoriesBean {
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
