/*
 * Stores ClinicalHistoryEntity as ClinicalHistoryDao rows in Realm and adds a lookup by customer
 * on top of the inherited storage operations. readByCustomerId opens a Realm, takes the first row
 * whose customerUuid matches, converts it through the shared parser, and closes the Realm in every
 * case.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.ClinicalHistoryEntity;
import com.ixneria.android.core.model.storage.ClinicalHistoryStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.ClinicalHistoryDao;

import io.realm.Realm;
import io.realm.RealmObject;

import java.io.IOException;

public class ClinicalHistoryStorageProviderAdapter
        extends StorageProviderAdapter<ClinicalHistoryEntity>
        implements ClinicalHistoryStorageProvider {

    public ClinicalHistoryStorageProviderAdapter(StorageParser storageParser) {
        super(storageParser);
    }

    @Override
    protected Class getRealmClass() {
        return ClinicalHistoryDao.class;
    }

    @Override
    protected Class<ClinicalHistoryEntity> getEntityClass() {
        return ClinicalHistoryEntity.class;
    }

    @Override
    public EntityResponse<ClinicalHistoryEntity> readByCustomerId(String customerId) throws StorageProviderException {
        Realm realm = getRealm();
        EntityResponse<ClinicalHistoryEntity> response = new EntityResponse<>();
        try {
            // Only the first match is used, so if several rows share a customerUuid the rest are
            // ignored.
            RealmObject realmObject = (RealmObject) realm.where(getRealmClass())
                    .equalTo("customerUuid", customerId)
                    .findFirst();
            // The conversion runs inside the try, so an IOException from the parser is rethrown as
            // a StorageProviderException.
            response.entity = realmParser.parseToEntity(realmObject, getEntityClass());
        } catch (IOException e) {
            throw getStorageProviderException("Entity could not be read", e);
        } finally {
            // Closing in finally releases the Realm whether the read succeeds or throws.
            closeRealm(realm);
        }
        return response;
    }
}
