/*
 * Gson fills id from the JSON "id" field; with no such field it stays 0.
 */
package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Therapist availability: 1 = mornings, 2 = afternoons, 3 = both.
 */
public class Availability {

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
