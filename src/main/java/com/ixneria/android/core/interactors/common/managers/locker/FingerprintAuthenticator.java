/*
 * Declares fingerprint authentication: callers check hardware availability and whether fingerprint
 * is enabled, start or stop a scan, and get success or a typed FingerprintError through the
 * registered FingerprintCallback.
 */
package com.ixneria.android.core.interactors.common.managers.locker;

import com.ixneria.android.core.interactors.common.managers.locker.errors.LockerErrorTypes;

public interface FingerprintAuthenticator {

    void setFingerprintCallback(FingerprintCallback fingerprintCallback);
    boolean isHardwareAvailable();
    boolean isFingerprintEnabled();
    void startAuth();
    void stopAuth();

    // callback
    interface FingerprintCallback {
        void fingerprintAuthenticationSucceeded();

        void fingerprintAuthenticationError(LockerErrorTypes.FingerprintError errorType);
    }
}
