package com.ixneria.android.core.common.events;

import com.ixneria.android.core.common.error.entities.ErrorHandler;

/**
 * Error event for error notification management.
 */
public class ErrorEvent extends Event
{
    /**
     * Error handler which contains the errors in this error event.
     */
    private final ErrorHandler errorHandler;

    /**
     * The handler is held by reference, so errors added to it later are visible through
     * getErrorHandler.
     */
    public ErrorEvent(final ErrorHandler errorHandler)
    {
        this.errorHandler = errorHandler;
    }

    public ErrorHandler getErrorHandler()
    {
        return this.errorHandler;
    }
}
