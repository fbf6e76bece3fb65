/*
 * Holds two independent lists, one of cars by plate name and id and one of pay types by name and
 * code; nothing links a car to a pay type. Only the nested entry types implement Serializable, so
 * a single entry can be passed where a Serializable is required while the outer holder cannot.
 */
package com.zallevik.market.bean;

import java.io.Serializable;
import java.util.List;

public class ParkingCarsBean {
    private List<CarBean> car;
    private List<PayTypeBean> payType;

    public List<CarBean> getCar() {
        return car;
    }

    public void setCar(List<CarBean> car) {
        this.car = car;
    }

    public List<PayTypeBean> getPayType() {
        return payType;
    }

    public void setPayType(List<PayTypeBean> payType) {
        this.payType = payType;
    }

    public static class CarBean implements Serializable {
        /**
         * Fields keep capitalised names; anything that reads the fields directly by name, rather
         * than through the accessors, must use that exact casing.
         */
        private String PlateName;
        private String PlateID;

        public String getPlateName() {
            return PlateName;
        }

        public void setPlateName(String PlateName) {
            this.PlateName = PlateName;
        }

        public String getPlateID() {
            return PlateID;
        }

        public void setPlateID(String PlateID) {
            this.PlateID = PlateID;
        }
    }

    public static class PayTypeBean implements Serializable {
        private String TypeName;
        /**
         * Code is a free string and is not checked against any fixed set here.
         */
        private String Code;

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }
    }
}
