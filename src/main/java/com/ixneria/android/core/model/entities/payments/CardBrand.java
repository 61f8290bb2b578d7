/*
 * Maps card brand names in JSON to constants, accepting several spellings for each brand and
 * writing back one display form.
 */
package com.ixneria.android.core.model.entities.payments;

import com.google.gson.annotations.SerializedName;

public enum CardBrand {
    /**
     * Gson writes the value name when serializing and only reads the alternates. So
     * "american_express" and "american express" both become AMERICAN_EXPRESS, which serializes as
     * "American Express".
     */
    @SerializedName(alternate = {"visa"}, value = "Visa")
    VISA("Visa"),
    @SerializedName(alternate = {"mastercard"}, value = "MasterCard")
    MASTERCARD("MasterCard"),
    @SerializedName(alternate = {"american express", "american_express"}, value = "American Express")
    AMERICAN_EXPRESS("American Express"),
    @SerializedName(alternate = {"discover"}, value = "Discover")
    DISCOVER("Discover"),
    @SerializedName(alternate = {"jcb"}, value = "JCB")
    JCB("JCB"),
    @SerializedName(alternate = {"diners club", "diners_club"}, value = "Diners Club")
    DINERS_ClUB("Diners Club"),
    /**
     * UNKNOWN has no alternate spelling, and CardEntity also returns it when its brand is null.
     */
    @SerializedName("Unknown")
    UNKNOWN("Unknown");
    
    private String value;

    CardBrand(String value) {
        this.value = value;
    }

    /**
     * Returns the display form, for example "Diners Club" for DINERS_ClUB.
     */
    @Override // java.lang.Enum
    public String toString() {
        return this.value;
    }
}
