/*
 * Sends a questionnaire to a receiving user through the sent-questionnaire provider. The caller
 * fills in the receiver id and questionnaire id. processRequest forwards the request and response
 * unchanged. The response is typed for the single SendedQuestionnaireEntity produced.
 */
package com.ixneria.android.core.interactors.questionnaires;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;

import org.greenrobot.eventbus.EventBus;

public class SendQuestionnaire extends BaseInteractor<SendQuestionnaire.Request, EntityResponse<SendedQuestionnaireEntity>> {

    private SendedQuestionnaireProvider questionnaireProvider;

    public SendQuestionnaire(EventBus bus, EventBus uiBus,
                                      ThreadManager threadManager,
                                      SendedQuestionnaireProvider questionnaireProvider) {
        super(bus, uiBus, threadManager);
        this.questionnaireProvider = questionnaireProvider;
    }

    @Override
    protected void processRequest() {
        // No page-size default is applied here, even though the request inherits size from
        // EntityListRequest as GetSendedQuestionnaires' does.
        questionnaireProvider.sendQuestionnaire(request, response);
    }

    /**
     * Inherits the list-request fields such as size, but only the two ids below are specific to
     * sending.
     */
    public static class Request extends EntityListRequest {

        /**
         * Neither id is checked or filled here; the provider receives them as set, null included.
         */
        public String userReceiverId;
        public String questionnaireId;
    }
}
