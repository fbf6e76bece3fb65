/*
 * Holds one specification option of a goods item as five strings: specId, spec label, two prices
 * and an image link.
 */
package com.zallevik.market.bean;

public class GoodsSpecDTO {
    private String specId;
    private String spec;
    /**
     * Prices are text here, unlike the double prices in the goods list entries, so they must be
     * parsed before any arithmetic and may be null or non-numeric.
     */
    private String price;
    private String salePrice;
    private String imgUrl;

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
