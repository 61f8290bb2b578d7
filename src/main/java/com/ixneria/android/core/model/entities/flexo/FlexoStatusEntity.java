/*
 * Gson-mapped flexo status that ties a status type to a customer and, for some types, a question.
 * The Java names questionId and customerId drop the _uuid suffix of their JSON keys.
 */
package com.ixneria.android.core.model.entities.flexo;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.model.entities.Entity;

/**
 * Current flexo stage of a customer; questionId is set when type is QUESTION.
 */
public class FlexoStatusEntity extends Entity {

    /**
     * Gson reads a type string that matches no FlexoStatusType constant as null, so check for null
     * before switching on this.
     */
    @SerializedName("type")
    private FlexoStatusType type;

    @SerializedName("question_uuid")
    private String questionId;

    @SerializedName("customer_uuid")
    private String customerId;

    public FlexoStatusType getType() {
        return type;
    }

    public void setType(FlexoStatusType type) {
        this.type = type;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
