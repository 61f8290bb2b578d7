/*
 * Lists and sends completed questionnaires, using two network providers and one local store
 * through the shared RequestProcessor. For a listing, the network hook fetches the sent items and
 * then fetches each item's questionnaire. It keeps only items whose questionnaire is visible and
 * attaches that questionnaire to the item, and localUpdate stores this filtered list. A local hook
 * reads the stored list for the same request. Sending posts one item and stores the entity the
 * server returns.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.interactors.common.modelproviders.SendedQuestionnaireProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.interactors.questionnaires.SendQuestionnaire;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireEntity;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.QuestionnaireNetworkProvider;
import com.ixneria.android.core.model.network.SendedQuestionnaireNetworkProvider;
import com.ixneria.android.core.model.storage.SendedQuestionnaireStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;

import java.util.ArrayList;

public class SendedQuestionnaireModelProvider extends ModelProvider<SendedQuestionnaireEntity> implements SendedQuestionnaireProvider {

	private SendedQuestionnaireNetworkProvider networkProvider;
	private SendedQuestionnaireStorageProvider storageProvider;
	private QuestionnaireNetworkProvider questionnaireNetworkProvider;

	public SendedQuestionnaireModelProvider(RequestProcessor requestProcessor, SendedQuestionnaireNetworkProvider networkProvider, SendedQuestionnaireStorageProvider storageProvider, QuestionnaireNetworkProvider questionnaireNetworkProvider) {
		super(requestProcessor);

		this.networkProvider = networkProvider;
		this.storageProvider = storageProvider;
		this.questionnaireNetworkProvider = questionnaireNetworkProvider;
	}

	@Override
	public void getSendedQuestionnaires(GetSendedQuestionnaires.Request request, EntityListResponse<SendedQuestionnaireEntity> response) {
		requestProcessor.execute(request, response, new ModelRequest<GetSendedQuestionnaires.Request, EntityListResponse<SendedQuestionnaireEntity>>() {
			@Override
			public EntityListResponse<SendedQuestionnaireEntity> networkRequest(GetSendedQuestionnaires.Request request) throws NetworkProviderException {
				EntityListResponse<SendedQuestionnaireEntity> sendedQuestionnaires = networkProvider.getSendedQuestionnaires(request);

				// Builds a fresh response rather than editing the fetched one. copy brings over
				// the fetched response's other fields, and the list is then reset to empty so that
				// only kept items go in.
				EntityListResponse<SendedQuestionnaireEntity> result = new EntityListResponse<>();
				result.copy(sendedQuestionnaires);
				result.entities = new ArrayList<>();

				// Each item costs one more network call. Three sent items mean three
				// getQuestionnaire calls, and if the second questionnaire is not visible, the
				// result holds two items.
				for (SendedQuestionnaireEntity sendedQuestionnaire : sendedQuestionnaires.entities) {
					QuestionnaireEntity questionnaire = questionnaireNetworkProvider.getQuestionnaire(sendedQuestionnaire.getQuestionnaireId()).entity;
					if (questionnaire.isVisible()) {
						// Setting the questionnaire here is needed later, because localUpdate
						// calls getQuestionnaire() on every item to log its id.
						sendedQuestionnaire.setQuestionnaire(questionnaire);
						result.entities.add(sendedQuestionnaire);
					}
				}
				return result;
			}

			@Override
			public EntityListResponse<SendedQuestionnaireEntity> localUpdate(EntityListResponse<SendedQuestionnaireEntity> networkResponse, EntityListResponse<SendedQuestionnaireEntity> localResponse) throws StorageProviderException {
				// Stores the filtered list and returns the storage response. The loop below only
				// logs, and it expects every item to carry the questionnaire set in
				// networkRequest.
				EntityListResponse<SendedQuestionnaireEntity> entityListResponse = storageProvider.createOrUpdateList(networkResponse.entities);
				for (SendedQuestionnaireEntity sendedQuestionnaire : networkResponse.entities) {
					Logger.log("questionnaires after local update " + sendedQuestionnaire.getQuestionnaire().getId());
				}
				return entityListResponse;
			}

			// Reads stored items for the same request, giving the processor a local result for
			// this listing.
			@Override
			public EntityListResponse<SendedQuestionnaireEntity> localRequest(GetSendedQuestionnaires.Request request) throws StorageProviderException {
				return storageProvider.list(request);
			}
		});
	}

	@Override
	public void sendQuestionnaire(SendQuestionnaire.Request request, EntityResponse<SendedQuestionnaireEntity> response) {
		requestProcessor.execute(request, response, new ModelRequest<SendQuestionnaire.Request, EntityResponse<SendedQuestionnaireEntity>>() {
			@Override
			public EntityResponse<SendedQuestionnaireEntity> networkRequest(SendQuestionnaire.Request request) throws NetworkProviderException {
				return networkProvider.sendQuestionnaire(request);
			}

			// Stores the single entity returned by the send and returns the storage response, not
			// the network one.
			@Override
			public EntityResponse<SendedQuestionnaireEntity> localUpdate(EntityResponse<SendedQuestionnaireEntity> networkResponse, EntityResponse<SendedQuestionnaireEntity> localResponse) throws StorageProviderException {
				return storageProvider.createOrUpdate(networkResponse.entity);
			}
		});
	}

}
