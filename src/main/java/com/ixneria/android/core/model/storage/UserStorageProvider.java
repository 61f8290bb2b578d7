/*
 * Storage contract for users that also handles their payment cards: adding a card under a
 * card-provider id, updating a user's cards, listing payment methods and choosing a default. The
 * card lookups return CardEntity responses, while updateCards returns nothing.
 */
package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.payments.CardEntity;

import java.util.List;

public interface UserStorageProvider extends StorageProvider<UserEntity> {

    EntityResponse<CardEntity> addCard (String cardProviderId, CardEntity card) throws StorageProviderException;
    public void updateCards (String userId, List<CardEntity> cards) throws StorageProviderException;
    public EntityListResponse<CardEntity> getPaymentMethods (String userId) throws StorageProviderException;
    /**
     * Keyed by customer id, whereas updateCards and getPaymentMethods take a user id.
     */
    public EntityResponse<CardEntity> setDefaultPaymentMethod(String customerId, CardEntity card) throws StorageProviderException;
}
