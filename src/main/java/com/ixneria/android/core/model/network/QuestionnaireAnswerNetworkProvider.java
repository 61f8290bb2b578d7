/*
 * Contract with a single call that fetches the QuestionnaireAnswerEntity for an EntityRequest, or
 * throws NetworkProviderException when the call fails.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.questionnaires.answers.QuestionnaireAnswerEntity;

public interface QuestionnaireAnswerNetworkProvider {
	EntityResponse<QuestionnaireAnswerEntity> getAnswers(EntityRequest request) throws NetworkProviderException;
}
