/*
 * Lists questionnaires that have been sent, fetched a page at a time from the sent-questionnaire
 * provider. processRequest defaults the page size and delegates. The nested Request adds a user id
 * and a copy constructor, and the enum supplies this entity's filter keys as strings. Unlike the
 * payment interactors, the user id is never filled in from the session here.
 */
package com.ixneria.android.core.interactors.questionnaires;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;

import org.greenrobot.eventbus.EventBus;

public class GetSendedQuestionnaires extends BaseInteractor<GetSendedQuestionnaires.Request, EntityListResponse<SendedQuestionnaireEntity>> {

    private SendedQuestionnaireProvider questionnaireProvider;

    public GetSendedQuestionnaires(EventBus bus, EventBus uiBus,
                             ThreadManager threadManager,
                             SendedQuestionnaireProvider questionnaireProvider) {
        super(bus, uiBus, threadManager);
        this.questionnaireProvider = questionnaireProvider;
    }

    @Override
    protected void processRequest() {
        // A zero size becomes 50, for example a fresh Request; other values are kept. The change
        // is made on the caller's own request object.
        if (request.size == 0) request.size = 50;
        questionnaireProvider.getSendedQuestionnaires(request, response);
    }

    /**
     * Extends the list request with a user id that the caller must set, since processRequest never
     * writes it.
     */
    public static class Request extends EntityListRequest {

        public Request() {
            super();
        }
        public String userId;
        /**
         * Copies the inherited fields through the parent copy constructor, then userId. A null
         * source fails at the latest when source.userId is read.
         */
        public Request(Request source) {
            super(source);
            this.userId = source.userId;
        }
    }

    /**
     * Filter specific to this entity.
     */
    public enum FilterParams {
        /**
         * toString returns the key, not the name; QUESTIONNAIRE_ID yields questionnaire_uuid and
         * ABOUT_ID yields about_uuid.
         */
        QUESTIONNAIRE_ID("questionnaire_uuid"),
        COMPLETED("completed"), ABOUT_ID("about_uuid"), TYPE("type");

        private String value;
        FilterParams(String value){
            this.value = value;
        }

        @Override
        public String toString(){
            return value;
        }
    }
}
