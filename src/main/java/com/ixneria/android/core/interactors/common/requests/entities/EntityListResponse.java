/*
 * Response holding a list of entities plus the inherited error handler, used as the result of list
 * operations.
 */
package com.ixneria.android.core.interactors.common.requests.entities;

import com.ixneria.android.core.common.utils.Utilities;
import com.ixneria.android.core.model.entities.Entity;

import java.util.ArrayList;
import java.util.List;

public class EntityListResponse<T extends Entity> extends BaseResponse {
    public List<T> entities = new ArrayList<>();

    public EntityListResponse() {
    }

    /**
     * A non-list response leaves entities untouched but still supplies its error handler. For a
     * list response, the same list object is shared, not duplicated.
     */
    @Override
    public void copy(BaseResponse response) {
        if (response instanceof EntityListResponse<?>) {
            EntityListResponse<T> entityListResponse = (EntityListResponse<T>) response;
            this.entities = entityListResponse.entities;
        }
        super.copy(response);
    }

    /**
     * Equal when the entity lists and the error handlers are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) return false;
        if (!(other instanceof EntityListResponse<?>)) return false;

        EntityListResponse that = (EntityListResponse) other;

        return Utilities.areEqual(this.entities, that.entities) &&
                super.equals(other);
    }

    @Override
    public int hashCode() {
        return Utilities.hash(entities, errorHandler);
    }
}
