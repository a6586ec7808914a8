/*
 * STAND-IN for the Stripe Android SDK (billing): the payment method selection. It makes no network
 * call and shows no screen; it answers unpaid: a selection asks the customer session for its key and
 * then reports that no payment method was chosen. It never yields a payment method.
 */
package com.stripe.android;

import android.app.Activity;
import android.content.Intent;

public class PaymentSession {

    private PaymentSessionListener listener;

    public PaymentSession(Activity activity, PaymentSessionConfig config) {
    }

    public void init(PaymentSessionListener listener) {
        this.listener = listener;
        listener.onPaymentSessionDataChanged(new PaymentSessionData(null));
    }

    public void presentPaymentMethodSelection(String selectedPaymentMethodId) {
        CustomerSession customerSession = CustomerSession.getInstance();
        if (customerSession == null) {
            listener.onError(0, "no customer session");
            return;
        }
        listener.onCommunicatingStateChanged(true);
        customerSession.retrieveKey(ephemeralKey -> {
            listener.onCommunicatingStateChanged(false);
            listener.onPaymentSessionDataChanged(new PaymentSessionData(null));
        });
    }

    /** No selection screen was opened, so there is never a result to handle. */
    public boolean handlePaymentData(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public interface PaymentSessionListener {
        void onCommunicatingStateChanged(boolean isCommunicating);

        void onError(int errorCode, String errorMessage);

        void onPaymentSessionDataChanged(PaymentSessionData data);
    }
}
