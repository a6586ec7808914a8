/*
 * STAND-IN for the Stripe Android SDK (billing): the app's source of the customer's ephemeral key,
 * which the stand-in CustomerSession asks for. The stand-in billing answers unpaid and never yields a
 * payment method.
 */
package com.stripe.android;

public interface EphemeralKeyProvider {

    void createEphemeralKey(String apiVersion, KeyUpdateListener keyUpdateListener);

    interface KeyUpdateListener {
        void onKeyUpdate(String ephemeralKey);
    }
}
