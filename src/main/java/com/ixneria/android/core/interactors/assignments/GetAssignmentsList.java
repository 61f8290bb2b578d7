/*
 * Lists assignment entities by passing an entity-list request to AssignmentProvider.list with a
 * fixed page and page size. It also defines FilterParams, an enum whose toString gives a fixed key
 * string instead of the constant name. The result comes back through BaseInteractor's model-bus
 * listener, or is written straight into the response on a synchronous run.
 */
package com.ixneria.android.core.interactors.assignments;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.AssignmentProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.AssignmentEntity;

import org.greenrobot.eventbus.EventBus;

public class GetAssignmentsList extends BaseInteractor<EntityListRequest, EntityListResponse<AssignmentEntity>> {

    private AssignmentProvider assignmentProvider;

    public GetAssignmentsList(EventBus iBus,
                              EventBus mBus,
                              ThreadManager threadManager,
                              AssignmentProvider assignmentProvider) {
        super(iBus, mBus, threadManager);
        this.assignmentProvider = assignmentProvider;
    }

    @Override
    protected void processRequest() {
        // Any size and page the caller set are overwritten, so every call asks for the first page
        // of 50 entries.
        request.size = 50;
        request.page = 1;

        assignmentProvider.list(request, response);
    }

    public enum FilterParams {
        ASSIGNABLE_TO("assignable_to"),
        CUSTOMER_ID("customer_uuid");

        private String value;

        FilterParams(String value){
            this.value = value;
        }

        /**
         * Returns the stored key, not the constant name; for example, CUSTOMER_ID prints as
         * customer_uuid.
         */
        @Override
        public String toString() {
            return value;
        }
    }
}
