package com.ixneria.android.core.model.entities.pauses;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.model.entities.Entity;

/**
 * A reason a customer can give for a therapy pause. Field names match TherapyPauseReasonDao.
 */
public class TherapyPauseReasonEntity extends Entity {

    @SerializedName("key")
    private String key;

    @SerializedName("text")
    private String text;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
