/*
 * Contract for sent questionnaires. getSendedQuestionnaires lists SendedQuestionnaireEntity
 * records for a GetSendedQuestionnaires request, and sendQuestionnaire returns the resulting
 * SendedQuestionnaireEntity; both report failure by throwing NetworkProviderException.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.SendQuestionnaire;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;

public interface SendedQuestionnaireNetworkProvider {
	EntityListResponse<SendedQuestionnaireEntity> getSendedQuestionnaires(GetSendedQuestionnaires.Request request)
			throws NetworkProviderException;
	EntityResponse<SendedQuestionnaireEntity> sendQuestionnaire(SendQuestionnaire.Request request)
			throws NetworkProviderException;
}
