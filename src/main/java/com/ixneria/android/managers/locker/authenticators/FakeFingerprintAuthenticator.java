/*
 * Stands in for a device without fingerprint support. Both capability checks return false.
 * Starting or stopping authentication immediately reports HARDWARE_NOT_AVAILABLE to the callback,
 * which is called without a null check, so it must be set first.
 */
package com.ixneria.android.managers.locker.authenticators;

import com.ixneria.android.core.interactors.common.managers.locker.FingerprintAuthenticator;
import com.ixneria.android.core.interactors.common.managers.locker.errors.LockerErrorTypes;

public class FakeFingerprintAuthenticator implements FingerprintAuthenticator {
    private FingerprintCallback fingerprintCallback;

    @Override
    public boolean isHardwareAvailable() {
        return false;
    }

    @Override
    public boolean isFingerprintEnabled() {
        return false;
    }

    @Override
    public void startAuth() {
        fingerprintCallback.fingerprintAuthenticationError(LockerErrorTypes.FingerprintError.HARDWARE_NOT_AVAILABLE);
    }

    @Override
    public void stopAuth() {
        // Unlike the Android implementation, stopping also reports an error instead of doing
        // nothing silently.
        fingerprintCallback.fingerprintAuthenticationError(LockerErrorTypes.FingerprintError.HARDWARE_NOT_AVAILABLE);
    }

    @Override
    public void setFingerprintCallback(FingerprintCallback fingerprintCallback) {
        this.fingerprintCallback = fingerprintCallback;
    }




}
