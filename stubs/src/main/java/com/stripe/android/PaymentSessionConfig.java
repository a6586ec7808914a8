/*
 * STAND-IN for the Stripe Android SDK (billing): the payment session's options; the app sets none.
 * The stand-in billing answers unpaid and never yields a payment method.
 */
package com.stripe.android;

public class PaymentSessionConfig {
}
