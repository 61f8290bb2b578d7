/*
 * Generic local-storage contract that each entity-specific storage interface extends, typed by an
 * Entity subclass. Single-entity operations return EntityResponse and list operations return
 * EntityListResponse. Every operation except deleteDatabase declares StorageProviderException for
 * persistence failures.
 */
package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.Entity;

import java.util.List;

public interface StorageProvider<T extends Entity> {
    EntityResponse<T> create (T entity) throws StorageProviderException;

    EntityResponse<T> createOrUpdate (T entity) throws StorageProviderException;

    EntityListResponse<T> createOrUpdateList (List<T> entity) throws StorageProviderException;

    EntityResponse<T> read (String id) throws StorageProviderException;

    EntityListResponse<T> list (EntityListRequest param) throws StorageProviderException;

    EntityResponse<T> update(String id, T entity) throws StorageProviderException;

    EntityListResponse<T> updateList(List<T> entity) throws StorageProviderException;

    /**
     * Returns an EntityResponse of the entity type, not void.
     */
    EntityResponse<T> delete (String id) throws StorageProviderException;

    void deleteDatabase ();
}
