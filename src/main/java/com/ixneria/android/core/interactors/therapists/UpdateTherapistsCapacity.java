package com.ixneria.android.core.interactors.therapists;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * This use case updates the Therapist's Capacity, returning the resulting
 * {@link FastAssignmentEntity}.
 */
public class UpdateTherapistsCapacity extends BaseInteractor<UpdateTherapistsCapacity.Request, EntityResponse<FastAssignmentEntity>> {

    private TherapistsProvider therapistsProvider;

    public UpdateTherapistsCapacity(EventBus bus, EventBus calculationsBus, ThreadManager threadManager, TherapistsProvider therapistsProvider) {
        super(bus, calculationsBus, threadManager);

        this.therapistsProvider = therapistsProvider;
    }

    /**
     * Passes the request through unchanged. Capacity is not bounded here, so zero or negative
     * values go to the provider as is.
     */
    @Override
    protected void processRequest() {
        therapistsProvider.updateCapacity(request, response);
    }

    /**
     * Use cases' model class which the {@link UpdateTherapistsCapacity} use case
     * uses to interact with the {@link TherapistsProvider}.
     * It is composed of a single field called {@code capacity} which is the new value we wish to set.
     */
    public static class Request extends BaseRequest {
        /**
         * A primitive int that defaults to 0, so a request built without setting it asks for a
         * capacity of 0.
         */
        public int capacity;
    }
}
