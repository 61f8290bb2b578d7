package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.flexo.FlexoStatusEntity;

/**
 * Core point of Local Storage. Storage Provider declares the actions which read, create, update
 * or modify data in the local storage of the user.
 *
 * This contract provides the access to Local Flexo Status.
 *
 * */
public interface FlexoStatusStorageProvider extends StorageProvider<FlexoStatusEntity> {

    /**
     * Takes no id; there is a single current status to read, unlike read(id).
     */
    public EntityResponse<FlexoStatusEntity> readCurrent () throws StorageProviderException;

}
