package com.ixneria.android.core.interactors.therapists;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * This use case updates the Therapist's bank number {@link FastAssignmentEntity}.
 */
public class UpdateTherapistsBankNumber extends BaseInteractor<UpdateTherapistsBankNumber.Request, EntityResponse<FastAssignmentEntity>> {

    private TherapistsProvider therapistsProvider;

    public UpdateTherapistsBankNumber(EventBus bus,
                                      EventBus calculationsBus,
                                      ThreadManager threadManager,
                                      TherapistsProvider therapistsProvider) {
        super(bus, calculationsBus, threadManager);

        this.therapistsProvider = therapistsProvider;
    }

    /**
     * Passes the request through without checks. ccc is not trimmed, validated or tested for null
     * or empty before it reaches the provider.
     */
    @Override
    protected void processRequest() {
        therapistsProvider.updateBankNumber(request, response);
    }

    /**
     * Use cases' model class which the {@link UpdateTherapistsBankNumber} use case
     * uses to interact with the {@link TherapistsProvider}.
     * It is composed of a single field called {@code ccc} which is the new value we wish to set.
     */
    public static class Request extends BaseRequest {
        /**
         * The new value for ccc. It is null when not assigned, and that null is passed on
         * unchanged.
         */
        public String ccc;
    }
}
