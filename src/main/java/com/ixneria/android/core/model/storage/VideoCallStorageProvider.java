package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;

/**
 * Core point of Local Storage. Storage Provider declares the actions which read, create, update
 * or modify data in the local storage of the user.
 *
 * This contract provides the access to Local Videocalls.
 *
 * */
public interface VideoCallStorageProvider extends StorageProvider<VideoCallEntity> {
}
