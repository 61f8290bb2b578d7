/*
 * Creates a therapy pause by passing the interactor's request and response, both held by
 * BaseInteractor, to a TherapyPauseProvider. The nested Request carries the customer id, reason
 * id, duration and start date. The constructor hands the two event buses and the thread manager to
 * the base class and keeps the provider for processRequest.
 */
package com.ixneria.android.core.interactors.TherapyPauses;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Interactor in charge of creating therapy pauses.
 */
public class CreateTherapyPause extends BaseInteractor<CreateTherapyPause.Request, EntityResponse<TherapyPauseEntity>>
{
    /**
     * Provider to save therapy pauses.
     */
    private TherapyPauseProvider pausesProvider;

    public CreateTherapyPause(final EventBus eventBus, final EventBus backgroundBus,
                              final ThreadManager threadManager,
                              final TherapyPauseProvider therapyPauseProvider)
    {
        super(eventBus, backgroundBus, threadManager);
        this.pausesProvider = therapyPauseProvider;
    }

    @Override
    protected void processRequest()
    {
        // The response object itself is passed, so whatever the provider sets on it is what
        // this.response holds afterwards; nothing is checked before the call.
        this.pausesProvider.create(this.request, this.response);
    }

    public static class Request extends BaseRequest
    {
        public String customerId;

        public String reasonId;

        public long duration;

        public long startDate;
    }
}
