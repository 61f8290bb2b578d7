/*
 * Reads a clinical history by passing an EntityRequest straight to the clinical history provider,
 * which fills an EntityResponse carrying a ClinicalHistoryEntity. Nothing here sets the request's
 * id from the logged user, so the request reaches the provider exactly as the caller built it.
 */
package com.ixneria.android.core.interactors.user;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ClinicalHistoryProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.ClinicalHistoryEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * This use case retrieves the user's clinical history.
 */
public class GetClinicalHistory extends BaseInteractor<EntityRequest, EntityResponse<ClinicalHistoryEntity>> {

    /**
     * The field's name differs from its type, but it is this class's only collaborator and serves
     * the single read.
     */
    private ClinicalHistoryProvider medicalHistoryProvider;

    public GetClinicalHistory(EventBus eventBus,
                              EventBus calculationsEventBus,
                              ThreadManager threadManager,
                              ClinicalHistoryProvider medicalHistoryProvider) {
        super(eventBus, calculationsEventBus, threadManager);

        this.medicalHistoryProvider = medicalHistoryProvider;
    }

    @Override
    protected void processRequest() {
        medicalHistoryProvider.getClinicalHistory(request, response);
    }
}
