/*
 * Stores QuestionnaireEntity as QuestionnaireDao rows and overrides list. It builds a Realm query
 * from the request's filter params, converts all the matches, and then pages the results in
 * memory. The Realm is opened per call and closed in a finally block.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.questionnaires.GetAvailableQuestionnaires;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireEntity;
import com.ixneria.android.core.model.storage.QuestionnaireStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.QuestionnaireDao;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;

public class QuestionnaireStorageProviderAdapter extends StorageProviderAdapter<QuestionnaireEntity>
        implements QuestionnaireStorageProvider {

    public QuestionnaireStorageProviderAdapter(StorageParser storageParser) {
        super(storageParser);
    }

    @Override
    protected Class getRealmClass() {
        return QuestionnaireDao.class;
    }

    @Override
    protected Class<QuestionnaireEntity> getEntityClass() {
        return QuestionnaireEntity.class;
    }

    @Override
    public EntityListResponse<QuestionnaireEntity> list(EntityListRequest request) throws StorageProviderException {
        Realm realm = getRealm();
        EntityListResponse<QuestionnaireEntity> response = new EntityListResponse<>();
        try {
            RealmQuery query = realm.where(getRealmClass());
            // A null or empty params map adds no conditions, so every row is returned before
            // paging.
            if (request.params != null && !request.params.isEmpty()) {
                Object[] params = request.params.keySet().toArray();
                // Each param adds one equalTo condition, and chained Realm conditions combine with
                // AND.
                for (int i = 0; i < request.params.size(); i++) {
                    String value = request.params.get(params[i]);
                    if (params[i].equals(GetAvailableQuestionnaires.FilterParams.TRIGGER_ID.toString())) {
                        // TRIGGER_ID is compared as an integer on triggerId. A non-numeric value
                        // makes Integer.valueOf throw NumberFormatException, which the IOException
                        // catch does not handle.
                        query = query.equalTo("triggerId",
                                Integer.valueOf(value));
                    } else if (params[i].equals(GetAvailableQuestionnaires.FilterParams.TYPEFORM_ID.toString())) {
                        // TYPEFORM_ID maps onto the typeformId field as a string comparison.
                        query = query.equalTo("typeformId",
                                value);
                    } else if (value.equals("true") || value.equals("false")) {
                        query = query.equalTo((String) params[i],
                                Boolean.valueOf(value));
                    } else {
                        query = query.equalTo((String) params[i],
                                value);
                    }

                }
            }
            RealmResults results = query.findAll();
            response.entities = realmParser.parseToEntity(results, getEntityClass());
            // Pages are 1-based, and a page of 0 or less returns every match. For example, with 25
            // matches and size 10, page 3 gives from 20 to 25, which is 5 items, and page 4 gives
            // from 25 to 25, which is an empty list.
            if (request.page > 0) {
                int fromPosition = Math.min(response.entities.size(), (request.page - 1) * request.size);
                int toPosition = Math.min(response.entities.size(), (request.page) * request.size);
                // Both bounds are clamped to the list size, so a page past the end yields an empty
                // list instead of an exception.
                response.entities = response.entities.subList(fromPosition, toPosition);
            }
        } catch (IOException e) {
            // The parser's IOException is wrapped in a StorageProviderException, and the Realm is
            // still closed by the finally block.
            throw getStorageProviderException("Entity could not be list", e);
        } finally {
            closeRealm(realm);
        }
        return response;
    }
}
