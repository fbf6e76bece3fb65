/*
 * Wraps a list of BannersBean entries; the list stays null until setBanners is called and is
 * returned as stored.
 */
package com.zallevik.market.bean;

import java.util.List;

public class HomeBannerBean {
    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }
}
