/*
 * Holds a list of service entries, each a display name, an image link and a target link, all
 * stored as strings without checks.
 */
package com.zallevik.market.bean;

import java.util.List;

public class ServicesBean {
    private List<OtherListBean> otherList;

    public List<OtherListBean> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<OtherListBean> otherList) {
        this.otherList = otherList;
    }

    public static class OtherListBean {
        private String serviceName;
        private String imgUrl;
        /**
         * Kept as given; nothing here validates or resolves it, so any string, including null,
         * passes through.
         */
        private String targetUrl;

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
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
}
