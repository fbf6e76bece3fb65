/*
 * Models the detail of one order as a nested tree: the outer object wraps a ContentBean, which
 * pairs one DetailBean with a list of GoodsOrderItemBean lines. DetailBean carries the order
 * number, status, member and seller fields, delivery address parts, payment and amount fields, two
 * times and a link field; each item bean carries one goods line. Reaching an item takes
 * getContent().getGoodsOrderItem().get(i), and each step may return null because nothing is set by
 * default. Every field is a plain mutable value with no validation, derivation or cross-field
 * checks.
 */
package com.zallevik.market.bean;

import java.util.List;

public class OrderDetailBean {
    /**
     * Null until setContent runs, so chained calls such as getContent().getDetail() throw
     * NullPointerException on an unfilled object.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private DetailBean detail;
        /**
         * Independent of detail: the list may be empty or null while detail is set, and nothing
         * ties its length to any value in DetailBean.
         */
        private List<GoodsOrderItemBean> goodsOrderItem;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<GoodsOrderItemBean> getGoodsOrderItem() {
            return goodsOrderItem;
        }

        public void setGoodsOrderItem(List<GoodsOrderItemBean> goodsOrderItem) {
            this.goodsOrderItem = goodsOrderItem;
        }

        /**
         * Header of one order; every field is stored exactly as set and read back unchanged.
         */
        public static class DetailBean {
            private String orderSn;
            /**
             * A raw int defaulting to 0; no mapping from values to states exists here, so an unset
             * status cannot be told apart from an explicit 0.
             */
            private int orderStatus;
            private int memberId;
            private String sname;
            private String sellerMobile;
            /**
             * Stored alongside provinceName, cityName, countyName and detailAddress; nothing here
             * builds one from the others, so they can disagree.
             */
            private String address;
            private String consigneeName;
            private String consigneePhone;
            private String provinceName;
            private String cityName;
            private String countyName;
            private String detailAddress;
            /**
             * logisticsType and payWay are raw ints like orderStatus, defaulting to 0, with no
             * mapping of their values defined here.
             */
            private int logisticsType;
            private int payWay;
            /**
             * The four amounts are independent doubles: totalAmount is not computed from
             * goodsAmount and logisticsAmount, e.g. setting goodsAmount 20.0 and logisticsAmount
             * 5.0 leaves totalAmount at 0.0 until it is set itself.
             */
            private double goodsAmount;
            private double logisticsAmount;
            private double totalAmount;
            private double settlementAmount;
            private String remarks;
            /**
             * createTime and payTime are unparsed text; payTime stays null when it was never set.
             */
            private String createTime;
            private String payTime;
            /**
             * Stored as given; nothing here generates or checks it.
             */
            private String orderQrcodeurl;

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            public String getSellerMobile() {
                return sellerMobile;
            }

            public void setSellerMobile(String sellerMobile) {
                this.sellerMobile = sellerMobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getConsigneeName() {
                return consigneeName;
            }

            public void setConsigneeName(String consigneeName) {
                this.consigneeName = consigneeName;
            }

            public String getConsigneePhone() {
                return consigneePhone;
            }

            public void setConsigneePhone(String consigneePhone) {
                this.consigneePhone = consigneePhone;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCountyName() {
                return countyName;
            }

            public void setCountyName(String countyName) {
                this.countyName = countyName;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public int getLogisticsType() {
                return logisticsType;
            }

            public void setLogisticsType(int logisticsType) {
                this.logisticsType = logisticsType;
            }

            public int getPayWay() {
                return payWay;
            }

            public void setPayWay(int payWay) {
                this.payWay = payWay;
            }

            public double getGoodsAmount() {
                return goodsAmount;
            }

            public void setGoodsAmount(double goodsAmount) {
                this.goodsAmount = goodsAmount;
            }

            public double getLogisticsAmount() {
                return logisticsAmount;
            }

            public void setLogisticsAmount(double logisticsAmount) {
                this.logisticsAmount = logisticsAmount;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public double getSettlementAmount() {
                return settlementAmount;
            }

            public void setSettlementAmount(double settlementAmount) {
                this.settlementAmount = settlementAmount;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getOrderQrcodeurl() {
                return orderQrcodeurl;
            }

            public void setOrderQrcodeurl(String orderQrcodeurl) {
                this.orderQrcodeurl = orderQrcodeurl;
            }
        }

        /**
         * One goods line of the order; no line total is stored, so a caller wanting one multiplies
         * goodsPrice by shipCount, e.g. 12.5 and 3 give 37.5.
         */
        public static class GoodsOrderItemBean {
            private String gname;
            /**
             * Plain text, not a reference to a spec id; the line keeps no id of either the goods
             * or the spec.
             */
            private String goodsSpecName;
            private String imgUrl;
            private double goodsPrice;
            /**
             * Defaults to 0 and is not checked for zero or negative values.
             */
            private int shipCount;

            public String getGname() {
                return gname;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }

            public String getGoodsSpecName() {
                return goodsSpecName;
            }

            public void setGoodsSpecName(String goodsSpecName) {
                this.goodsSpecName = goodsSpecName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public int getShipCount() {
                return shipCount;
            }

            public void setShipCount(int shipCount) {
                this.shipCount = shipCount;
            }
        }
    }
}
