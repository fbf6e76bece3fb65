/*
 * Holds one product's details plus its purchasable specifications. GoodsDetailBean carries the
 * name and two category labels. Each GoodsSpecListBean is one variant with its own price, sale
 * price, picture and count, and goodsId and storeId tie it back to its product and store. The
 * getters and setters only read and write fields.
 */
package com.zallevik.market.bean;

import java.io.Serializable;
import java.util.List;

public class ApiGoodsDetailBean {
    private GoodsDetailBean goodsDetail;
    /**
     * Null until set.
     */
    private List<GoodsSpecListBean> goodsSpecList;

    public GoodsDetailBean getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public List<GoodsSpecListBean> getGoodsSpecList() {
        return goodsSpecList;
    }

    public void setGoodsSpecList(List<GoodsSpecListBean> goodsSpecList) {
        this.goodsSpecList = goodsSpecList;
    }

    public static class GoodsDetailBean {
        private String gname;
        /**
         * Categories are held as plain strings, not ids.
         */
        private String topCat;
        private String secCat;

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getTopCat() {
            return topCat;
        }

        public void setTopCat(String topCat) {
            this.topCat = topCat;
        }

        public String getSecCat() {
            return secCat;
        }

        public void setSecCat(String secCat) {
            this.secCat = secCat;
        }
    }

    /**
     * Serializable so one spec can be passed in an Intent extra or a Bundle. The enclosing types
     * are not Serializable.
     */
    public static class GoodsSpecListBean implements Serializable {
        private int id;
        /**
         * goodsId and storeId link the spec to its product and store.
         */
        private int goodsId;
        private int storeId;
        private String gname;
        private String spec;
        /**
         * price and salePrice are independent doubles, and nothing here keeps salePrice at or
         * below price.
         */
        private double price;
        private double salePrice;
        private String imgUrl;
        /**
         * num is a plain int with no bounds check; an unset value reads as 0.
         */
        private int num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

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

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
