/*
 * Carries the cities of one province, each with its id, its name and the list of counties under
 * it.
 */
package com.zallevik.market.bean;

import java.util.List;

public class CityBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * CityAdapter reads localName from these entries.
     */
    public static class ContentBean {
        private int id;
        private String localName;
        /**
         * Typed as ProvinceBean.ContentBean, the element type that AreaAdapter's default getName
         * casts to, so this list can go straight into an AreaAdapter.
         */
        private List<ProvinceBean.ContentBean> regionList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLocalName() {
            return localName;
        }

        public void setLocalName(String localName) {
            this.localName = localName;
        }

        public List<ProvinceBean.ContentBean> getRegionList() {
            return regionList;
        }

        public void setRegionList(List<ProvinceBean.ContentBean> regionList) {
            this.regionList = regionList;
        }
    }
}
