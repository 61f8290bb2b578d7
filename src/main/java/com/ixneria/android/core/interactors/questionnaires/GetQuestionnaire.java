/*
 * Loads a single questionnaire. The generic EntityRequest goes straight to the questionnaire
 * provider together with a response typed for one QuestionnaireEntity. No defaults, checks or user
 * lookup are applied on the way.
 */
package com.ixneria.android.core.interactors.questionnaires;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireEntity;

import org.greenrobot.eventbus.EventBus;

public class GetQuestionnaire extends BaseInteractor<EntityRequest, EntityResponse<QuestionnaireEntity>> {

    private QuestionnaireProvider questionnaireProvider;

    public GetQuestionnaire(EventBus bus, EventBus uiBus,
                                      ThreadManager threadManager,
                                      QuestionnaireProvider questionnaireProvider) {
        super(bus, uiBus, threadManager);
        this.questionnaireProvider = questionnaireProvider;
    }

    @Override
    protected void processRequest() {
        // Unlike GetAvailableQuestionnaires, nothing on the request is adjusted, so the caller
        // must fill in whatever the provider needs to pick the entity.
        questionnaireProvider.getQuestionnaire(request, response);
    }
}
