/*
 * The four account roles. Each constant keeps its wire string for toString, and each is-predicate
 * compares identity against exactly one constant, so a null role has to be checked before any of
 * them is called.
 */
package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Role of a user account. Gson maps the lowercase strings, and toString returns the same strings.
 */
public enum UserRole {
    @SerializedName("customer")
    CUSTOMER("customer"),
    @SerializedName("therapist")
    THERAPIST("therapist"),
    @SerializedName("coach")
    COACH("coach"),
    @SerializedName("device")
    DEVICE("device");

    /**
     * Set only by the constructor, and no setter exists.
     */
    private String value;

    UserRole(String value) {
        this.value = value;
    }

    /**
     * Matches CUSTOMER; no constant is named CLIENT.
     */
    public boolean isClient() {
        return this == CUSTOMER;
    }

    public boolean isTherapist() {
        return this == THERAPIST;
    }

    public boolean isCoach() {
        return this == COACH;
    }

    public boolean isDevice() {
        return this == DEVICE;
    }

    @Override
    public String toString() {
        return value;
    }
}
