/*
 * Holds one banner: a title, a picture address and an address to open, all plain strings with no
 * checks.
 */
package com.zallevik.market.bean;

public class BannersBean {
    private String title;
    private String imgUrl;
    /**
     * Kept apart from imgUrl, so the picture and the link can differ.
     */
    private String targetUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
