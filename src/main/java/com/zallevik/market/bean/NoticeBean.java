/*
 * Holds one notice as a title and a plain-text body; both strings stay null until set, with no
 * length or content checks.
 */
package com.zallevik.market.bean;

public class NoticeBean {
    private String title;
    private String contentTxt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentTxt() {
        return contentTxt;
    }

    public void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }
}
