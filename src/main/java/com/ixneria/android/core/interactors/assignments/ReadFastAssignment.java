/*
 * Reads the fast-assignment entity by passing a plain base request and an entity response to
 * FastAssignmentProvider.read. BaseInteractor supplies the execution mode, listener registration
 * and the relaying of results or errors. This class adds no request fields and no post-processing.
 */
package com.ixneria.android.core.interactors.assignments;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;

import org.greenrobot.eventbus.EventBus;

public class ReadFastAssignment extends BaseInteractor<BaseRequest, EntityResponse<FastAssignmentEntity>> {

    private FastAssignmentProvider fastAssignmentProvider;

    public ReadFastAssignment(EventBus iBus,
                              EventBus mBus,
                              ThreadManager threadManager,
                              FastAssignmentProvider fastAssignmentProvider) {
        super(iBus, mBus, threadManager);
        this.fastAssignmentProvider = fastAssignmentProvider;
    }

    @Override
    protected void processRequest() {
        // When the one-argument async execute is the first call, response is still null here,
        // because that overload sets no response.
        fastAssignmentProvider.read(request, response);
    }

}
