/*
 * Fetches a page of questionnaires through the questionnaire provider using the generic
 * EntityListRequest, with a response that lists QuestionnaireEntity items. processRequest fills in
 * a default page size and then delegates. The nested enum gives the filter keys for this entity as
 * strings.
 */
package com.ixneria.android.core.interactors.questionnaires;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireEntity;

import org.greenrobot.eventbus.EventBus;

public class GetAvailableQuestionnaires extends BaseInteractor<EntityListRequest, EntityListResponse<QuestionnaireEntity>> {

    private QuestionnaireProvider questionnaireProvider;

    public GetAvailableQuestionnaires(EventBus bus, EventBus uiBus,
                             ThreadManager threadManager,
                             QuestionnaireProvider questionnaireProvider) {
        super(bus, uiBus, threadManager);
        this.questionnaireProvider = questionnaireProvider;
    }

    @Override
    protected void processRequest() {
        // A zero size is replaced by 50, so a request that never set a size asks for 50 items. Any
        // other value, negatives included, passes through unchanged. This default is written into
        // the caller's request object itself.
        if (request.size == 0) request.size = 50;
        questionnaireProvider.getaAvailableQuestionnaires(request, response);
    }

    /**
     * Filter specific to this entity.
     */
    public enum FilterParams {
        /**
         * Each constant carries a lower-case key that toString returns. String concatenation or
         * String.valueOf on TYPEFORM_ID therefore yields typeform_id, not the constant name.
         */
        NAME("name"),
        TYPEFORM_ID("typeform_id"), VISIBLE("visible"), COUNTRY("country"),
        TYPE("type"), TRIGGER_ID("trigger_id");

        private String value;
        FilterParams(String value){
            this.value = value;
        }

        /**
         * Only toString is overridden; name() still returns the constant name, such as TRIGGER_ID.
         */
        @Override
        public String toString(){
            return value;
        }
    }
}
