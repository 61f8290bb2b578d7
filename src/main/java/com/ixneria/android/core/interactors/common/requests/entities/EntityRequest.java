/*
 * Request that names one entity by its id.
 */
package com.ixneria.android.core.interactors.common.requests.entities;

public class EntityRequest extends BaseRequest {

    public String id;

    public EntityRequest() {
    }
}
