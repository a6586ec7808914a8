/*
 * STAND-IN for the Stripe Android SDK (billing): the signed-in customer, known by the ephemeral key its
 * provider gives. It makes no network call; the stand-in billing answers unpaid and never yields a
 * payment method.
 */
package com.stripe.android;

import android.content.Context;

public class CustomerSession {

    private static CustomerSession instance;

    private final EphemeralKeyProvider keyProvider;

    private CustomerSession(EphemeralKeyProvider keyProvider) {
        this.keyProvider = keyProvider;
    }

    public static void initCustomerSession(Context context, EphemeralKeyProvider keyProvider) {
        instance = new CustomerSession(keyProvider);
    }

    /** The current session, or null before initCustomerSession. */
    static CustomerSession getInstance() {
        return instance;
    }

    void retrieveKey(EphemeralKeyProvider.KeyUpdateListener listener) {
        keyProvider.createEphemeralKey("standin", listener);
    }
}
