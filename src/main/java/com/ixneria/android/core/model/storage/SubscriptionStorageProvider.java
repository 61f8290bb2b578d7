package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity;

/**
 * Core point of Local Storage. Storage Provider declares the actions which read, create, update
 * or modify data in the local storage of the user.
 *
 * This contract provides the access to Local Subscription, this is the complete subscription of the user
 * (not the PLANS use the SubscriptionPlanStorageProvider for it).
 *
 * */
public interface SubscriptionStorageProvider extends StorageProvider<SubscriptionEntity>{
    /**
     * Keyed by user id, not by subscription id.
     */
    EntityResponse<SubscriptionEntity> getByUserId (String userId) throws StorageProviderException;

    /**
     * Clears every stored subscription; unlike the other calls, it takes no id and declares no
     * exception.
     */
    void deleteAll ();
}
