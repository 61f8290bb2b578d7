package com.ixneria.android.core.common.utils;

import com.ixneria.android.core.common.error.entities.Error;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.storage.StorageProviderException;

import java.util.logging.Level;

/**
 * Logger class for quick log checking and global log for caught exceptions.
 */
public class Logger
{
    /**
     * Private constructor to prevent instancing.
     */
    private Logger()
    {
    }

    /**
     * Logs an exception to the system.
     *
     * @param exception exception to log.
     */
    public static void log(final Exception exception)
    {
        // A null getMessage produces the text "LOGGING: null". The stack trace is still attached
        // through the exception argument.
        java.util.logging.Logger.getGlobal().log(Level.SEVERE, "LOGGING: " + exception.getMessage(), exception);
    }

    /**
     * Logs a Network Provider Exception to the system.
     *
     * @param exception exception to log.
     */
    public static void log(final NetworkProviderException exception)
    {
        // Each error adds a newline and then "code, message". For example, two errors give "\n401,
        // text\n404, text". An empty handler logs just "LOGGING: ". The overload is picked by the
        // static type at the call site.
        String message = "";
        for (Error error : exception.errorHandler.getErrors())
        {
            message += "\n";
            message += error.getCode() + ", " + error.getMessage();
            exception.errorHandler.getErrors().indexOf(error);
        }

        java.util.logging.Logger.getGlobal().log(Level.SEVERE, "LOGGING: " + message, exception);
    }

    /**
     * Logs a Storage Provider Exception to the system.
     *
     * @param exception exception to log.
     */
    public static void log(final StorageProviderException exception)
    {
        // Uses the same formatting as the network overload, one line per error in list order.
        String message = "";
        for (Error error : exception.errorHandler.getErrors())
        {
            message += "\n";
            message += error.getCode() + ", " + error.getMessage();
            exception.errorHandler.getErrors().indexOf(error);
        }

        java.util.logging.Logger.getGlobal().log(Level.SEVERE, "LOGGING: " + message, exception);
    }

    /**
     * Logs a message to the system.
     *
     * @param message message to log.
     */
    public static void log(final String message)
    {
        // Plain messages are logged at INFO, while the exception overloads use SEVERE.
        java.util.logging.Logger.getGlobal().log(Level.INFO, "LOGGING: " + message);
    }
}
