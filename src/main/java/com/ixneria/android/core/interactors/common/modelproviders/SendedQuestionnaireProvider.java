/*
 * Sends a questionnaire and lists those already sent, each with its own interactor request type.
 * The send call answers with one SendedQuestionnaireEntity and the listing with an
 * EntityListResponse of them, both through the response argument since neither returns a value.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.SendQuestionnaire;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;

public interface SendedQuestionnaireProvider {
    void sendQuestionnaire(SendQuestionnaire.Request request, EntityResponse<SendedQuestionnaireEntity> getCheckResponse);
    void getSendedQuestionnaires(GetSendedQuestionnaires.Request request, EntityListResponse<SendedQuestionnaireEntity> getCheckResponse);
}
