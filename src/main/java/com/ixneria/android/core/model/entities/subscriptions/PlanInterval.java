package com.ixneria.android.core.model.entities.subscriptions;

import com.google.gson.annotations.SerializedName;

/**
 * Billing interval of a plan. Gson maps the lowercase strings, and toString returns them.
 */
public enum PlanInterval {
    @SerializedName("day")
    DAY("day"),
    @SerializedName("month")
    MONTH("month"),
    @SerializedName("year")
    YEAR("year");

    private String value;

    PlanInterval(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
