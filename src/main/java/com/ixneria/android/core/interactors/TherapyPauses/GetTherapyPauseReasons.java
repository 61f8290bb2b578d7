/*
 * Lists the pause reasons a user may choose from by forwarding the inherited list request and
 * response to a TherapyPauseReasonProvider. Unlike GetTherapyPauses, no default page size is
 * applied, so the request's size goes to the provider unchanged, even when it is zero or negative.
 */
package com.ixneria.android.core.interactors.TherapyPauses;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseReasonProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseReasonEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Interactor to obtain a list of available pause reasons for the user to choose from.
 */
public class GetTherapyPauseReasons
        extends BaseInteractor<EntityListRequest, EntityListResponse<TherapyPauseReasonEntity>>
{
    /**
     * Source of the reason list, set once in the constructor and read only by processRequest.
     */
    private TherapyPauseReasonProvider reasonsProvider;

    public GetTherapyPauseReasons(final EventBus eventBus, final EventBus backgroundBus,
                                  final ThreadManager threadManager,
                                  final TherapyPauseReasonProvider therapyPauseReasonProvider)
    {
        super(eventBus, backgroundBus, threadManager);
        this.reasonsProvider = therapyPauseReasonProvider;
    }

    @Override
    protected void processRequest()
    {
        // The provider fills the same response object that the base class holds.
        this.reasonsProvider.list(this.request, this.response);
    }
}
