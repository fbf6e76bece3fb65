/*
 * Wraps one list of BannersBean items; the getter returns the stored list reference, which is null
 * until set.
 */
package com.zallevik.market.bean;

import java.util.List;

public class ServiceBannerBean {
    private List<BannersBean> serviceBanners;

    public List<BannersBean> getServiceBanners() {
        return serviceBanners;
    }

    public void setServiceBanners(List<BannersBean> serviceBanners) {
        this.serviceBanners = serviceBanners;
    }

}
