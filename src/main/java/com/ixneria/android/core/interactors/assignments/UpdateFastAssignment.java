/*
 * Sends the enabled flag of its nested Request to FastAssignmentProvider.update, with an entity
 * response typed for a fast-assignment entity. BaseInteractor chooses synchronous or asynchronous
 * execution and forwards the outcome or error to the interactor bus.
 */
package com.ixneria.android.core.interactors.assignments;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;

import org.greenrobot.eventbus.EventBus;

public class UpdateFastAssignment extends BaseInteractor<UpdateFastAssignment.Request, EntityResponse<FastAssignmentEntity>> {

    private FastAssignmentProvider fastAssignmentProvider;

    public UpdateFastAssignment(EventBus iBus,
                                EventBus mBus,
                                ThreadManager threadManager,
                                FastAssignmentProvider fastAssignmentProvider) {
        super(iBus, mBus, threadManager);
        this.fastAssignmentProvider = fastAssignmentProvider;
    }

    @Override
    protected void processRequest() {
        fastAssignmentProvider.update(request, response);
    }

    /**
     * Adds only the enabled flag to BaseRequest; if the caller never sets it, it stays false, the
     * Java default.
     */
    public static class Request extends BaseRequest {
        public boolean enabled;
    }
}
