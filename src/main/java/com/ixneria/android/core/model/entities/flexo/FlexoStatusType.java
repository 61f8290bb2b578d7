/*
 * Lists the status values of the flexo flow, which Gson maps to and from lowercase JSON strings.
 */
package com.ixneria.android.core.model.entities.flexo;

import com.google.gson.annotations.SerializedName;

public enum FlexoStatusType {
    @SerializedName("inactive")
    INACTIVE("inactive"),
    @SerializedName("waiting")
    WAITING("waiting"),
    @SerializedName("question")
    QUESTION("question");
    
    private String value;

    FlexoStatusType(String value) {
        this.value = value;
    }

    /**
     * Returns the same lowercase string Gson uses, for example "waiting" for WAITING, instead of
     * the constant name.
     */
    @Override // java.lang.Enum
    public String toString() {
        return this.value;
    }
}
