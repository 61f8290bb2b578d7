/*
 * Gender preference with its JSON spelling. toString returns that spelling, so ANY prints as
 * "no_gender_preference" rather than as its constant name.
 */
package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

public enum GenderPreference {
    @SerializedName("female")
    FEMALE("female"),
    @SerializedName("male")
    MALE("male"),
    @SerializedName("no_gender_preference")
    ANY("no_gender_preference");

    private String value;

    GenderPreference(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

}
