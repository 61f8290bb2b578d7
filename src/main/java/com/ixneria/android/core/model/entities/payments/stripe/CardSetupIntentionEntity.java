package com.ixneria.android.core.model.entities.payments.stripe;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.model.entities.Entity;

/**
 * Stripe setup intent for adding a card; only its client secret is used.
 */
public class CardSetupIntentionEntity extends Entity {

    @SerializedName("client_secret")
    private String clientSecret;

    public String getClientSecret() {
        return clientSecret;
    }
}
