package com.ixneria.android.core.model.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A rating one user gave another. The API keeps the score as a fraction from 0 to 1; the rating
 * bar shows it as 0 to 5 stars.
 */
public class RatingEntity extends Entity {

    private static final float MAX_STARS = 5f;

    @SerializedName("rater_uuid")
    private String raterId;

    @SerializedName("rated_uuid")
    private String ratedId;

    @SerializedName("score")
    private float score;

    @SerializedName("created")
    private long createDate;

    /**
     * Stars (0 to 5) to the API score (0 to 1).
     */
    public static float normalize(float stars) {
        return stars / MAX_STARS;
    }

    /**
     * API score (0 to 1) to stars (0 to 5).
     */
    public static float denormalize(float score) {
        return score * MAX_STARS;
    }

    public String getRaterId() {
        return raterId;
    }

    public void setRaterId(String raterId) {
        this.raterId = raterId;
    }

    public String getRatedId() {
        return ratedId;
    }

    public void setRatedId(String ratedId) {
        this.ratedId = ratedId;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
