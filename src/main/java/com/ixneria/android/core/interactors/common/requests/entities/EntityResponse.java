/*
 * Response holding a single entity plus the inherited error handler, used as the result of
 * single-entity operations.
 */
package com.ixneria.android.core.interactors.common.requests.entities;

import com.ixneria.android.core.common.utils.Utilities;
import com.ixneria.android.core.model.entities.Entity;

public class EntityResponse<T extends Entity> extends BaseResponse {
    public T entity;

    public EntityResponse() {
    }

    /**
     * A response of another type leaves entity unchanged but still supplies its error handler;
     * otherwise the entity reference is taken over.
     */
    @Override
    public void copy(BaseResponse response) {
        if (response instanceof EntityResponse<?>) {
            EntityResponse<T> entityResponse = (EntityResponse<T>) response;
            this.entity = entityResponse.entity;
        }
        super.copy(response);
    }

    /**
     * Requires both an equal entity and an equal error handler.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) return false;
        if (!(other instanceof EntityResponse<?>)) return false;

        EntityResponse that = (EntityResponse) other;

        return Utilities.areEqual(entity, that.entity) &&
                super.equals(other);
    }

    @Override
    public int hashCode() {
        return Utilities.hash(entity, errorHandler);
    }

}
