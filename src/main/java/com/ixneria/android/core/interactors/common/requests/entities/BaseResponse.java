/*
 * Base result type holding a correlation code and an error handler that collects failures.
 * Subclasses add their payload and extend copy, equals and hashCode to cover it.
 */
package com.ixneria.android.core.interactors.common.requests.entities;

import com.ixneria.android.core.common.error.entities.ErrorHandler;
import com.ixneria.android.core.common.utils.Utilities;

public class BaseResponse {

    public int code;
    private boolean fromNetworkCache;

    protected ErrorHandler errorHandler = new ErrorHandler();

    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * Carries over only the error handler, as the same object; code and fromNetworkCache keep this
     * object's values.
     */
    public void copy(BaseResponse reponse) {
        setErrorHandler(reponse.getErrorHandler());
    }

    /**
     * Two responses are equal when their error handlers are equal; code is ignored.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) return false;
        if (!(other instanceof BaseResponse)) return false;

        BaseResponse that = (BaseResponse) other;

        return Utilities.areEqual(errorHandler, that.errorHandler);
    }

    @Override
    public int hashCode() {
        return Utilities.hash(errorHandler);
    }

    public boolean isFromNetworkCache() {
        return fromNetworkCache;
    }
}
