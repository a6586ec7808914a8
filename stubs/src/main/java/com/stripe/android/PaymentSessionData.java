/*
 * STAND-IN for the Stripe Android SDK (billing): what a payment session reports. The stand-in billing
 * answers unpaid, so its payment method is always null.
 */
package com.stripe.android;

import com.stripe.android.model.PaymentMethod;

public class PaymentSessionData {

    private final PaymentMethod paymentMethod;

    PaymentSessionData(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /** The chosen payment method, or null when none was chosen. */
    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }
}
