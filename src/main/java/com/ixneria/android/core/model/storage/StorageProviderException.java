package com.ixneria.android.core.model.storage;

import com.ixneria.android.core.common.error.TherapyChatException;
import com.ixneria.android.core.common.error.entities.ErrorHandler;

/**
 *
 * StorageProviderException is the main class used when the fail of the operation come from the
 * Persistence layer.
 *
 */
public class StorageProviderException extends TherapyChatException {

    /**
     * @param errorHandler {@link ErrorHandler}
     */
    public StorageProviderException(ErrorHandler errorHandler) {
        // Passes the ErrorHandler describing the persistence failure on to TherapyChatException.
        super(errorHandler);
    }
}
