/*
 * Answers from local storage alone and never calls the network. The synchronous path returns
 * localRequest's result for execute to copy into the caller's response. The asynchronous path
 * reads on the local thread and posts a ResponseEvent or an ErrorEvent.
 */
package com.ixneria.android.core.interactors.common.requests.policies;

import com.ixneria.android.core.common.error.entities.ErrorHandler;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.requests.OnResponseListener;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.model.storage.StorageProviderException;

import org.greenrobot.eventbus.EventBus;

public class CacheOnlyRequest extends CachePolicy {

    public CacheOnlyRequest(ThreadManager threadManager, EventBus modelBus) {
        super(threadManager, modelBus);
    }

    @Override
    public BaseResponse syncExecute() throws StorageProviderException {
        // A StorageProviderException propagates to execute, which adds its errors to the caller's
        // response.
        return modelRequest.localRequest(request);
    }

    @Override
    public void asyncExecute() {
        asyncLocalRequest(request, new OnResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse reponse) {
                notifyResponse(reponse);
            }

            @Override
            public void onError(ErrorHandler errorHandler) {
                notifyError(errorHandler);
            }
        });
    }

}
