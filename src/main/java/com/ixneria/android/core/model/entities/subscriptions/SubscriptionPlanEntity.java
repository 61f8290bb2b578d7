/*
 * Describes a subscription plan: pricing, billing interval, validity window, video-call allowance,
 * promotion flags and per-session prices, plus an optional nested plan of the same type. Every
 * field has a plain getter and setter with no checks or derived values, so the object is only a
 * container. The one piece of logic is equals, which compares the fields one by one before
 * deferring to the superclass.
 */
package com.ixneria.android.core.model.entities.subscriptions;

import com.ixneria.android.core.common.utils.Utilities;
import com.ixneria.android.core.model.entities.Entity;

public class SubscriptionPlanEntity extends Entity {
    private String title;
    private String description;
    /**
     * Stored independently of customerPrice, and nothing here computes one from the other, so a
     * caller changing one must set the other itself.
     */
    private double price;
    private double customerPrice;
    private String currency;
    /**
     * Kept beside intervalCount; the two are set and compared separately and are never combined in
     * this class.
     */
    private PlanInterval interval;
    private int intervalCount;
    /**
     * Not part of equals, so two plans that differ only in this ratio compare equal.
     */
    private float savingsRatio;
    private long startDate;
    private long endDate;
    private boolean maintenance;
    private int videoCalls;
    private String detail;
    /**
     * Its accessors are isPromo and setPromo; the setter drops the "is" from the field name.
     */
    private boolean isPromo;
    private boolean isPaymentMethodRequired;
    private float discountPercentage;
    /**
     * Like pricePerSession, this is stored as given and not derived from the price or the
     * video-call count.
     */
    private double customerPricePerSession;
    private double pricePerSession;
    /**
     * Nested plan of the same type. It takes no part in equals, so comparing two plans never
     * recurses into it, and plans that differ only here compare equal.
     */
    private SubscriptionPlanEntity promotionPlan;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCustomerPrice(double customerPrice) {
        this.customerPrice = customerPrice;
    }

    public double getCustomerPrice() {
        return customerPrice;
    }

    public PlanInterval getInterval() {
        return interval;
    }

    public void setInterval(PlanInterval interval) {
        this.interval = interval;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getVideoCalls() {
        return videoCalls;
    }

    public void setVideoCalls(int videoCalls) {
        this.videoCalls = videoCalls;
    }

    public boolean isMaintenance() {
        return maintenance;
    }

    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Runs seventeen field comparisons through Utilities.areEqual, then defers to the superclass.
     * The && chain stops at the first mismatch, so super.equals runs only when every listed field
     * agrees.
     */
    @Override
    public boolean equals(Object obj) {
        // A null argument, or one that is not this type or a subclass, returns false before any
        // field is read.
        if (obj == null) {
            return false;
        } else if (!(obj instanceof SubscriptionPlanEntity)) {
            return false;
        } else {
            SubscriptionPlanEntity other = (SubscriptionPlanEntity) obj;

            if (Utilities.areEqual(title, other.title) &&
                    Utilities.areEqual(description, other.description) &&
                    Utilities.areEqual(this.price, other.price) &&
                    Utilities.areEqual(this.customerPrice, other.customerPrice) &&
                    Utilities.areEqual(interval, other.interval) &&
                    Utilities.areEqual(endDate, other.endDate) &&
                    Utilities.areEqual(startDate, other.startDate) &&
                    Utilities.areEqual(maintenance, other.maintenance) &&
                    Utilities.areEqual(videoCalls, other.videoCalls) &&
                    Utilities.areEqual(currency, other.currency) &&
                    Utilities.areEqual(detail, other.detail) &&
                    Utilities.areEqual(isPromo, other.isPromo) &&
                    Utilities.areEqual(isPaymentMethodRequired, other.isPaymentMethodRequired)&&
                    Utilities.areEqual(intervalCount, other.intervalCount) &&
                    Utilities.areEqual(discountPercentage, other.discountPercentage) &&
                    Utilities.areEqual(customerPricePerSession, other.customerPricePerSession) &&
                    Utilities.areEqual(pricePerSession, other.pricePerSession) &&
                    super.equals(obj))
                return true;
            else
                return false;
        }
    }

    public SubscriptionPlanEntity getPromotionPlan() {
        return promotionPlan;
    }

    public void setPromotionPlan(SubscriptionPlanEntity promotionPlan) {
        this.promotionPlan = promotionPlan;
    }

    public boolean isPromo() {
        return isPromo;
    }

    public void setPromo(boolean promo) {
        isPromo = promo;
    }

    public boolean isPaymentMethodRequired() {
        return isPaymentMethodRequired;
    }

    public void setPaymentMethodRequired(boolean paymentMethodRequired) {
        isPaymentMethodRequired = paymentMethodRequired;
    }

    public float getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(float discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public double getCustomerPricePerSession() {
        return customerPricePerSession;
    }

    public void setCustomerPricePerSession(double customerPricePerSession) {
        this.customerPricePerSession = customerPricePerSession;
    }

    public double getPricePerSession() {
        return pricePerSession;
    }

    public void setPricePerSession(double pricePerSession) {
        this.pricePerSession = pricePerSession;
    }

    public int getIntervalCount() {
        return intervalCount;
    }

    public void setIntervalCount(int intervalCount) {
        this.intervalCount = intervalCount;
    }

    public float getSavingsRatio() {
        return savingsRatio;
    }

    public void setSavingsRatio(float savingsRatio) {
        this.savingsRatio = savingsRatio;
    }
}
