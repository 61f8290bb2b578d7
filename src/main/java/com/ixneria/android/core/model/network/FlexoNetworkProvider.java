/*
 * Contract for the Flexo question flow. readCurrentStatus gets the FlexoStatusEntity from a plain
 * BaseRequest, readQuestion fetches one FlexoQuestionEntity through an EntityRequest, and
 * sendAnswer posts an AnswerToFlexoQuestion request.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.flexo.AnswerToFlexoQuestion;
import com.ixneria.android.core.model.entities.flexo.FlexoQuestionEntity;
import com.ixneria.android.core.model.entities.flexo.FlexoStatusEntity;

public interface FlexoNetworkProvider {
	EntityResponse<FlexoStatusEntity> readCurrentStatus(BaseRequest request) throws NetworkProviderException;
	EntityResponse<FlexoQuestionEntity> readQuestion(EntityRequest request) throws NetworkProviderException;
	/**
	 * Answers with a bare BaseResponse, so no updated status or question comes back;
	 * readCurrentStatus has to be called again to see the new status.
	 */
	BaseResponse sendAnswer(AnswerToFlexoQuestion.Request request) throws NetworkProviderException;
}
