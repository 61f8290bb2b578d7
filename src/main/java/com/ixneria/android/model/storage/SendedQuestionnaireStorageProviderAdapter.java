/*
 * Adapts list filters for SendedQuestionnaireEntity before querying SendedQuestionnaireDao rows.
 * list builds a GetSendedQuestionnaires.Request from the incoming one, renames the ABOUT_ID filter
 * key to the stored field aboutId, and turns a numeric TYPE filter into the name of the matching
 * QuestionnaireType constant. It then hands the rewritten request to the base list, which does the
 * querying.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.questionnaires.GetSendedQuestionnaires;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireType;
import com.ixneria.android.core.model.entities.questionnaires.SendedQuestionnaireEntity;
import com.ixneria.android.core.model.storage.SendedQuestionnaireStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.SendedQuestionnaireDao;

/**
 * Stores SendedQuestionnaireEntity as SendedQuestionnaireDao and rewrites the about filter key and
 * the type filter value before delegating to the base list.
 */
public class SendedQuestionnaireStorageProviderAdapter extends StorageProviderAdapter<SendedQuestionnaireEntity>
        implements SendedQuestionnaireStorageProvider {

    public SendedQuestionnaireStorageProviderAdapter(StorageParser storageParser) {
        super(storageParser);
    }

    @Override
    protected Class getRealmClass() {
        return SendedQuestionnaireDao.class;
    }

    @Override
    protected Class<SendedQuestionnaireEntity> getEntityClass() {
        return SendedQuestionnaireEntity.class;
    }


    @Override
    public EntityListResponse<SendedQuestionnaireEntity> list(EntityListRequest request) throws StorageProviderException {
        // The incoming request must be a GetSendedQuestionnaires.Request; any other
        // EntityListRequest makes this cast throw ClassCastException.
        GetSendedQuestionnaires.Request getSendedQuestionnairesRequest = new GetSendedQuestionnaires.Request((GetSendedQuestionnaires.Request) request);
        // request.params must be non-null, because containsKey is called on it without a check.
        if(request.params.containsKey(GetSendedQuestionnaires.FilterParams.ABOUT_ID.toString())) {
            // The value moves to the key aboutId and the filter key is then removed, so the base
            // list never filters on the API key name.
            getSendedQuestionnairesRequest.params.put("aboutId",
                    request.params.get(GetSendedQuestionnaires.FilterParams.ABOUT_ID.toString()));
            getSendedQuestionnairesRequest.params.remove(GetSendedQuestionnaires.FilterParams.ABOUT_ID.toString());
        }
        // The type is read from the incoming request's params, not from the rewritten request.
        String type = request.params.get(GetSendedQuestionnaires.FilterParams.TYPE.toString());
        if (type != null) {
            // Stored rows keep the type's constant name (StorageParserImpl), the filter its API code.
            getSendedQuestionnairesRequest.params.put(GetSendedQuestionnaires.FilterParams.TYPE.toString(),
                    QuestionnaireType.fromValue(Integer.parseInt(type)).name());
        }
        // Filtering and paging of the rewritten request are left to the base list.
        return super.list(getSendedQuestionnairesRequest);
    }
}
