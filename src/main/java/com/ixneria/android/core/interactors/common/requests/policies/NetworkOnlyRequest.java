/*
 * Runs a request against the network alone, with no local read or write, in either a blocking or a
 * callback form. Both paths use the request and modelRequest fields held by CachePolicy, so those
 * must be set before either execute method is called.
 */
package com.ixneria.android.core.interactors.common.requests.policies;

import com.ixneria.android.core.common.error.entities.ErrorHandler;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.requests.OnResponseListener;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.model.network.NetworkProviderException;

import org.greenrobot.eventbus.EventBus;

public class NetworkOnlyRequest extends CachePolicy {
    public NetworkOnlyRequest(ThreadManager threadManager, EventBus eventBus) {
        super(threadManager, eventBus);
    }

    @Override
    public BaseResponse syncExecute() throws NetworkProviderException {
        // A network failure reaches the caller as a NetworkProviderException here, not through
        // notifyError.
        return modelRequest.networkRequest(request);
    }

    @Override
    public void asyncExecute() {
        asyncNetworkRequest(request, new OnResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                notifyResponse(result);
            }

            @Override
            public void onError(ErrorHandler errorHandler) {
                notifyError(errorHandler);
            }
        });
    }
}
