/*
 * Records one sent questionnaire: the ids read from "who_uuid", "about_uuid", "sent_by" and
 * "questionnaire_uuid", its type, render URL, creation time and completion flag. It can also carry
 * the full QuestionnaireEntity, read from JSON or set through setQuestionnaire. It defines value
 * equality over all these fields plus the inherited id.
 */
package com.ixneria.android.core.model.entities.questionnaires;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.common.utils.Utilities;
import com.ixneria.android.core.model.entities.Entity;

public class SendedQuestionnaireEntity extends Entity {
    @SerializedName("about_uuid")
    private String aboutId;
    @SerializedName("completed")
    private boolean completed;
    @SerializedName("created")
    private long createdDate;
    /**
     * With no annotation, Gson takes this field's JSON name from its field-naming policy, which by
     * default is the field name "questionnaire". The nested object is parsed as a full
     * QuestionnaireEntity.
     */
    private QuestionnaireEntity questionnaire;
    @SerializedName("questionnaire_uuid")
    private String questionnaireId;
    @SerializedName("render_url")
    private String renderUrl;
    @SerializedName("sent_by")
    private String sentBy;
    /**
     * Read from the same "1" to "4" codes as QuestionnaireEntity's type, and an unmatched code
     * leaves it null.
     */
    @SerializedName("type")
    private QuestionnaireType type;
    @SerializedName("who_uuid")
    private String whoId;

    public boolean isCompleted() {
        return this.completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public long getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public String getWhoId() {
        return this.whoId;
    }

    public void setWhoId(String whoId) {
        this.whoId = whoId;
    }

    public String getSentBy() {
        return this.sentBy;
    }

    public void setSentBy(String sentBy) {
        this.sentBy = sentBy;
    }

    public String getQuestionnaireId() {
        return this.questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public String getAboutId() {
        return this.aboutId;
    }

    public void setAboutId(String aboutId) {
        this.aboutId = aboutId;
    }

    public QuestionnaireType getType() {
        return this.type;
    }

    public void setType(QuestionnaireType type) {
        this.type = type;
    }

    public void setQuestionnaire(QuestionnaireEntity questionnaire) {
        this.questionnaire = questionnaire;
    }

    public String getRenderUrl() {
        return this.renderUrl;
    }

    public void setRenderUrl(String renderUrl) {
        this.renderUrl = renderUrl;
    }

    public QuestionnaireEntity getQuestionnaire() {
        return this.questionnaire;
    }

    /**
     * Returns false at once for null or for any object that is not a SendedQuestionnaireEntity, so
     * the cast below cannot throw.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SendedQuestionnaireEntity)) {
            return false;
        }
        SendedQuestionnaireEntity other = (SendedQuestionnaireEntity) obj;
        // Each primitive is boxed for Utilities.areEqual, and the nested questionnaire is compared
        // through the same helper. The chain returns false at the first differing field. Entity's
        // equals runs last and must also agree for a true result.
        return Utilities.areEqual(Boolean.valueOf(this.completed), Boolean.valueOf(other.completed)) && Utilities.areEqual(Long.valueOf(this.createdDate), Long.valueOf(other.createdDate)) && Utilities.areEqual(this.whoId, other.whoId) && Utilities.areEqual(this.sentBy, other.sentBy) && Utilities.areEqual(Long.valueOf(this.createdDate), Long.valueOf(other.createdDate)) && Utilities.areEqual(this.id, other.id) && Utilities.areEqual(this.questionnaireId, other.questionnaireId) && Utilities.areEqual(this.aboutId, other.aboutId) && Utilities.areEqual(this.type, other.type) && Utilities.areEqual(this.questionnaire, other.questionnaire) && Utilities.areEqual(this.renderUrl, other.renderUrl) && super.equals(obj);
    }
}
