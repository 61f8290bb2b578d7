/*
 * Stores users through the generic Realm adapter and keeps a user's payment cards inside the user
 * record. Each card operation reads the user by id and changes its card list in memory. It then
 * writes the whole user back with update, which merges it with the stored record.
 */
package com.ixneria.android.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.payments.CardEntity;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.core.model.storage.UserStorageProvider;
import com.ixneria.android.model.storage.common.utils.StorageParser;
import com.ixneria.android.model.storage.daos.UserDao;

import java.util.List;

public class UserStorageProviderAdapter extends StorageProviderAdapter<UserEntity> implements UserStorageProvider {

    public UserStorageProviderAdapter(StorageParser realmParser) {
        super(realmParser);
    }

    @Override
    protected Class getRealmClass() {
        return UserDao.class;
    }

    @Override
    protected Class<UserEntity> getEntityClass() {
        return UserEntity.class;
    }

    @Override
    public EntityResponse<CardEntity> addCard(String userId, CardEntity entity) throws StorageProviderException {
        EntityResponse<UserEntity> user = read(userId);
        user.entity.addCard(entity);
        // The result of update is not used; the card that was passed in is returned as given.
        update(userId, user.entity);

        EntityResponse<CardEntity> result = new EntityResponse<>();
        result.entity = entity;

        return result;
    }

    @Override
    public EntityListResponse<CardEntity> getPaymentMethods(String userId) throws StorageProviderException {
        EntityResponse<UserEntity> response = read(userId);
        // The list comes directly from the user entity read from storage.
        List<CardEntity> entities = response.entity.getCardList();
        EntityListResponse<CardEntity> result = new EntityListResponse<>();
        result.entities = entities;
        return result;
    }

    @Override
    public void updateCards(String userId, List<CardEntity> entities) throws StorageProviderException {
        EntityResponse<UserEntity> user = read(userId);

        for(CardEntity e : entities) {
            // Cards are added through addCard without clearing the current list first.
            user.entity.addCard(e);
        }

        update(userId, user.entity);
    }

    @Override
    public EntityResponse<CardEntity> setDefaultPaymentMethod(String userId, CardEntity entity) throws StorageProviderException {
        EntityResponse<UserEntity> user = read(userId);
        List<CardEntity> cards = user.entity.getCardList();

        // Example: with card A as default and card B, an entity B flagged default makes A false
        // and B true. If the entity's flag is false, or its id matches no card, every card ends up
        // non-default.
        for (int i = 0; i < cards.size(); i++) {
            // first all are set as non-default
            cards.get(i).setDefaultCard(false);

            // after the selected one is set as default
            if (entity.getId().equals(cards.get(i).getId())) {
                cards.get(i).setDefaultCard(entity.isDefaultCard());
            }
        }

        update(userId, user.entity);

        EntityResponse<CardEntity> result = new EntityResponse<>();
        result.entity = entity;

        return result;
    }

}
