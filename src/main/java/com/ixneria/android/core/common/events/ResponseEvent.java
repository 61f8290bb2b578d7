package com.ixneria.android.core.common.events;

import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;

/**
 * Response event, carrying the response of a request from the model to the interactor and from the
 * interactor to its callers.
 */
public class ResponseEvent<T extends BaseResponse> extends Event
{
    /**
     * Response of the request.
     */
    private T response;

    public ResponseEvent(final T response)
    {
        this.response = response;
    }

    public T getResponse()
    {
        return this.response;
    }

    public void setResponse(final T response)
    {
        this.response = response;
    }
}
