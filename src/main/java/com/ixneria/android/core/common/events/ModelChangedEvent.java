package com.ixneria.android.core.common.events;

import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;

/**
 * Model changed event, for callers that need to know that a model has changed and consequently a list too.
 */
public class ModelChangedEvent extends Event
{
    /**
     * Response containing the original entities response and a list of the entities affected by the change.
     */
    private BaseResponse response;

    /**
     * The response is stored as given. No setter exists, so only this constructor assigns it.
     */
    public ModelChangedEvent(final BaseResponse response)
    {
        this.response = response;
    }

    public BaseResponse getResponse()
    {
        return this.response;
    }
}
