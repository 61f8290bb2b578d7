/*
 * Error type that every provider interface in this package throws; its constructor passes the
 * ErrorHandler straight to TherapyChatException.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.common.error.TherapyChatException;
import com.ixneria.android.core.common.error.entities.ErrorHandler;

public class NetworkProviderException extends TherapyChatException {
	public NetworkProviderException(ErrorHandler errorHandler) {
		super(errorHandler);
	}
}
