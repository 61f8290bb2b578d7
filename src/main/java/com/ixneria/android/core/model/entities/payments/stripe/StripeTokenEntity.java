/*
 * Wraps the single token id found under "token_id" in a JSON payload, read and written by Gson,
 * with no other logic.
 */
package com.ixneria.android.core.model.entities.payments.stripe;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.model.entities.Entity;

public class StripeTokenEntity extends Entity {
    @SerializedName("token_id")
    String token_id;

    public String getToken_id() {
        return this.token_id;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }
}
