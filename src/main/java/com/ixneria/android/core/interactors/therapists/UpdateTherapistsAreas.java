package com.ixneria.android.core.interactors.therapists;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.Areas;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * This use case updates the Therapist's Areas, returning the resulting
 * {@link FastAssignmentEntity}.
 */
public class UpdateTherapistsAreas extends BaseInteractor<UpdateTherapistsAreas.Request, EntityResponse<FastAssignmentEntity>> {

    private TherapistsProvider therapistsProvider;

    public UpdateTherapistsAreas(EventBus bus, EventBus calculationsBus, ThreadManager threadManager, TherapistsProvider therapistsProvider) {
        super(bus, calculationsBus, threadManager);

        this.therapistsProvider = therapistsProvider;
    }

    /**
     * Passes the request through unchanged. Nothing is validated here, so a null areas value
     * reaches the provider as is.
     */
    @Override
    protected void processRequest() {
        therapistsProvider.updateAreas(request, response);
    }

    /**
     * Use cases' model class which the {@link UpdateTherapistsAreas} use case
     * uses to interact with the {@link TherapistsProvider}.
     * It is composed of a single field called {@code areas} which is the new value we wish to set.
     */
    public static class Request extends BaseRequest {
        /**
         * The new areas value to set. It stays null unless the caller assigns it.
         */
        public Areas areas;
    }
}
