package cn.com.soltetor.chargecore.weight;

import com.stripe.android.EphemeralKeyProvider;

/**
 * Hands the ephemeral key the server gave (charging/getStripeInfo) to the Stripe customer session.
 */
public class ExampleEphemeralKeyProvider implements EphemeralKeyProvider {

    private final String ephemeralKey;

    public ExampleEphemeralKeyProvider(String ephemeralKey) {
        this.ephemeralKey = ephemeralKey;
    }

    @Override
    public void createEphemeralKey(String apiVersion, KeyUpdateListener keyUpdateListener) {
        keyUpdateListener.onKeyUpdate(ephemeralKey);
    }
}
