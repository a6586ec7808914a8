/*
 * Carries the two Stripe strings under data through plain getters; a reply without data makes
 * getData return null.
 */
package cn.com.soltetor.chargecore.bean.response;

/**
 * Reply of charging/getStripeInfo: the keys the Stripe payment session needs.
 */
public class ResStripeInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ephemeralKey;
        private String stripePublishableKey;

        public String getEphemeralKey() {
            return ephemeralKey;
        }

        public String getStripePublishableKey() {
            return stripePublishableKey;
        }
    }
}
