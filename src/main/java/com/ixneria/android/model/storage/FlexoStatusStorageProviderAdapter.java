/*
 * Keeps at most one FlexoStatus row in Realm. Every write path ends in create, which clears the
 * table before the base create stores the new item. update and createOrUpdate route to create and
 * ignore any id. delete clears the whole table, and read ignores its id and returns whatever
 * single row exists. Each operation opens and closes its own Realm.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.flexo.FlexoStatusEntity;
import com.ixneria.android.core.model.storage.FlexoStatusStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.FlexoStatusDao;

import io.realm.Realm;
import io.realm.RealmObject;

import java.io.IOException;

public class FlexoStatusStorageProviderAdapter extends StorageProviderAdapter<FlexoStatusEntity>
        implements FlexoStatusStorageProvider {

    public FlexoStatusStorageProviderAdapter(StorageParser storageParser) {
        super(storageParser);
    }

    @Override
    protected Class getRealmClass() {
        return FlexoStatusDao.class;
    }

    @Override
    protected Class<FlexoStatusEntity> getEntityClass() {
        return FlexoStatusEntity.class;
    }

    /**
     * This method will create the flexo information always deleting first the existing info,
     * so this method will never store more than one flexo information.
     *
     * @param item The flexo status information entity.
     * @return The flexo status information entity response.
     */
    @Override
    public EntityResponse<FlexoStatusEntity> create(FlexoStatusEntity item) throws StorageProviderException {
        // The delete commits in its own transaction before the base create starts, so if create
        // then throws, the table is left empty.
        deleteAll();
        return super.create(item);
    }

    /**
     * This method will work exactly as {@link #create(FlexoStatusEntity)}
     *
     * @param item The flexo status information entity.
     * @return The flexo status information entity response.
     */
    @Override
    public EntityResponse<FlexoStatusEntity> createOrUpdate(FlexoStatusEntity item) throws StorageProviderException {
        return create(item);
    }

    /**
     * Realm only allows deletions inside a write transaction, so the delete is wrapped in begin
     * and commit on this Realm instance.
     */
    private void deleteAll() {
        Realm realm = getRealm();
        try {
            realm.beginTransaction();
            realm.where(getRealmClass()).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public EntityResponse<FlexoStatusEntity> update(String id, FlexoStatusEntity item) throws StorageProviderException {
        // The id is ignored; updating replaces the single stored row with the item.
        return create(item);
    }

    @Override
    public EntityResponse<FlexoStatusEntity> delete(String id) throws StorageProviderException {
        // The id is ignored and every row is removed; the returned response carries no entity.
        deleteAll();
        return new EntityResponse<>();
    }

    @Override
    public EntityResponse<FlexoStatusEntity> read(String id) throws StorageProviderException {
        // The id is ignored because at most one row exists.
        return readCurrent();
    }

    @Override
    public EntityResponse<FlexoStatusEntity> readCurrent() throws StorageProviderException {
        Realm realm = getRealm();
        EntityResponse<FlexoStatusEntity> response = new EntityResponse<>();
        try {
            // There is no filter; since the table holds at most one row, findFirst returns that
            // row when it exists.
            RealmObject realmObject = (RealmObject) realm.where(getRealmClass())
                    .findFirst();
            response.entity = realmParser.parseToEntity(realmObject, getEntityClass());
        } catch (IOException e) {
            throw getStorageProviderException("Entity could not be read", e);
        } finally {
            closeRealm(realm);
        }
        return response;
    }
}
