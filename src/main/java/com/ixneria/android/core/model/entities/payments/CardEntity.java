/*
 * Describes a saved payment card read from JSON: its brand, default flag, expiry month and year,
 * and last four digits. Its only logic is in getBrand, which falls back to UNKNOWN instead of
 * returning null.
 */
package com.ixneria.android.core.model.entities.payments;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.model.entities.Entity;

public class CardEntity extends Entity {
    @SerializedName("brand")
    private CardBrand brand;
    @SerializedName("default")
    private boolean defaultCard;
    /**
     * The expiry fields stay 0 when their keys are absent, and 0 is not a month from 1 to 12.
     */
    @SerializedName("exp_month")
    private int expirationMonth;
    @SerializedName("exp_year")
    private int expirationYear;
    @SerializedName("last4")
    private int lastFour;

    public int getLastFour() {
        return this.lastFour;
    }

    public void setLastFour(int lastFour) {
        this.lastFour = lastFour;
    }

    public int getExpirationMonth() {
        return this.expirationMonth;
    }

    public void setExpirationMonth(int expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public int getExpirationYear() {
        return this.expirationYear;
    }

    public void setExpirationYear(int expirationYear) {
        this.expirationYear = expirationYear;
    }

    /**
     * The brand is null when the JSON has no "brand" key or holds a string that matches no
     * CardBrand name, such as "unionpay". Callers then get UNKNOWN and need no null check.
     */
    public CardBrand getBrand() {
        CardBrand cardBrand = this.brand;
        return cardBrand == null ? CardBrand.UNKNOWN : cardBrand;
    }

    public void setBrand(CardBrand brand) {
        this.brand = brand;
    }

    public boolean isDefaultCard() {
        return this.defaultCard;
    }

    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }
}
