/*
 * Storage contract for customer entities, adding to the generic StorageProvider operations a
 * lookup that finds a customer by user id.
 */
package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.CustomerEntity;

public interface CustomerStorageProvider extends StorageProvider<CustomerEntity> {
    EntityResponse<CustomerEntity> readByUserId (String userId) throws StorageProviderException;
}
