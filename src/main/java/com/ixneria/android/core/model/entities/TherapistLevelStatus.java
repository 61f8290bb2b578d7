/*
 * Therapist level states that Gson reads from two lowercase JSON values.
 */
package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

public enum TherapistLevelStatus {
    @SerializedName("pending")
    PENDING,
    @SerializedName("warning")
    WARNING
}
