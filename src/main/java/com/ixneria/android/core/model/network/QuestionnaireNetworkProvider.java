/*
 * Contract for questionnaires. getQuestionnaires returns a list for an EntityListRequest, while
 * getQuestionnaire takes the questionnaire id as a bare String rather than a request object; both
 * throw NetworkProviderException on failure.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireEntity;

public interface QuestionnaireNetworkProvider {
	EntityListResponse<QuestionnaireEntity> getQuestionnaires(EntityListRequest request) throws NetworkProviderException;
	EntityResponse<QuestionnaireEntity> getQuestionnaire(String questionnaireId) throws NetworkProviderException;
}
