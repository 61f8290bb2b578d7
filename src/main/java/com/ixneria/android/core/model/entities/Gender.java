package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Gender of a customer. An unrecognised string reads as null.
 */
public enum Gender {
    @SerializedName("female")
    FEMALE("female"),
    @SerializedName("male")
    MALE("male");

    private String value;

    Gender(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
