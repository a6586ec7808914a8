/*
 * Holds one connector's reply under data. Every field is kept as the JSON gives it, as a string or
 * a list, with no parsing or defaults, so a missing key reads as null.
 */
package cn.com.soltetor.chargecore.bean.response;

import java.util.List;

/**
 * Reply of station/connectorDetail (and charging/scan): one connector.
 */
public class ResConnectorDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String type;
        private String power;
        private String status;
        private String canStartChargingStatus;
        /**
         * Null when the reply omits it; GunDetailAdapter treats a null currency as the cue to use
         * the saved one.
         */
        private String currency;
        private List<PriceList> priceList;
        private List<String> payment;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getPower() {
            return power;
        }

        public String getStatus() {
            return status;
        }

        public String getCanStartChargingStatus() {
            return canStartChargingStatus;
        }

        public String getCurrency() {
            return currency;
        }

        public List<PriceList> getPriceList() {
            return priceList;
        }

        public List<String> getPayment() {
            return payment;
        }
    }
}
