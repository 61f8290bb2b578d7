/*
 * Stores video call tokens through the generic Realm adapter, which performs every operation once
 * given the two classes below.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.model.entities.videocall.VideoCallTokenEntity;
import com.ixneria.android.core.model.storage.VideoCallTokenStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.VideoCallTokenDao;

public class VideoCallTokenStorageProviderAdapter extends StorageProviderAdapter<VideoCallTokenEntity> implements VideoCallTokenStorageProvider {

    public VideoCallTokenStorageProviderAdapter(StorageParser realmParser) {
        super(realmParser);
    }

    @Override
    protected Class getRealmClass() {
        // Realm model that the inherited operations query by its id field and save by primary key.
        return VideoCallTokenDao.class;
    }

    @Override
    protected Class<VideoCallTokenEntity> getEntityClass() {
        return VideoCallTokenEntity.class;
    }
}
