/*
 * Maps questionnaire trigger codes, sent in JSON as the strings "1" to "7", to named events. Gson
 * uses the annotations for this mapping, not the constructor values.
 */
package com.ixneria.android.core.model.entities.questionnaires;

import com.google.gson.annotations.SerializedName;

public enum QuestionnaireTrigger {
    @SerializedName("1")
    ON_ACCOUNT_THERPIST_CREATED("1"),
    @SerializedName("2")
    ON_FIRST_PAYMENT("2"),
    @SerializedName("3")
    THERAPIST_ON_DEMAND("3"),
    @SerializedName("4")
    ON_CHAT_THERAPIST_PATIENT_CREATED("4"),
    @SerializedName("5")
    ONE_WEEK_AFTER_HYPOTHESIS_DEV_SUBMITTED(""),
    @SerializedName("6")
    ON_PATIENT_CANCEL_SUBCRIPTION("6"),
    @SerializedName("7")
    ON_CHAT_THERAPIST_PATIENT_CREATED_TEN_DAYS_LONG("7");
    
    private String value;

    QuestionnaireTrigger(String value) {
        this.value = value;
    }

    /**
     * Falls back to Enum's own toString, so it returns the constant name, such as
     * "ON_FIRST_PAYMENT", not the numeric code.
     */
    @Override // java.lang.Enum
    public String toString() {
        return super.toString();
    }
}
