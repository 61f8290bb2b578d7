package com.ixneria.android.core.common.error;

import com.ixneria.android.core.common.error.entities.ErrorHandler;

/**
 * Base Exception for proper error handling.
 */
public abstract class TherapyChatException extends Exception
{
    /**
     * Error manager that contains the errors attached to this exception.
     */
    public ErrorHandler errorHandler;

    /**
     * Default exception constructor.
     *
     * @param errorHandler error handler containing the errors that occurred in this exception.
     */
    public TherapyChatException(ErrorHandler errorHandler)
    {
        // The handler is stored by reference and the field is public, so any holder can replace or
        // change it after construction.
        this.errorHandler = errorHandler;
    }
}
