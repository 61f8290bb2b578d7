/*
 * Reads one questionnaire by EntityRequest and lists available questionnaires by
 * EntityListRequest. Both return void, handing QuestionnaireEntity results back through a
 * single-entity or list response respectively.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireEntity;

public interface QuestionnaireProvider {
    void getQuestionnaire(EntityRequest request, EntityResponse<QuestionnaireEntity> getCheckResponse);
    /**
     * Implementations must match the name getaAvailableQuestionnaires exactly as spelled here.
     */
    void getaAvailableQuestionnaires(EntityListRequest entityListRequest, EntityListResponse<QuestionnaireEntity> getCheckResponse);
}
