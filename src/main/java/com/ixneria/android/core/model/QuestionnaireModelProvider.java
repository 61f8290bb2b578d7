/*
 * Serves questionnaires with a local cache kept in step with the network. Listing pairs a storage
 * list query with a network fetch. Its localUpdate removes stored questionnaires that are missing
 * from the network list, then writes the network list, both through updateLocalList from
 * ModelProvider. Reading one questionnaire uses request.id for both the storage read and the
 * network fetch, then persists the fetched entity with createOrUpdate. In both cases the value
 * that localUpdate returns comes from storage, not from the raw network response.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.QuestionnaireNetworkProvider;
import com.ixneria.android.core.model.storage.QuestionnaireStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;

public class QuestionnaireModelProvider extends ModelProvider<QuestionnaireEntity> implements QuestionnaireProvider {
    private QuestionnaireNetworkProvider networkProvider;
    private QuestionnaireStorageProvider storageProvider;

    public QuestionnaireModelProvider(RequestProcessor requestProcessor, QuestionnaireNetworkProvider networkProvider, QuestionnaireStorageProvider storageProvider) {
        super(requestProcessor);
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public void getaAvailableQuestionnaires(EntityListRequest request, final EntityListResponse<QuestionnaireEntity> responseModel) {
        requestProcessor.execute(request, responseModel, new ModelRequest<EntityListRequest, EntityListResponse<QuestionnaireEntity>>() {
            @Override
            public EntityListResponse<QuestionnaireEntity> localRequest(EntityListRequest request) throws StorageProviderException {
                // The same request object, list parameters included, is given to the storage list
                // query and to the network fetch below.
                return storageProvider.list(request);
            }

            @Override
            public EntityListResponse<QuestionnaireEntity> networkRequest(EntityListRequest request) throws NetworkProviderException {
                return networkProvider.getQuestionnaires(request);
            }

            @Override
            public EntityListResponse<QuestionnaireEntity> localUpdate(EntityListResponse<QuestionnaireEntity> networkResponse, EntityListResponse<QuestionnaireEntity> localResponse) throws StorageProviderException {
                // localResponse.entities is trimmed in place and then replaced with storage's
                // updateList result, and the localResponse object is reused, so any other fields
                // it carries come from the local read. Example: stored [q1, q2] and fetched [q2,
                // q3] delete q1, write q2 and q3, and return storage's list for those two.
                localResponse.entities = updateLocalList(localResponse.entities, networkResponse.entities, storageProvider);
                return localResponse;
            }
        });
    }

    @Override
    public void getQuestionnaire(EntityRequest request, final EntityResponse<QuestionnaireEntity> responseModel) {
        requestProcessor.execute(request, responseModel, new ModelRequest<EntityRequest, EntityResponse<QuestionnaireEntity>>() {
            @Override
            public EntityResponse<QuestionnaireEntity> localRequest(EntityRequest request) throws StorageProviderException {
                // Looks up by id alone; neither callback uses any other field of the
                // EntityRequest.
                return storageProvider.read(request.id);
            }

            @Override
            public EntityResponse<QuestionnaireEntity> networkRequest(EntityRequest request) throws NetworkProviderException {
                return networkProvider.getQuestionnaire(request.id);
            }

            @Override
            public EntityResponse<QuestionnaireEntity> localUpdate(EntityResponse<QuestionnaireEntity> networkResponse, EntityResponse<QuestionnaireEntity> localResponse) throws StorageProviderException {
                // Writes the fetched questionnaire as received and returns storage's response,
                // ignoring localResponse.
                return storageProvider.createOrUpdate(networkResponse.entity);
            }
        });
    }

}
