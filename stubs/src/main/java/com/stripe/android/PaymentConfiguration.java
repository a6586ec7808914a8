/*
 * STAND-IN for the Stripe Android SDK (billing): keeps the publishable key the app hands over.
 * It makes no network call; the stand-in billing answers unpaid and never yields a payment method.
 */
package com.stripe.android;

import android.content.Context;

public class PaymentConfiguration {

    private static String publishableKey;

    public static void init(Context context, String publishableKey) {
        PaymentConfiguration.publishableKey = publishableKey;
    }
}
