package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.model.network.SubscriptionPlanRepositoryEntity;

/**
 * Core point of Local Storage. Storage Provider declares the actions which read, create, update
 * or modify data in the local storage of the user.
 *
 * This contract provides the access to Local Subscription Plans.
 *
 * */
public interface SubscriptionPlanStorageProvider extends StorageProvider<SubscriptionPlanRepositoryEntity> {
}
