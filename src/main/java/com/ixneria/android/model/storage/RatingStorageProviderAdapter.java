/*
 * Binds RatingEntity to the RatingDao Realm class. Every storage operation is inherited from
 * StorageProviderAdapter, which uses the two overrides to choose the Realm class and the entity
 * type.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.model.entities.RatingEntity;
import com.ixneria.android.core.model.storage.RatingStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.RatingDao;

public class RatingStorageProviderAdapter  extends StorageProviderAdapter<RatingEntity> implements RatingStorageProvider {

    public RatingStorageProviderAdapter(StorageParser storageParser) { super(storageParser);
    }

    @Override
    protected Class<RatingEntity> getEntityClass() {
        return RatingEntity.class;
    }

    @Override
    protected Class getRealmClass() {
        return RatingDao.class;
    }
}
