/*
 * Holds a list of goods entries, each a mutable record of one item's id, gname, image link, two
 * category names, two prices and a shelf flag. The outer object only wraps the list, and GoodsBean
 * carries the per-item data; nothing links entries to each other. No validation or copying
 * happens: fields keep Java defaults (null, 0, 0.0, false) until set, and getGoods returns the
 * same list instance that was passed to setGoods.
 */
package com.zallevik.market.bean;

import java.util.List;

public class GoodsListInfoBean {
    /**
     * Null until setGoods is called, so callers iterating the result must handle that case.
     */
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public static class GoodsBean {
        private int id;
        private String gname;
        private String imgUrl;
        private String topCatName;
        private String secCatName;
        /**
         * price and salePrice are stored independently; nothing here requires salePrice to be at
         * most price.
         */
        private double price;
        private double salePrice;
        /**
         * Defaults to false, so an entry built without setting it reads as not on the shelf.
         */
        private boolean onShelf;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getTopCatName() {
            return topCatName;
        }

        public void setTopCatName(String topCatName) {
            this.topCatName = topCatName;
        }

        public String getSecCatName() {
            return secCatName;
        }

        public void setSecCatName(String secCatName) {
            this.secCatName = secCatName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public boolean isOnShelf() {
            return onShelf;
        }

        public void setOnShelf(boolean onShelf) {
            this.onShelf = onShelf;
        }
    }
}
