/*
 * Fetches a request from the network first and then folds the result into local storage, returning
 * or publishing what modelRequest.localUpdate builds from the two responses. The blocking path
 * throws on either failure. The callback path turns network and storage failures into notifyError
 * calls. Both paths depend on the request and modelRequest fields set up through CachePolicy.
 */
package com.ixneria.android.core.interactors.common.requests.policies;

import com.ixneria.android.core.common.error.entities.ErrorHandler;
import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.requests.OnResponseListener;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.storage.StorageProviderException;

import org.greenrobot.eventbus.EventBus;

public class NetworkThenCacheRequest extends CachePolicy {

  public NetworkThenCacheRequest(ThreadManager threadManager, EventBus eventBus) {
    super(threadManager, eventBus);
  }

  @Override
  public BaseResponse syncExecute() throws NetworkProviderException, StorageProviderException {
    // The network call comes first, so a NetworkProviderException leaves storage untouched and the
    // local read never runs.
    BaseResponse networkResponse = modelRequest.networkRequest(request);
    BaseResponse localResponse = modelRequest.localRequest(request);
    return modelRequest.localUpdate(networkResponse, localResponse);
  }

  @Override
  public void asyncExecute() {
    asyncNetworkRequest(request, new OnResponseListener<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse networkResponse) {
        BaseResponse localResponse = null;
        // A storage failure here skips asyncLocalUpdate and is reported through notifyError.
        try {
          localResponse = modelRequest.localRequest(request);
          asyncLocalUpdate(networkResponse, localResponse);
        } catch (StorageProviderException e) {
          Logger.log(e);
          notifyError(e.errorHandler);
        }
      }

      @Override
      public void onError(ErrorHandler errorHandler) {
        // A network failure ends the flow here without reading or updating local storage.
        notifyError(errorHandler);
      }
    });
  }
}
