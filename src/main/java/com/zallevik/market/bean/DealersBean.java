/*
 * Wraps a single dealer with just its name and address, both null until set.
 */
package com.zallevik.market.bean;

public class DealersBean {
    /**
     * One object rather than a list, so each instance carries only one dealer.
     */
    private DealerBean dealer;

    public DealerBean getDealer() {
        return dealer;
    }

    public void setDealer(DealerBean dealer) {
        this.dealer = dealer;
    }

    public static class DealerBean {
        private String name;
        private String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
