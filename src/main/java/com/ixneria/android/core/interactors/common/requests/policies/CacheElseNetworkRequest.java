/*
 * Reads local storage first and uses the network either to supply data storage lacks or to refresh
 * it. needsToFetch on the local result picks the branch. When it is true, the answer is the
 * localFetch result built from a network read. When it is false, the local result is answered at
 * once and the network read only updates storage.
 */
package com.ixneria.android.core.interactors.common.requests.policies;

import com.ixneria.android.core.common.error.entities.ErrorHandler;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.requests.OnResponseListener;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.storage.StorageProviderException;

import org.greenrobot.eventbus.EventBus;

public class CacheElseNetworkRequest extends CachePolicy {


    public CacheElseNetworkRequest(ThreadManager threadManager, EventBus modelBus) {
        super(threadManager, modelBus);
    }

    @Override
    public BaseResponse syncExecute() throws NetworkProviderException, StorageProviderException {
        BaseResponse localResponse = modelRequest.localRequest(request);
        // On the synchronous path both branches call the network. When the fetch is not needed,
        // localUpdate's result is dropped and the original local result is returned. Exceptions
        // reach CachePolicy.execute, which adds them to the caller's response.
        if (modelRequest.needsToFetch(localResponse)) {
            BaseResponse networkResponse = modelRequest.networkRequest(request);
            localResponse = modelRequest.localFetch(networkResponse, localResponse);
        } else {
            BaseResponse networkResponse = modelRequest.networkRequest(request);
            modelRequest.localUpdate(networkResponse, localResponse);
        }

        return (BaseResponse) localResponse;
    }

    @Override
    public void asyncExecute() {
        asyncLocalRequest(request, new OnResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse localResponse) {
                // One response event carries the fetched result; otherwise one error event is
                // posted.
                if (modelRequest.needsToFetch(localResponse)) {
                    fetchFromNetwork(new OnResponseListener<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            notifyResponse(response);
                        }

                        @Override
                        public void onError(ErrorHandler errorHandler) {
                            notifyError(errorHandler);
                        }
                    }, localResponse);
                } else {
                    // The interactor is flagged and the background refresh queued before the local
                    // result is posted. That refresh reports later through a ModelChangedEvent, or
                    // an ErrorEvent if the network read fails.
                    request.getInteractor().setWithBgLocalUpdate(true);
                    updateLocalStorageFromNetwork(request, localResponse);
                    notifyResponse(localResponse);
                }
            }

            @Override
            public void onError(ErrorHandler errorHandler) {
                notifyError(errorHandler);
            }
        });
    }
}
