package com.ixneria.android.core.interactors.common.requests;

import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.storage.StorageProviderException;

/**
 * Storage and network hooks that a CachePolicy sequences. Each default does nothing or returns
 * null, so subclasses override the ones their policy calls.
 */
public abstract class ModelRequest<T extends BaseRequest, S extends BaseResponse> {

    // Pass true to enable asynchronous processing for cloud requests.

    private boolean async = false;

    public ModelRequest() {
    }

    public ModelRequest(boolean async) {
        this.async = async;
    }

    public boolean isAsync() {
        return async;
    }

    public S localRequest(T request) throws StorageProviderException {
        // Get response from local storage
        return null;
    }

    public S networkRequest(T request) throws NetworkProviderException {
        // Get response from network
        return null;
    }

    public S localFetch(S networkResponse, S localResponse) throws StorageProviderException {
        // Update local storage
        // Get response from local
        return null;
    }

    public S localUpdate(S networkResponse, S localResponse) throws StorageProviderException {
        // Update local storage
        // Get response from local
        return null;
    }

    /**
     * Used instead of networkRequest only when isAsync() is true. The override must call the
     * listener itself, since nothing else reports the result.
     */
    public void asyncNetworkRequest(T request, OnResponseListener<S> onResponseListener) throws NetworkProviderException {
    }

    /**
     * Returning false makes cache-else-network policies serve the local result and refresh in the
     * background.
     */
    public boolean needsToFetch(S response) {
        return false;
    }


}
