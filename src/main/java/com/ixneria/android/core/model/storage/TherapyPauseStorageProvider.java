package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity;

/**
 * Core point of Local Storage. Storage Provider declares the actions which read, create, update
 * or modify data in the local storage of the user.
 *
 * This contract provides the access to Local Therapy Pauses
 * (not the Pauses Reasons use the TherapyPauseReasonStorageProvider for it).
 *
 * */
public interface TherapyPauseStorageProvider extends StorageProvider<TherapyPauseEntity> {
}
