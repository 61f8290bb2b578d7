/*
 * Holds one question message read from JSON by Gson, along with the id of the stage it belongs to
 * and its question type. The class only stores and returns these values and has no logic of its
 * own.
 */
package com.ixneria.android.core.model.entities.flexo;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.model.entities.Entity;

public class FlexoQuestionEntity extends Entity {
    @SerializedName("message")
    private String message;
    /**
     * Gson writes this field as "stage_id" but reads either "stage_id" or "stage_uuid", so both
     * payload shapes fill the same field.
     */
    @SerializedName(alternate = {"stage_uuid"}, value = "stage_id")
    private String stageId;
    @SerializedName("question_type")
    private FlexoQuestionType type;

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStageId() {
        return this.stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public FlexoQuestionType getType() {
        return this.type;
    }

    public void setType(FlexoQuestionType type) {
        this.type = type;
    }
}
