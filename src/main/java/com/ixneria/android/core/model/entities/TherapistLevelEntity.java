package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A therapist's incentive level with its status and the goals towards the next level.
 */
public class TherapistLevelEntity extends Entity {

    @SerializedName("level")
    private int level;

    @SerializedName("status")
    private TherapistLevelStatus status;

    @SerializedName("goals")
    private List<Goal> goals;

    public int getLevel() {
        return level;
    }

    public TherapistLevelStatus getStatus() {
        return status;
    }

    public List<Goal> getGoals() {
        return goals;
    }
}
