/*
 * Lists the subscription states Gson can read from JSON; toString returns the same string as each
 * constant's wire name. UNKNOWN is the fallback that SubscriptionEntity.getStatus returns when the
 * status is null.
 */
package com.ixneria.android.core.model.entities.subscriptions;

import com.google.gson.annotations.SerializedName;

public enum  SubscriptionStatus {
    @SerializedName(value = "active") ACTIVE("active"),
    @SerializedName(value = "past_due") PAST_DUE("past_due"),
    @SerializedName(value = "cancel") CANCEL("cancel"),
    @SerializedName(value = "unpaid") UNPAID("unpaid"),
    @SerializedName(value = "incomplete") INCOMPLETE("incomplete"),
    @SerializedName(value = "unknown") UNKNOWN("unknown");

    private String value;

    SubscriptionStatus(String status) {
        this.value = status;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
