/*
 * Deletes a therapy pause by passing the inherited request, an EntityRequest, and a plain
 * BaseResponse to a TherapyPauseProvider. The constructor hands the two event buses and the thread
 * manager to the base class and keeps the provider for processRequest.
 */
package com.ixneria.android.core.interactors.TherapyPauses;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * Interactor for deleting a therapy pause.
 */
public class DeleteTherapyPause extends BaseInteractor<EntityRequest, BaseResponse>
{
    /**
     * Therapy pause provider that stores the information of pauses and controls their lifecycle.
     */
    private TherapyPauseProvider provider;

    public DeleteTherapyPause(final EventBus eventBus, final EventBus backgroundBus,
                              final ThreadManager threadManager,
                              final TherapyPauseProvider therapyPauseProvider)
    {
        super(eventBus, backgroundBus, threadManager);
        this.provider = therapyPauseProvider;
    }

    @Override
    protected void processRequest()
    {
        // Nothing is checked here, so the request reaches the provider exactly as it was received,
        // and the provider writes into the same response object.
        this.provider.delete(this.request, this.response);
    }
}
