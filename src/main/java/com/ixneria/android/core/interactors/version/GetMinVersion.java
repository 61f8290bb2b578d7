/*
 * Reads version information through the version provider, passing a plain BaseRequest with no
 * extra fields and letting the provider fill the shared response with a VersionEntity.
 */
package com.ixneria.android.core.interactors.version;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.VersionProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.VersionEntity;

import org.greenrobot.eventbus.EventBus;

public class GetMinVersion extends BaseInteractor<BaseRequest, EntityResponse<VersionEntity>> {

    private VersionProvider versionProvider;

    /**
     * Unlike the other interactors here, this constructor takes the provider first, ahead of the
     * two buses and the thread manager.
     */
    public GetMinVersion(VersionProvider versionProvider, EventBus eventBus, EventBus resultsBus, ThreadManager threadManager) {
        super(eventBus, resultsBus, threadManager);
        this.versionProvider = versionProvider;
    }

    @Override
    protected void processRequest() {
        versionProvider.read(request, response);
    }
}
