/*
 * Reads a single flexo question for an entity request from the network provider, routing the call
 * through the shared request processor. The ModelRequest overrides networkRequest to call
 * readQuestion, and overrides localUpdate to return the network response unchanged, so this class
 * never stores or reads the question locally. localRequest keeps the base behaviour.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.FlexoQuestionProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.flexo.FlexoQuestionEntity;
import com.ixneria.android.core.model.network.FlexoNetworkProvider;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.storage.StorageProviderException;

public class FlexoQuestionModelProvider extends ModelProvider implements FlexoQuestionProvider {
    /**
     * Same network provider type as the flexo answer and status providers; here only readQuestion
     * is used.
     */
    private FlexoNetworkProvider networkProvider;

    public FlexoQuestionModelProvider(RequestProcessor requestProcessor, FlexoNetworkProvider networkProvider) {
        super(requestProcessor);
        this.networkProvider = networkProvider;
    }

    @Override
    public void read(EntityRequest request, final EntityResponse<FlexoQuestionEntity> responseModel) {
        requestProcessor.execute(request, responseModel, new ModelRequest<EntityRequest, EntityResponse<FlexoQuestionEntity>>() {
            @Override
            public EntityResponse<FlexoQuestionEntity> networkRequest(EntityRequest request) throws NetworkProviderException {
                return networkProvider.readQuestion(request);
            }

            @Override
            public EntityResponse<FlexoQuestionEntity> localUpdate(EntityResponse<FlexoQuestionEntity> networkResponse, EntityResponse<FlexoQuestionEntity> localResponse) throws StorageProviderException {
                // Ignores localResponse and hands back the network result, so what this step
                // produces is the server's question, not a stored copy.
                return networkResponse;
            }
        });
    }

}
