/*
 * Extends the base request with filter parameters and paging values for list queries.
 */
package com.ixneria.android.core.interactors.common.requests.entities;

import java.util.HashMap;
import java.util.Map;

public class EntityListRequest extends BaseRequest {

    public Map<String, String> params = new HashMap<>();
    public int page;
    public int size;

    public EntityListRequest() {
    }

    public EntityListRequest(EntityListRequest entityListRequest) {
        super(entityListRequest);
        // The params map is copied into a new map, so later edits to one request's map leave the
        // other's unchanged.
        this.params = new HashMap<>(entityListRequest.params);
        this.size = entityListRequest.size;
        this.page = entityListRequest.page;
    }
}
