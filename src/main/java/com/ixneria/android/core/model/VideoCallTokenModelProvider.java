/*
 * Creates a video call token by asking the network provider for one, then saving it locally
 * through the shared RequestProcessor. Before the token leaves the network callback, its id is
 * replaced with the room name of the video call it belongs to, so the stored token is keyed by
 * room. No local read callback is supplied, so there is no local-only path for creating a token.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.VideoCallTokenProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.videocall.CreateVideoCallToken;
import com.ixneria.android.core.model.entities.videocall.VideoCallTokenEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.VideoCallTokenNetworkProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.core.model.storage.VideoCallTokenStorageProvider;

public class VideoCallTokenModelProvider extends ModelProvider<VideoCallTokenEntity> implements VideoCallTokenProvider {

  private VideoCallTokenStorageProvider storageProvider;
  private VideoCallTokenNetworkProvider networkProvider;

  public VideoCallTokenModelProvider(final VideoCallTokenStorageProvider storageProvider,
                                     final VideoCallTokenNetworkProvider networkProvider,
                                     final RequestProcessor requestProcessor) {
    super(requestProcessor);
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public void create(final CreateVideoCallToken.Request request,
                     final EntityResponse<VideoCallTokenEntity> response) {
    requestProcessor.execute(request, response,
                             new ModelRequest<CreateVideoCallToken.Request, EntityResponse<VideoCallTokenEntity>>() {
      @Override
      public EntityResponse<VideoCallTokenEntity> networkRequest(CreateVideoCallToken.Request request)
          throws NetworkProviderException {
        // The provider's response is modified in place and returned as is. Both its entity and
        // request.videoCall must be non-null for the next line.
        EntityResponse<VideoCallTokenEntity> networkCallEntityResponse = networkProvider.create(request);
        // Keys the token by room name, so a later token for the same room reaches createOrUpdate
        // with the same id.
        networkCallEntityResponse.entity.setId(request.videoCall.getRoomName());
        return networkCallEntityResponse;
      }

      @Override
      public EntityResponse<VideoCallTokenEntity> localUpdate(EntityResponse<VideoCallTokenEntity> networkResponse,
                                                              EntityResponse<VideoCallTokenEntity> localResponse)
          throws StorageProviderException {
        // Stores the room-keyed token exactly as the network callback left it.
        return storageProvider.createOrUpdate(networkResponse.entity);
      }
    });
  }

}
