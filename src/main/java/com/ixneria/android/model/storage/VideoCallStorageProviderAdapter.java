/*
 * Stores video calls through the generic Realm adapter, which performs every operation once given
 * the two classes below.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;
import com.ixneria.android.core.model.storage.VideoCallStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.VideoCallDao;

public class VideoCallStorageProviderAdapter extends StorageProviderAdapter<VideoCallEntity> implements VideoCallStorageProvider {

    public VideoCallStorageProviderAdapter(StorageParser realmParser) {
        super(realmParser);
    }

    @Override
    protected Class getRealmClass() {
        // Realm model that the inherited operations query by its id field and write.
        return VideoCallDao.class;
    }

    @Override
    protected Class<VideoCallEntity> getEntityClass() {
        return VideoCallEntity.class;
    }
}
