package com.ixneria.android.core.model.entities.subscriptions;

import com.google.gson.annotations.SerializedName;

/**
 * Stripe payment intent of a subscription that still needs the payment confirmed.
 */
public class PaymentIntent {

    @SerializedName("client_secret")
    private String clientSecret;

    public String getClientSecret() {
        return clientSecret;
    }
}
