/*
 * Storage contract for clinical history entities: the generic StorageProvider operations plus a
 * lookup by customer id that can throw StorageProviderException.
 */
package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.ClinicalHistoryEntity;

public interface ClinicalHistoryStorageProvider extends StorageProvider<ClinicalHistoryEntity> {
    EntityResponse<ClinicalHistoryEntity> readByCustomerId (String customerId) throws StorageProviderException;
}
