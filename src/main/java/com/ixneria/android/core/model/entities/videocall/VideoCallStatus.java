/*
 * Lists the two room states, each with the string Gson reads and writes for it; toString returns
 * that same string, so COMPLETED prints "completed".
 */
package com.ixneria.android.core.model.entities.videocall;

import com.google.gson.annotations.SerializedName;

public enum VideoCallStatus {
    @SerializedName(value = "in-progress")
    IN_PROGRESS("in-progress"),
    @SerializedName(value = "completed")
    COMPLETED("completed");

    private String value;

    VideoCallStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
