/*
 * STAND-IN for the Stripe Android SDK (billing), which can't be used here: a type only, as the app
 * names it and never calls it. The stand-in billing answers unpaid: it never yields a payment method.
 */
package com.stripe.android;

public class Stripe {
}
