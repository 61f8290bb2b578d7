package com.ixneria.android.core.common.error.entities;

import com.ixneria.android.core.common.error.entities.Error;

import java.util.ArrayList;
import java.util.List;

/**
 * Public class handler for error lists.
 */
public class ErrorHandler
{
    /**
     * List of errors.
     */
    private final List<Error> errors = new ArrayList<>();

    /**
     * Adds an error to the error manager.
     *
     * @param newError new error to add.
     */
    public void add(final Error newError)
    {
        // Duplicates are kept, and the list preserves insertion order.
        this.errors.add(newError);
    }

    /**
     * Tells if an error has been added to the manager.
     *
     * @param errorCode error code to check.
     * @return true if the manager contains the supplied error code, false otherwise.
     */
    public boolean hasError(final int errorCode)
    {
        // A linear scan that stops at the first matching code. An empty handler returns false.
        for (final Error error : this.errors)
        {
            if (error.getCode() == errorCode)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true if there is at least an error within the handler.
     * @return True if the error handler has at least one error, false otherwise.
     */
    public boolean hasError()
    {
        return !this.errors.isEmpty();
    }

    /**
     * Returns the live internal list, so adding or removing through it changes this handler.
     */
    public List<Error> getErrors()
    {
        return this.errors;
    }
}
