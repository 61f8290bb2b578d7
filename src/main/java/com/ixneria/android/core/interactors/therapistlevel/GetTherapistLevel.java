/*
 * Fetches the therapist level by handing the interactor's request and response straight to the
 * level provider's read call. It adds no checks and no post-processing of its own. The base class
 * receives both event buses and the thread manager, and it holds the request and response that
 * processRequest passes on.
 */
package com.ixneria.android.core.interactors.therapistlevel;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapistLevelProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.TherapistLevelEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Retrieves the therapist level by interacting with {@link TherapistLevelProvider}
 */
public class GetTherapistLevel extends BaseInteractor<BaseRequest, EntityResponse<TherapistLevelEntity>> {

    /**
     * This injected provider performs the read, and in this class it is the only thing that fills
     * the response.
     */
    private TherapistLevelProvider therapistLevelProvider;

    public GetTherapistLevel(EventBus eventBus,
                             EventBus calculationsEventBus,
                             ThreadManager threadManager,
                             TherapistLevelProvider therapistLevelProvider) {
        super(eventBus, calculationsEventBus, threadManager);

        this.therapistLevelProvider = therapistLevelProvider;
    }

    @Override
    protected void processRequest() {
        // The request is a plain BaseRequest, so this class adds no identifier before the read.
        therapistLevelProvider.read(request, response);
    }
}
