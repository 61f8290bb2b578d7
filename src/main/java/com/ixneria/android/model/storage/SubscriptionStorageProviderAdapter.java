/*
 * Stores subscriptions through the generic Realm adapter as SubscriptionDao rows, adding a bulk
 * delete and a lookup by user id.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.core.model.storage.SubscriptionStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.SubscriptionDao;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.io.IOException;

public class SubscriptionStorageProviderAdapter extends StorageProviderAdapter<SubscriptionEntity> implements SubscriptionStorageProvider {

    public SubscriptionStorageProviderAdapter(StorageParser realmParser) {
        super(realmParser);
    }

    @Override
    protected Class getRealmClass() {
        return SubscriptionDao.class;
    }

    @Override
    protected Class<SubscriptionEntity> getEntityClass() {
        return SubscriptionEntity.class;
    }

    @Override
    public void deleteAll() {
        // Every SubscriptionDao row is queried and removed inside one transaction.
        Realm realm = getRealm();
        realm.beginTransaction();
        RealmResults<SubscriptionDao> node = realm.where(getRealmClass()).findAll();
        node.deleteAllFromRealm();
        realm.commitTransaction();
        closeRealm(realm);
    }

    @Override
    public EntityResponse<SubscriptionEntity> getByUserId(String userId) throws StorageProviderException {
        Realm realm = getRealm();
        EntityResponse<SubscriptionEntity> result = new EntityResponse<>();

        try {
            realm.beginTransaction();
            // Only the first row whose userId matches is used, and with no match null reaches the
            // parser. The query sits between begin and commit but writes nothing.
            RealmObject subscription = (RealmObject) realm.where(getRealmClass()).equalTo("userId", userId).findFirst();
            realm.commitTransaction();

            // The conversion runs before finally closes the Realm, as in the base read.
            result.entity = (SubscriptionEntity) realmParser.parseToEntity(subscription, getEntityClass());
        } catch (IOException e) {
            throw getStorageProviderException("Entity could not be retrieved", e);
        } finally {
            closeRealm(realm);
        }

        return result;
    }
}
