/*
 * Models a store's goods in four levels: the outer object wraps a ContentBean, which holds an
 * isWhite flag and a list of GoodsListBean groups; each group has a name and a list of
 * CategoriesBean, and each category has a name and a list of GoodsListsBean items. An item carries
 * an id, gname, image link and two prices. Reaching an item means walking getContent,
 * getGoodsList, getCategories and getGoodsLists, and any level may be null if never set. No level
 * validates, sorts or counts its children.
 */
package com.zallevik.market.bean;

import java.util.List;

public class StoreGoodsListBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * Defaults to false; this code only stores and reads the value.
         */
        private boolean isWhite;
        private List<GoodsListBean> goodsList;

        /**
         * The getter is named isIsWhite, so bean-style tools that infer properties from accessors
         * see a boolean property named isWhite.
         */
        public boolean isIsWhite() {
            return isWhite;
        }

        public void setIsWhite(boolean isWhite) {
            this.isWhite = isWhite;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public static class GoodsListBean {
            private String name;
            /**
             * Groups and categories carry only a name, not an id, so an item is placed under them
             * solely by the list it sits in.
             */
            private List<CategoriesBean> categories;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<CategoriesBean> getCategories() {
                return categories;
            }

            public void setCategories(List<CategoriesBean> categories) {
                this.categories = categories;
            }

            public static class CategoriesBean {
                private String name;
                private List<GoodsListsBean> goodsLists;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<GoodsListsBean> getGoodsLists() {
                    return goodsLists;
                }

                public void setGoodsLists(List<GoodsListsBean> goodsLists) {
                    this.goodsLists = goodsLists;
                }

                public static class GoodsListsBean {
                    private int id;
                    private String gname;
                    private String imgUrl;
                    private double price;
                    /**
                     * price and salePrice are independent doubles defaulting to 0.0; nothing
                     * requires one to be lower than the other.
                     */
                    private double salePrice;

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
                }
            }
        }
    }
}
