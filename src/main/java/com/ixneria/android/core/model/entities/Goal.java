package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * One goal of a therapist level. percentage is a fraction from 0 to 1.
 */
public class Goal {

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("status")
    private GoalStatus status;

    @SerializedName("current_value")
    private String currentValue;

    @SerializedName("max_value")
    private String maxValue;

    @SerializedName("percentage")
    private float percentage;

    public String getIdentifier() {
        return identifier;
    }

    public GoalStatus getStatus() {
        return status;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public float getPercentage() {
        return percentage;
    }

    public enum Type {
        ACTIVE_PATIENTS,
        DAYS_IN_LEVEL,
        RATIO_PATIENTS_10_SESSIONS,
        SQQ1_SCORE,
        SQQ2_SCORE,
        TRIAL_TO_SUBSCRIPTION_RATE,
        WORKING_PERIOD,
        UNKNOWN;

        /**
         * "active_patients" gives ACTIVE_PATIENTS. An unknown or null identifier throws, which
         * callers map to UNKNOWN.
         */
        public static Type fromString(String identifier) {
            return valueOf(identifier.toUpperCase(Locale.ROOT));
        }
    }
}
