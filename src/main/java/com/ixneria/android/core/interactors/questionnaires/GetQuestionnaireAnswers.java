/*
 * Fetches questionnaire answers through a dedicated answer provider rather than the questionnaire
 * provider. The caller's EntityRequest is forwarded untouched. The response is typed for a single
 * QuestionnaireAnswerEntity.
 */
package com.ixneria.android.core.interactors.questionnaires;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireAnswerProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.questionnaires.answers.QuestionnaireAnswerEntity;

import org.greenrobot.eventbus.EventBus;

public class GetQuestionnaireAnswers extends BaseInteractor<EntityRequest, EntityResponse<QuestionnaireAnswerEntity>> {

    private QuestionnaireAnswerProvider questionnaireAnswerProvider;

    public GetQuestionnaireAnswers(EventBus bus, EventBus uiBus,
                              ThreadManager threadManager,
                              QuestionnaireAnswerProvider questionnaireAnswerProvider) {
        super(bus, uiBus, threadManager);
        this.questionnaireAnswerProvider = questionnaireAnswerProvider;
    }

    @Override
    protected void processRequest() {
        // The same request and response objects are handed on with no defaults or checks, so the
        // caller-set request fields alone decide what is loaded.
        questionnaireAnswerProvider.getQuestionnaireAnswer(request, response);
    }
}
