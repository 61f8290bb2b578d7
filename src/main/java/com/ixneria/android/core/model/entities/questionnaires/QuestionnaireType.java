/*
 * Names who answers a questionnaire about whom, as the numeric codes 1 to 4 used both in JSON and
 * in lookups from code.
 */
package com.ixneria.android.core.model.entities.questionnaires;

import com.google.gson.annotations.SerializedName;

public enum QuestionnaireType {
    @SerializedName("1")
    PATIENT_ABOUT_PATIENT(1),
    @SerializedName("2")
    PATIENT_ABOUT_THERAPIST(2),
    @SerializedName("3")
    THERAPIST_ABOUT_PATIENT(3),
    @SerializedName("4")
    THERAPIST_ABOUT_THERAPYCHAT(4);
    
    private int value;

    QuestionnaireType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns the code as text, for example "2" for PATIENT_ABOUT_THERAPIST, which matches its
     * JSON string.
     */
    @Override // java.lang.Enum
    public String toString() {
        return String.valueOf(this.value);
    }

    /**
     * Scans the constants in declaration order and returns the one whose code matches, so 3 gives
     * THERAPIST_ABOUT_PATIENT. Any other number, such as 0 or 5, gives null, so callers must check
     * the result.
     */
    public static QuestionnaireType fromValue(int value) {
        for (QuestionnaireType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }
}
