/*
 * Stores CustomerEntity as CustomerDao rows in Realm and adds a lookup by user on top of the
 * inherited storage operations. readByUserId opens a Realm, finds the first row whose userId field
 * equals the given value, converts it through the shared parser, and closes the Realm in a finally
 * block.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.CustomerEntity;
import com.ixneria.android.core.model.storage.CustomerStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.CustomerDao;

import io.realm.Realm;
import io.realm.RealmObject;

import java.io.IOException;

public class CustomerStorageProviderAdapter extends StorageProviderAdapter<CustomerEntity>
        implements CustomerStorageProvider {

    public CustomerStorageProviderAdapter(StorageParser storageParser) {
        super(storageParser);
    }

    @Override
    public EntityResponse<CustomerEntity> readByUserId(String uuid) throws StorageProviderException {
        Realm realm = getRealm();
        EntityResponse<CustomerEntity> response = new EntityResponse<>();
        try {
            // The parameter is matched against the userId field, not against the row's own id. If
            // several rows match, only the first is returned.
            RealmObject realmObject = (RealmObject) realm.where(getRealmClass())
                    .equalTo("userId", uuid)
                    .findFirst();
            // The conversion sits inside the try, so a parser IOException surfaces as a
            // StorageProviderException.
            response.entity = realmParser.parseToEntity(realmObject, getEntityClass());
        } catch (IOException e) {
            throw getStorageProviderException("Entity could not be read", e);
        } finally {
            closeRealm(realm);
        }
        return response;
    }

    @Override
    protected Class getRealmClass() {
        return CustomerDao.class;
    }

    @Override
    protected Class<CustomerEntity> getEntityClass() {
        return CustomerEntity.class;
    }
}
