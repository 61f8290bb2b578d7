/*
 * Base class for the model providers. It holds the request processor that subclasses hand their
 * ModelRequest callbacks to. It also offers helpers that sync a locally stored list with a list
 * fetched from the network. updateLocalList first deletes local items whose ids are absent from
 * the network list, then writes the network list to storage and returns what storage reports.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.Entity;
import com.ixneria.android.core.model.storage.StorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;

import java.util.List;

public abstract class ModelProvider<T extends Entity> {
    protected RequestProcessor requestProcessor;

    public ModelProvider(RequestProcessor requestProcessor) {
        this.requestProcessor = requestProcessor;
    }

    /**
     * Example: local ids [a, b, c] and network ids [b, d] delete a and c from storage and from
     * localItems, then updateList is called with [b, d]; the result is storage's list, not the
     * trimmed localItems.
     */
    protected List<T> updateLocalList(List<T> localItems, List<T> networkItems, StorageProvider<T> storageProvider) throws StorageProviderException {
        deleteUnexistingItems(localItems, networkItems, storageProvider);
        return createOrUpdateExistingItems(networkItems, storageProvider);
    }

    protected List<T> createOrUpdateExistingItems(List<T> items, StorageProvider<T> storageProvider) throws StorageProviderException {
        EntityListResponse<T> localResponse = storageProvider.updateList(items);
        return localResponse.entities;
    }

    /**
     * Mutates localItems in place, so the caller's list must be modifiable. Trace with local [a,
     * b] and network [b]: a is deleted and removed, i goes back to 0, and b is kept.
     */
    protected void deleteUnexistingItems(List<T> localItems, List<T> networkItems, StorageProvider<T> storageProvider) throws StorageProviderException {
        for (int i = 0; i < localItems.size(); i++) {
            if (!existsInList(networkItems, localItems.get(i))) {
                storageProvider.delete(localItems.get(i).getId());
                localItems.remove(i);
                // step back so the item shifted into this index is not skipped
                i--;
            }
        }
    }

    protected boolean existsInList(List<T> items, T item) {
        boolean exists = false;
        // Stops at the first id match, comparing with equals; an empty items list yields false, so
        // an empty network list deletes every local item.
        for(int i = 0; i < items.size() && !exists; i++) {
            if (item.getId().equals(items.get(i).getId())) {
                exists = true;
            }
        }

        return exists;
    }
}
