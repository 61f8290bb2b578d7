/*
 * Submits an answer to a Flexo question; the outcome comes back through a BaseResponse rather than
 * an entity response.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.flexo.AnswerToFlexoQuestion;

public interface FlexoAnswerProvider {
  void answer(AnswerToFlexoQuestion.Request request, BaseResponse getCheckResponse);
}
