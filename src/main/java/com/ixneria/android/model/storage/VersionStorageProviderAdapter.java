/*
 * Stores version records through the generic Realm adapter, which performs every operation once
 * given the two classes below.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.model.entities.VersionEntity;
import com.ixneria.android.core.model.storage.VersionStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.VersionDao;

public class VersionStorageProviderAdapter extends StorageProviderAdapter<VersionEntity> implements VersionStorageProvider {

    public VersionStorageProviderAdapter(StorageParser realmParser) {
        super(realmParser);
    }

    @Override
    protected Class getRealmClass() {
        // Realm model queried by its id field and saved by primary key.
        return VersionDao.class;
    }

    @Override
    protected Class<VersionEntity> getEntityClass() {
        return VersionEntity.class;
    }
}
