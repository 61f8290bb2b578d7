/*
 * Describes one therapy pause read from JSON: its active and cancelable flags, the customer and
 * reason ids, and start, end, creation and cancel timestamps held as longs. Pauses are ordered by
 * start time through compareTo, so a sorted list runs from the earliest start.
 */
package com.ixneria.android.core.model.entities.pauses;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.model.entities.Entity;

public class TherapyPauseEntity extends Entity implements Comparable<TherapyPauseEntity> {
    /**
     * Primitive fields stay false or 0 when their key is absent from the JSON, so a missing
     * "canceled_at" reads as 0, not null.
     */
    @SerializedName("is_active")
    private boolean active;
    @SerializedName("is_cancelable")
    private boolean cancelable;
    @SerializedName("canceled_at")
    private long canceledDate;
    @SerializedName("created_at")
    private long cratedDate;
    @SerializedName("customer_uuid")
    private String customerId;
    @SerializedName("end_at")
    private long endDate;
    @SerializedName("reason_uuid")
    private String reasonId;
    @SerializedName("start_at")
    private long startDate;

    public String getCustomerId() {
        return this.customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public long getEndDate() {
        return this.endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getStartDate() {
        return this.startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getCratedDate() {
        return this.cratedDate;
    }

    public void setCratedDate(long cratedDate) {
        this.cratedDate = cratedDate;
    }

    public long getCanceledDate() {
        return this.canceledDate;
    }

    public void setCanceledDate(long canceledDate) {
        this.canceledDate = canceledDate;
    }

    public boolean isCancelable() {
        return this.cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public String getReasonId() {
        return this.reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Orders by start time only, earliest first. Starts of 100 and 200 give a negative result, and
     * equal starts give 0 whatever the other fields hold. Long.compare avoids the overflow that a
     * subtraction cast to int could hit.
     */
    @Override
    public int compareTo(TherapyPauseEntity entity) {
        return Long.compare(getStartDate(), entity.getStartDate());
    }
}
