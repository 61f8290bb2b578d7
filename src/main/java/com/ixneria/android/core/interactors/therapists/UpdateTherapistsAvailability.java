package com.ixneria.android.core.interactors.therapists;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * This use case updates the Therapist's Availability, returning the resulting
 * {@link FastAssignmentEntity}.
 */
public class UpdateTherapistsAvailability extends BaseInteractor<UpdateTherapistsAvailability.Request, EntityResponse<FastAssignmentEntity>> {

    private TherapistsProvider therapistsProvider;

    public UpdateTherapistsAvailability(EventBus bus, EventBus calculationsBus, ThreadManager threadManager, TherapistsProvider therapistsProvider) {
        super(bus, calculationsBus, threadManager);

        this.therapistsProvider = therapistsProvider;
    }

    /**
     * Passes the request through unchanged. Availability is not range-checked here, so any int,
     * negatives included, reaches the provider.
     */
    @Override
    protected void processRequest() {
        therapistsProvider.updateAvailability(request, response);
    }

    /**
     * Use cases' model class which the {@link UpdateTherapistsAvailability} use case
     * uses to interact with the {@link TherapistsProvider}.
     * It is composed of a single field called {@code availability} which is the new value we wish to set.
     */
    public static class Request extends BaseRequest {
        /**
         * A primitive int that defaults to 0. A request built without setting it therefore sends
         * 0, because a primitive cannot be absent.
         */
        public int availability;
    }
}
