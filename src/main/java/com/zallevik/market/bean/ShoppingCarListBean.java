/*
 * Models a cart grouped by store: the outer object wraps a ContentBean whose rows are RowsBean
 * groups, each with a storeId, an sname and a list of CartGoodsVOSBean lines. A line carries an
 * id, gname, spec, image link, price, quantity and a check flag. Only the line type implements
 * Serializable, so a single line can be handed on where a Serializable is required, but the store
 * groups and wrappers cannot. No totals are stored at any level; they must be computed from the
 * lines.
 */
package com.zallevik.market.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarListBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            private int storeId;
            private String sname;
            /**
             * Lines are nested per store, so summing a cart means iterating rows and then each
             * row's cartGoodsVOS, either of which may be null.
             */
            private List<CartGoodsVOSBean> cartGoodsVOS;

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            public List<CartGoodsVOSBean> getCartGoodsVOS() {
                return cartGoodsVOS;
            }

            public void setCartGoodsVOS(List<CartGoodsVOSBean> cartGoodsVOS) {
                this.cartGoodsVOS = cartGoodsVOS;
            }

            public static class CartGoodsVOSBean implements Serializable {
                private int id;
                private String gname;
                private String spec;
                private String imgUrl;
                /**
                 * No line total is stored; a caller combining price and num computes it, e.g.
                 * multiplying price 3.5 by num 4 gives 14.0.
                 */
                private double price;
                /**
                 * Defaults to 0 and is not bounded here, so zero or negative quantities pass
                 * through.
                 */
                private int num;
                /**
                 * Defaults to false, so a line reads as unchecked until setCheck(true); the flag
                 * is mutable state held on the line itself.
                 */
                private boolean check;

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

                public String getSpec() {
                    return spec;
                }

                public void setSpec(String spec) {
                    this.spec = spec;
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

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
