package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.model.entities.videocall.VideoCallTokenEntity;

/**
 * Core point of Local Storage. Storage Provider declares the actions which read, create, update
 * or modify data in the local storage of the user.
 *
 * This contract provides the access to Local Videocalls Token.
 *
 * */
public interface VideoCallTokenStorageProvider extends StorageProvider<VideoCallTokenEntity> {
}
