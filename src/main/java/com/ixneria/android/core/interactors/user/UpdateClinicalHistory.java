/*
 * Sends a clinical-history update for a customer to the clinical-history provider, which fills the
 * shared response with the resulting entity. processRequest does no checks of its own, so any
 * validation of the request is left to the provider.
 */
package com.ixneria.android.core.interactors.user;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ClinicalHistoryProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.ClinicalHistoryEntity;

import org.greenrobot.eventbus.EventBus;

public class UpdateClinicalHistory extends BaseInteractor<UpdateClinicalHistory.Request, EntityResponse<ClinicalHistoryEntity>> {

    private ClinicalHistoryProvider provider;

    public UpdateClinicalHistory(EventBus eventBus, EventBus resultsBus, ThreadManager threadManager, ClinicalHistoryProvider provider) {
        super(eventBus, resultsBus, threadManager);
        this.provider = provider;
    }

    @Override
    protected void processRequest() {
        provider.updateClinicalHistory(request, response);
    }

    /**
     * Extends EntityRequest, so it carries whatever fields that type defines alongside the
     * customer id and free-text notes.
     */
    public static class Request extends EntityRequest {

        public String customerId;
        public String notes;

    }
}
