/*
 * Serves therapy pause listing, creation and deletion by pairing a TherapyPausesNetworkProvider
 * with a TherapyPauseStorageProvider. Each method wraps the two providers in an anonymous
 * ModelRequest and passes it, with input and output, to requestProcessor.execute. In localUpdate,
 * results from the network are written into storage: a list through createOrUpdateList, one
 * created pause through createOrUpdate, and a delete through the id of the request. Only list
 * overrides localRequest, so it is the one operation that reads stored pauses.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.TherapyPauses.CreateTherapyPause;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.TherapyPausesNetworkProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.core.model.storage.TherapyPauseStorageProvider;

/**
 * Extends ModelProvider without a type argument, as the methods return list, single-entity and
 * plain BaseResponse results.
 */
public class TherapyPauseModelProvider
        extends ModelProvider
        implements TherapyPauseProvider {

    /**
     * Local store of pauses. list reads from it, and every localUpdate hook writes to it.
     */
    private TherapyPauseStorageProvider storageProvider;
    /**
     * Remote source, with one call per operation: list, create or delete.
     */
    private TherapyPausesNetworkProvider networkProvider;

    public TherapyPauseModelProvider(RequestProcessor requestProcessor,
                                     TherapyPauseStorageProvider storageProvider,
                                     TherapyPausesNetworkProvider networkProvider) {
        super(requestProcessor);
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public void list(final EntityListRequest input, EntityListResponse<TherapyPauseEntity> output) {
        ModelRequest<EntityListRequest, EntityListResponse<TherapyPauseEntity>> modelRequest =
                new ModelRequest<EntityListRequest, EntityListResponse<TherapyPauseEntity>>() {

                    @Override
                    public EntityListResponse<TherapyPauseEntity> localRequest(EntityListRequest request)
                            throws StorageProviderException {
                        // Answers from storage alone; a StorageProviderException is declared and
                        // not caught here.
                        return storageProvider.list(request);
                    }

                    @Override
                    public EntityListResponse<TherapyPauseEntity> networkRequest(EntityListRequest request)
                            throws NetworkProviderException {
                        // Its entities field is what localUpdate below passes on to storage.
                        return networkProvider.list(request);
                    }

                    @Override
                    public EntityListResponse<TherapyPauseEntity> localUpdate(
                            EntityListResponse<TherapyPauseEntity> networkResponse,
                            EntityListResponse<TherapyPauseEntity> localResponse)
                            throws StorageProviderException {
                        // Stores every entity of networkResponse in one createOrUpdateList call and
                        // returns that result. The localResponse argument is not read.
                        return storageProvider.createOrUpdateList(networkResponse.entities);
                    }
                };

        // modelRequest is the only link between the two providers and the caller's output.
        requestProcessor.execute(input, output, modelRequest);
    }

    /**
     * create overrides no localRequest. The stored copy of a new pause comes only from the network
     * response saved in localUpdate.
     */
    @Override
    public void create(final CreateTherapyPause.Request input, EntityResponse<TherapyPauseEntity> output) {
        ModelRequest<CreateTherapyPause.Request, EntityResponse<TherapyPauseEntity>> modelRequest =
                new ModelRequest<CreateTherapyPause.Request, EntityResponse<TherapyPauseEntity>>() {

                    @Override
                    public EntityResponse<TherapyPauseEntity> networkRequest(CreateTherapyPause.Request request)
                            throws NetworkProviderException {
                        // The request goes to the network unchanged. Any NetworkProviderException
                        // propagates, as declared.
                        return networkProvider.create(request);
                    }

                    @Override
                    public EntityResponse<TherapyPauseEntity> localUpdate(
                            EntityResponse<TherapyPauseEntity> networkResponse,
                            EntityResponse<TherapyPauseEntity> localResponse)
                            throws StorageProviderException {
                        // Persists the single entity from networkResponse. The storage result becomes the
                        // value of this step.
                        return storageProvider.createOrUpdate(networkResponse.entity);
                    }
                };

        // The storage result from localUpdate, not the raw network reply, is what that hook hands
        // back.
        requestProcessor.execute(input, output, modelRequest);
    }

    /**
     * Deletes on the server, and the stored pause is removed only in localUpdate. No localRequest
     * is given, so storage is not touched from that hook.
     */
    @Override
    public void delete(final EntityRequest input, BaseResponse output) {
        ModelRequest<EntityRequest, BaseResponse> modelRequest =
                new ModelRequest<EntityRequest, BaseResponse>() {

                    @Override
                    public BaseResponse networkRequest(EntityRequest request)
                            throws NetworkProviderException {
                        // The network BaseResponse is received by localUpdate as networkResponse
                        // but is not read there.
                        return networkProvider.delete(request);
                    }

                    @Override
                    public BaseResponse localUpdate(BaseResponse networkResponse,
                                                    BaseResponse localResponse)
                            throws StorageProviderException {
                        // Uses input.id from the enclosing method, not a field of networkResponse. This
                        // capture by the anonymous class is why input is declared final.
                        return storageProvider.delete(input.id);
                    }
                };

        // Same execute call as list and create, with the raw BaseResponse as output.
        requestProcessor.execute(input, output, modelRequest);
    }
}
