/*
 * Passes a customer-assignment request to AssignmentProvider.assign, which fills the response.
 * BaseInteractor handles listener registration on the model bus and relays the result on the
 * interactor bus. The nested Request adds a therapist id to the entity request.
 */
package com.ixneria.android.core.interactors.assignments;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.AssignmentProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;

import org.greenrobot.eventbus.EventBus;

public class AssignCustomer extends BaseInteractor<AssignCustomer.Request, BaseResponse> {

    private AssignmentProvider assignmentProvider;

    public AssignCustomer(EventBus iBus,
                          EventBus mBus,
                          ThreadManager threadManager,
                          AssignmentProvider assignmentProvider) {
        super(iBus, mBus, threadManager);
        this.assignmentProvider = assignmentProvider;
    }

    @Override
    protected void processRequest() {
        // The class's type parameter makes request the nested Request, so this cast always holds
        // and therapistId reaches the provider.
        assignmentProvider.assign((AssignCustomer.Request) request, response);
    }

    public static class Request extends EntityRequest {
        public String therapistId;
    }
}
