/*
 * Fetches a questionnaire answer through the shared request processor. Of the three ModelRequest
 * callbacks, only networkRequest does its own work, by calling getAnswers on the network provider.
 * localRequest and localUpdate call straight through to the base ModelRequest, so they behave as
 * if they were not overridden. The result type is a single QuestionnaireAnswerEntity wrapped in an
 * EntityResponse.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.QuestionnaireAnswerProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.questionnaires.answers.QuestionnaireAnswerEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.QuestionnaireAnswerNetworkProvider;
import com.ixneria.android.core.model.storage.QuestionnaireAnswerStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;

public class QuestionnaireAnswerModelProvider extends ModelProvider<QuestionnaireAnswerEntity> implements QuestionnaireAnswerProvider {
    private QuestionnaireAnswerStorageProvider storageProvider;
    private QuestionnaireAnswerNetworkProvider networkProvider;

    public QuestionnaireAnswerModelProvider(RequestProcessor requestProcessor, QuestionnaireAnswerStorageProvider storageProvider, QuestionnaireAnswerNetworkProvider networkProvider) {
        super(requestProcessor);
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public void getQuestionnaireAnswer(EntityRequest request, final EntityResponse<QuestionnaireAnswerEntity> responseModel) {
        requestProcessor.execute(request, responseModel, new ModelRequest<EntityRequest, EntityResponse<QuestionnaireAnswerEntity>>() {
            @Override
            public EntityResponse<QuestionnaireAnswerEntity> localRequest(EntityRequest request) throws StorageProviderException {
                // Behaves exactly as the base ModelRequest's localRequest, so any local read for
                // answers would have to be written into this body.
                return super.localRequest(request);
            }

            @Override
            public EntityResponse<QuestionnaireAnswerEntity> networkRequest(EntityRequest request) throws NetworkProviderException {
                // The whole EntityRequest is passed on unchanged, so the network provider decides
                // which of its fields select the answer.
                return networkProvider.getAnswers(request);
            }

            @Override
            public EntityResponse<QuestionnaireAnswerEntity> localUpdate(EntityResponse<QuestionnaireAnswerEntity> networkResponse, EntityResponse<QuestionnaireAnswerEntity> localResponse) throws StorageProviderException {
                // Defers to the base localUpdate, so whether the fetched answer is stored depends
                // on that default and not on this class's storage provider field.
                return super.localUpdate(networkResponse, localResponse);
            }
        });
    }
}
