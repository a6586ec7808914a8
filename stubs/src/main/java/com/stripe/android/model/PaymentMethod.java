/*
 * STAND-IN for the Stripe Android SDK (billing): a payment method's ids. The stand-in billing answers
 * unpaid and never creates one.
 */
package com.stripe.android.model;

public class PaymentMethod {

    public String id;
    public String customerId;
}
