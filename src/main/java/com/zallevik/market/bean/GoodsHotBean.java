/*
 * Carries a list of goods, each with its store's id, a name and a picture address as plain fields.
 */
package com.zallevik.market.bean;

import java.util.List;

public class GoodsHotBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * Holds only the store id. No goods id is kept, so entries can be told apart only by gname
         * and imgUrl.
         */
        private int storeId;
        private String gname;
        private String imgUrl;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
