/*
 * Holds one user's submitted questionnaire answers. Gson annotations map the JSON keys
 * "user_questionnaire_uuid" and "answers" onto the two fields, and equals compares those fields
 * together with the inherited entity state.
 */
package com.ixneria.android.core.model.entities.questionnaires.answers;

import com.google.gson.annotations.SerializedName;
import com.ixneria.android.core.common.utils.Utilities;
import com.ixneria.android.core.model.entities.Entity;

import java.util.List;

public class QuestionnaireAnswerEntity extends Entity {
    @SerializedName("user_questionnaire_uuid")
    private String UserQuestionnaireId;

    @SerializedName("answers")
    private List<Answer> answers;

    public String getUserQuestionnaireId() {
        return UserQuestionnaireId;
    }

    public void setUserQuestionnaireId(String userQuestionnaireId) {
        UserQuestionnaireId = userQuestionnaireId;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    /**
     * Two instances are equal only when the questionnaire id, the answer lists, the inherited id
     * and the superclass comparison all agree. The lists are compared as whole objects through
     * Utilities.areEqual, so element matching rests on that helper and on Answer's own equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (!(obj instanceof QuestionnaireAnswerEntity)) {
            return false;
        } else {
            QuestionnaireAnswerEntity other = (QuestionnaireAnswerEntity) obj;

            if (Utilities.areEqual(UserQuestionnaireId, other.UserQuestionnaireId) &&
                    Utilities.areEqual(answers, other.answers) &&
                    Utilities.areEqual(id, other.id) &&
                    super.equals(obj))
                return true;
            else
                return false;
        }
    }
}
