/*
 * Stores therapy pause reasons through the generic Realm adapter, which performs every operation
 * once given the two classes below.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.model.entities.pauses.TherapyPauseReasonEntity;
import com.ixneria.android.core.model.storage.TherapyPauseReasonStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.TherapyPauseReasonDao;

public class TherapyPauseReasonStorageProviderAdapter extends StorageProviderAdapter<TherapyPauseReasonEntity> implements TherapyPauseReasonStorageProvider {

    public TherapyPauseReasonStorageProviderAdapter(StorageParser realmParser) {
        super(realmParser);
    }

    @Override
    protected Class getRealmClass() {
        // Realm model that the inherited operations query by its id field and save with
        // copyToRealmOrUpdate.
        return TherapyPauseReasonDao.class;
    }

    @Override
    protected Class<TherapyPauseReasonEntity> getEntityClass() {
        return TherapyPauseReasonEntity.class;
    }
}
