/*
 * Connects video call list, read, create and update to the RequestProcessor, each by passing an
 * anonymous ModelRequest that wraps a storage call, a network call or both. The processor chooses
 * when each callback runs. The callbacks here only route request objects to the two providers.
 * Every write-back stores what came from the network response and ignores the local response. List
 * and read offer both a local and a network source. Create and update supply only the network call
 * and the write-back, so those operations have no local-only path here.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.VideoCallProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.videocall.CreateVideoCall;
import com.ixneria.android.core.interactors.videocall.UpdateVideoCall;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.VideoCallNetworkProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.core.model.storage.VideoCallStorageProvider;

public class VideoCallModelProvider extends ModelProvider<VideoCallEntity> implements VideoCallProvider {

  /**
   * Local persistence for video calls. Every localRequest, localUpdate and localFetch callback
   * goes through it.
   */
  private VideoCallStorageProvider storageProvider;
  /**
   * Remote source. Each networkRequest callback delegates here with the incoming request.
   */
  private VideoCallNetworkProvider networkProvider;

  public VideoCallModelProvider(final VideoCallStorageProvider storageProvider,
                                final VideoCallNetworkProvider networkProvider,
                                final RequestProcessor requestProcessor) {
    super(requestProcessor);
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public void list(final EntityListRequest request, final EntityListResponse<VideoCallEntity> response) {
    // The same EntityListRequest object goes to both providers, so the local and network lists are
    // selected by the same request.
    requestProcessor.execute(request, response,
                             new ModelRequest<EntityListRequest, EntityListResponse<VideoCallEntity>>() {
                               @Override
                               public EntityListResponse<VideoCallEntity> localRequest(EntityListRequest request)
                                   throws StorageProviderException {
                                 return storageProvider.list(request);
                               }

                               @Override
                               public EntityListResponse<VideoCallEntity> networkRequest(EntityListRequest request)
                                   throws NetworkProviderException {
                                 return networkProvider.list(request);
                               }

                               // Receives both lists but reads only networkResponse, so the local
                               // list plays no part in what is stored.
                               @Override
                               public EntityListResponse<VideoCallEntity> localUpdate(
                                   EntityListResponse<VideoCallEntity> networkResponse,
                                   EntityListResponse<VideoCallEntity> localResponse)
                                   throws StorageProviderException {
                                 // The whole list is written back at once, so every entity in
                                 // networkResponse is created or updated in storage.
                                 return storageProvider.createOrUpdateList(networkResponse.entities);
                               }

                             });
  }

  @Override
  public void read(final EntityRequest request, final EntityResponse<VideoCallEntity> response) {
    // Read is the only operation here that also overrides needsToFetch and localFetch.
    requestProcessor.execute(request, response,
                             new ModelRequest<EntityRequest, EntityResponse<VideoCallEntity>>() {
                               @Override
                               public boolean needsToFetch(EntityResponse<VideoCallEntity> response) {
                                 // True only when the response holds no entity. Any non-null
                                 // entity counts as enough, however old it is.
                                 return response.entity == null;
                               }

                               @Override
                               public EntityResponse<VideoCallEntity> localFetch(
                                   EntityResponse<VideoCallEntity> networkResponse,
                                   EntityResponse<VideoCallEntity> localResponse)
                                   throws StorageProviderException {
                                 // Persists the entity from networkResponse, the same as localUpdate
                                 // below.
                                 return storageProvider.createOrUpdate(networkResponse.entity);
                               }

                               @Override
                               public EntityResponse<VideoCallEntity> localRequest(EntityRequest request)
                                   throws StorageProviderException {
                                 // Storage is looked up by id alone, while the network call below
                                 // receives the full EntityRequest.
                                 return storageProvider.read(request.id);
                               }

                               @Override
                               public EntityResponse<VideoCallEntity> networkRequest(EntityRequest request)
                                   throws NetworkProviderException {
                                 return networkProvider.read(request);
                               }

                               @Override
                               public EntityResponse<VideoCallEntity> localUpdate(
                                   EntityResponse<VideoCallEntity> networkResponse,
                                   EntityResponse<VideoCallEntity> localResponse)
                                   throws StorageProviderException {
                                 // Saves the entity just read from the network, so later local
                                 // reads by the same id return it.
                                 return storageProvider.createOrUpdate(networkResponse.entity);
                               }
                             });
  }

  @Override
  public void create(final CreateVideoCall.Request request, final EntityResponse<VideoCallEntity> response) {
    // Create overrides only networkRequest and localUpdate. The new call's id comes from the
    // network response, because nothing for it exists locally beforehand.
    requestProcessor.execute(request, response,
                             new ModelRequest<CreateVideoCall.Request, EntityResponse<VideoCallEntity>>() {
      @Override
      public EntityResponse<VideoCallEntity> networkRequest(CreateVideoCall.Request request)
          throws NetworkProviderException {
        // The create request goes to the network unchanged. Nothing is written locally until the
        // write-back receives the server's answer.
        return networkProvider.createVideoCall(request);
      }

      @Override
      public EntityResponse<VideoCallEntity> localUpdate(EntityResponse<VideoCallEntity> networkResponse,
                                                         EntityResponse<VideoCallEntity> localResponse)
          throws StorageProviderException {
        // The created call from the network is saved, so it can later be read locally by its id.
        return storageProvider.createOrUpdate(networkResponse.entity);
      }
    });
  }

  @Override
  public void update(final UpdateVideoCall.Request request, final EntityResponse<VideoCallEntity> response) {
    // Like create, update overrides only networkRequest and localUpdate, so the stored copy
    // changes only from the server's returned entity, not from the request's fields.
    requestProcessor.execute(request, response,
                             new ModelRequest<UpdateVideoCall.Request, EntityResponse<VideoCallEntity>>() {
                               @Override
                               public EntityResponse<VideoCallEntity> networkRequest(UpdateVideoCall.Request request)
                                   throws NetworkProviderException {
                                 // The whole UpdateVideoCall.Request goes to the network provider,
                                 // whose entity is what the write-back stores.
                                 return networkProvider.update(request);
                               }

                               @Override
                               public EntityResponse<VideoCallEntity> localUpdate(
                                   EntityResponse<VideoCallEntity> networkResponse,
                                   EntityResponse<VideoCallEntity> localResponse)
                                   throws StorageProviderException {
                                 // Overwrites the stored call with the server's version, keeping
                                 // storage in step with the network after an update.
                                 return storageProvider.createOrUpdate(networkResponse.entity);
                               }
                             });
  }

}
