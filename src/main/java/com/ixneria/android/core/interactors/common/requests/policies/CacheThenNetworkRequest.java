/*
 * Answers at once from local storage, then refreshes storage from the network. In the async path,
 * when the local read succeeds, subscribers get a ResponseEvent with stored data. That is followed
 * by a ModelChangedEvent after the background update, or an ErrorEvent if the network read fails.
 */
package com.ixneria.android.core.interactors.common.requests.policies;

import com.ixneria.android.core.common.error.entities.ErrorHandler;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.requests.OnResponseListener;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.storage.StorageProviderException;

import org.greenrobot.eventbus.EventBus;

public class CacheThenNetworkRequest extends CachePolicy {

    public CacheThenNetworkRequest(ThreadManager threadManager, EventBus modelBus) {
        super(threadManager, modelBus);
    }

    @Override
    public BaseResponse syncExecute() throws StorageProviderException, NetworkProviderException {
        BaseResponse localResponse = modelRequest.localRequest(request);
        BaseResponse networkResponse = modelRequest.networkRequest(request);
        // localUpdate's result is dropped; the value returned is the local result read before the
        // network call.
        modelRequest.localUpdate(networkResponse, localResponse);
        return (BaseResponse) localResponse;
    }

    @Override
    public void asyncExecute() {
        asyncLocalRequest(request, new OnResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse localResponse) {
                // The stored result is posted before the network read is queued, so subscribers
                // see previously stored data first.
                notifyResponse(localResponse);
                updateLocalStorageFromNetwork(request, localResponse);
            }

            @Override
            public void onError(ErrorHandler errorHandler) {
                notifyError(errorHandler);
            }
        });
        // Runs on the calling thread right after the local read is queued, whether or not that
        // read later succeeds.
        request.getInteractor().setWithBgLocalUpdate(true);
    }

}
