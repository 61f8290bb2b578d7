/*
 * Stores therapy pauses through the generic Realm adapter, which performs every operation once
 * given the two classes below.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity;
import com.ixneria.android.core.model.storage.TherapyPauseStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.TherapyPauseDao;

public class TherapyPauseStorageProviderAdapter extends StorageProviderAdapter<TherapyPauseEntity> implements TherapyPauseStorageProvider {

    public TherapyPauseStorageProviderAdapter(StorageParser realmParser) {
        super(realmParser);
    }

    @Override
    protected Class getRealmClass() {
        // Realm model that the inherited operations query by its id field and save by primary key.
        return TherapyPauseDao.class;
    }

    @Override
    protected Class<TherapyPauseEntity> getEntityClass() {
        return TherapyPauseEntity.class;
    }
}
