/*
 * Storage contract for rating entities with only the generic operations.
 */
package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.model.entities.RatingEntity;

public interface RatingStorageProvider extends StorageProvider<RatingEntity> {}
