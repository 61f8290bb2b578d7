/*
 * Holds a user's subscription as read from JSON: the current and next plan ids, a status, start
 * and end values, the remaining video calls, a cancel-request flag and a payment intent. Most
 * accessors are plain. Only two reads are derived: getStatus substitutes a default for a missing
 * status, and isChanging compares the two plan ids.
 */
package com.ixneria.android.core.model.entities.subscriptions;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.model.entities.Entity;

public class SubscriptionEntity extends Entity {

    @SerializedName("user_uuid")
    private String userId;

    @SerializedName("status")
    private SubscriptionStatus status;

    @SerializedName("next_plan_uuid")
    private String nextPlanId;

    @SerializedName("plan_uuid")
    private String currentPlanId;

    @SerializedName("start")
    private long start;

    @SerializedName("end")
    private long end;

    @SerializedName("video_calls")
    private int remainingVideoCalls;

    /**
     * Mapped from "cancel_requested", so true means a cancellation was asked for; it is read
     * through isCanceled.
     */
    @SerializedName("cancel_requested")
    private boolean canceled;

    @SerializedName("payment_intent")
    private PaymentIntent paymentIntent;

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A null status comes back as UNKNOWN, so this getter never returns null. That happens when
     * the JSON lacks "status" or Gson cannot match its value to a constant.
     */
    public SubscriptionStatus getStatus() {
        return status == null ? SubscriptionStatus.UNKNOWN : status;
    }

        public void setStatus(SubscriptionStatus status) {
        this.status = status;
    }

    public String getNextPlanId() {
        return nextPlanId;
    }

    public void setNextPlanId(String nextPlanId) {
        this.nextPlanId = nextPlanId;
    }

    public String getCurrentPlanId() {
        return currentPlanId;
    }

    public void setCurrentPlanId(String currentPlanId) {
        this.currentPlanId = currentPlanId;
    }

    public int getRemainingVideoCalls() {
        return remainingVideoCalls;
    }

    public void setRemainingVideoCalls(int remainingVideoCalls) {
        this.remainingVideoCalls = remainingVideoCalls;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    /**
     * True only when a next plan id is set and differs from the current one. For example, next "b"
     * with current "a" gives true, a null next gives false, and next "a" with a null current gives
     * true.
     */
    public boolean isChanging() {
        return nextPlanId != null && !nextPlanId.equals(currentPlanId);
    }

    public void setPaymentIntent(PaymentIntent paymentIntent) {
        this.paymentIntent = paymentIntent;
    }

    public PaymentIntent getPaymentIntent() {
        return paymentIntent;
    }
}
