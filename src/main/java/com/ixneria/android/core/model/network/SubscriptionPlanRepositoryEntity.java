/*
 * Holds one subscription plan as Gson maps it from JSON, and is the element type that
 * SubscriptionPlanNetworkProvider returns from both read and getPlans. Each field is bound to a
 * snake_case key by @SerializedName. The getters and setters store and return values with no
 * checks or derivation, so prices, percentages and counts are exactly what the JSON carried.
 * equals compares every field and then defers to Entity, so any added field must be added there
 * too, or two differing plans will compare equal.
 */
package com.ixneria.android.core.model.network;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.common.utils.Utilities;
import com.ixneria.android.core.model.entities.Entity;
import com.ixneria.android.core.model.entities.subscriptions.PlanInterval;

public class SubscriptionPlanRepositoryEntity extends Entity {
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "description")
    private String description;
    /**
     * The base price and the customer price below come from separate keys. Nothing here computes
     * one from the other or checks that they agree, and a missing key leaves 0.0.
     */
    @SerializedName(value = "price")
    private double price;
    @SerializedName(value = "customer_price")
    private double customerPrice;
    /**
     * Pairs with intervalCount, which is read from "interval_count". The two are stored
     * independently, and this class never combines them into a period length.
     */
    @SerializedName(value = "interval")
    private PlanInterval interval;
    /**
     * Both dates are raw longs from "end_at" and "start_at". No unit conversion or ordering check
     * happens here, so endDate may be below startDate if the JSON says so, and an absent key
     * leaves 0.
     */
    @SerializedName(value = "end_at")
    private long endDate;
    @SerializedName(value = "start_at")
    private long startDate;
    /**
     * Count of video calls, read as an int from "video_calls"; it is 0 when the key is absent.
     */
    @SerializedName(value = "video_calls")
    private int videoCalls;
    /**
     * Gson reads this flag from either "maintenance" or "is_maintenance", but writes it only under
     * "maintenance".
     */
    @SerializedName(value = "maintenance", alternate = "is_maintenance")
    private boolean maintenance;
    @SerializedName(value = "currency")
    private String currency;
    @SerializedName(value = "detail")
    private String detail;
    /**
     * Id of a related promotion plan. It is stored apart from the promo flag, and nothing here
     * requires it to be set when promo is true.
     */
    @SerializedName(value = "promo_plan_uuid")
    private String promotionPlanId;
    @SerializedName(value = "is_promo")
    private boolean promo;
    @SerializedName(value = "is_payment_method_required")
    private boolean paymentMethodRequired;
    /**
     * Float read as-is from "discount_percentage", with no scaling to a fraction.
     */
    @SerializedName(value = "discount_percentage")
    private float discountPercentage;
    /**
     * The per-session prices come from their own keys rather than being derived from price and
     * intervalCount.
     */
    @SerializedName(value = "customer_price_per_session")
    private double customerPricePerSession;
    @SerializedName(value = "price_per_session")
    private double pricePerSession;
    @SerializedName(value = "interval_count")
    private int intervalCount;
    /**
     * Read from the "savings_percentage" key into a float with no scaling, so the getter returns
     * the JSON number unchanged.
     */
    @SerializedName(value = "savings_percentage")
    private float savingsRatio;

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

    public double getCustomerPrice() {
        return customerPrice;
    }

    public void setCustomerPrice(double customerPrice) {
        this.customerPrice = customerPrice;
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
     * Returns false for null or a non-plan object. It then chains all nineteen field comparisons
     * through Utilities.areEqual with &&, so the first mismatch ends the check; super.equals runs
     * last to include Entity's state.
     */
    @Override
    public boolean equals(Object o) {
        if(o == null) return false;
        if(!(o instanceof SubscriptionPlanRepositoryEntity)) return false;

        SubscriptionPlanRepositoryEntity other = (SubscriptionPlanRepositoryEntity) o;

        boolean equal = true;

        equal = equal &&
                Utilities.areEqual(this.title, other.title) &&
                Utilities.areEqual(this.description, other.description) &&
                Utilities.areEqual(this.price, other.price) &&
                Utilities.areEqual(this.customerPrice, other.customerPrice) &&
                Utilities.areEqual(this.interval, other.interval) &&
                Utilities.areEqual(this.endDate, other.endDate) &&
                Utilities.areEqual(this.startDate, other.startDate) &&
                Utilities.areEqual(this.maintenance, other.maintenance) &&
                Utilities.areEqual(this.videoCalls, other.videoCalls) &&
                Utilities.areEqual(this.currency, other.currency) &&
                Utilities.areEqual(this.detail, other.detail) &&
                Utilities.areEqual(this.promotionPlanId, other.promotionPlanId) &&
                Utilities.areEqual(this.promo, other.promo) &&
                Utilities.areEqual(this.paymentMethodRequired, other.paymentMethodRequired) &&
                Utilities.areEqual(this.intervalCount, other.intervalCount) &&
                Utilities.areEqual(this.discountPercentage, other.discountPercentage) &&
                Utilities.areEqual(this.customerPricePerSession, other.customerPricePerSession) &&
                Utilities.areEqual(this.pricePerSession, other.pricePerSession) &&
                Utilities.areEqual(this.savingsRatio, other.savingsRatio) &&
                super.equals(o);

        return equal;
    }

    public String getPromotionPlanId() {
        return promotionPlanId;
    }

    public void setPromotionPlanId(String promotionPlanId) {
        this.promotionPlanId = promotionPlanId;
    }

    public boolean isPromo() {
        return promo;
    }

    public void setPromo(boolean promo) {
        this.promo = promo;
    }

    public boolean isPaymentMethodRequired() {
        return paymentMethodRequired;
    }

    public void setPaymentMethodRequired(boolean paymentMethodRequired) {
        this.paymentMethodRequired = paymentMethodRequired;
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
