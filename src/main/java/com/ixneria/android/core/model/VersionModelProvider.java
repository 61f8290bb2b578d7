/*
 * Reads the single app version record through the shared RequestProcessor, giving it a network
 * fetch, a local read and a local write-back as ModelRequest callbacks. The processor decides
 * which callbacks run. This class only binds them to its storage and network providers. Local
 * reads and writes both use the fixed id "1", so whatever localUpdate saves is what localRequest
 * finds.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.VersionProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.VersionEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.VersionNetworkProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.core.model.storage.VersionStorageProvider;

public class VersionModelProvider
    extends ModelProvider<VersionEntity>
    implements VersionProvider {

  private VersionStorageProvider versionStorageProvider;
  private VersionNetworkProvider versionNetworkProvider;

  public VersionModelProvider(final VersionStorageProvider versionStorageProvider,
                              final VersionNetworkProvider versionNetworkProvider,
                              final RequestProcessor requestProcessor) {
    super(requestProcessor);
    this.versionStorageProvider = versionStorageProvider;
    this.versionNetworkProvider = versionNetworkProvider;
  }

  @Override
  public void read(final BaseRequest request, final EntityResponse<VersionEntity> response) {
    requestProcessor.execute(request, response,
                             new ModelRequest<BaseRequest, EntityResponse<VersionEntity>>() {
      @Override
      public EntityResponse<VersionEntity> networkRequest(BaseRequest request)
          throws NetworkProviderException {
        // The network read takes no arguments, so the incoming request plays no part in fetching
        // the version.
        return versionNetworkProvider.read();
      }

      @Override
      public EntityResponse<VersionEntity> localRequest(BaseRequest request)
          throws StorageProviderException {
        // Must match the id set in localUpdate, or the stored version would never be found here.
        return versionStorageProvider.read("1");
      }

      @Override
      public EntityResponse<VersionEntity> localUpdate(EntityResponse<VersionEntity> networkResponse,
                                                       EntityResponse<VersionEntity> localResponse)
          throws StorageProviderException {
        // The version is always stored under the same fixed id
        VersionEntity versionEntity = networkResponse.entity;
        // Changes the network entity in place before saving it, so networkResponse must hold a
        // non-null entity. The storage response is what this callback hands back to the processor.
        versionEntity.setId("1");
        return versionStorageProvider.createOrUpdate(versionEntity);
      }
    });
  }
}
