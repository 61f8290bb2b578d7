/*
 * User lifecycle states with their JSON spellings. toString returns the spelling rather than the
 * constant name. Each spelling is the constant name in lowercase, except DELETED, whose wire value
 * is "unsubscribe". Any code that compares against toString must therefore use that text for
 * DELETED.
 */
package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

public enum UserStatus {
    @SerializedName("unassigned")
    UNASSIGNED("unassigned"),
    @SerializedName("assigned")
    ASSIGNED("assigned"),
    @SerializedName("transfer_pending")
    TRANSFER_PENDING("transfer_pending"),
    @SerializedName("active")
    ACTIVE("active"),
    @SerializedName("renewal_pending")
    RENEWAL_PENDING("renewal_pending"),
    @SerializedName("subscription_finished")
    SUBSCRIPTION_FINISHED("subscription_finished"),
    @SerializedName("paused")
    PAUSED("paused"),
    @SerializedName("change_requested")
    CHANGE_REQUESTED("change_requested"),
    @SerializedName("inactive")
    INACTIVE("inactive"),
    @SerializedName("unsubscribe")
    DELETED("unsubscribe");

    private String value;

    UserStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

}
