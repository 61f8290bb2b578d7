/*
 * Fetches a single QuestionnaireAnswerEntity chosen by an EntityRequest and delivers it through
 * the EntityResponse argument, since the method returns void.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.questionnaires.answers.QuestionnaireAnswerEntity;

public interface QuestionnaireAnswerProvider {
  void getQuestionnaireAnswer(EntityRequest request, EntityResponse<QuestionnaireAnswerEntity> getCheckResponse);
}
