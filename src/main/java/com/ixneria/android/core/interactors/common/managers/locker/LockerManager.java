/*
 * Declares the app-lock facade: enabling and disabling the lock, authenticating by passcode or
 * fingerprint, and saving or changing the passcode. Authentication outcomes go to LockerCallback,
 * and passcode setup outcomes go to SetupPasswordCallback.
 */
package com.ixneria.android.core.interactors.common.managers.locker;

import com.ixneria.android.core.interactors.common.managers.locker.errors.LockerErrorTypes;

public interface LockerManager {

    void setLockerCallback(LockerCallback lockerCallback);

    void setSetupPasswordCallback(SetupPasswordCallback setupPasswordCallback);

    void enableLocker();

    void disableLocker();

    boolean isEnabled();

    void authenticateWithPasscode(String passcode);

    void authenticateWithFingerprint();

    void stopFingerprintAuth();

    boolean checkFingerprintHardwareAvailable();

    boolean checkFingerprintEnabled();

    void savePasscode(String passcode, String confirmPasscode);

    void changePassCode(String oldPasscode, String newPasscode, String confirmNewPasscode);

    // callbacks

    interface LockerCallback {
        void authSuccess();

        /**
         * Tells callers which path failed, so a wrong passcode can be told apart from a hardware
         * or fingerprint failure.
         */
        enum ErrorCause {
            PASSWORD_ERROR,
            HARDWARE_ERROR,
            FINGERPRINT_ERROR
        }

        void authError(ErrorCause cause);
    }

    interface SetupPasswordCallback {
        void passcodeSaved();

        void passcodeError(LockerErrorTypes.PasscodeError errorType);
    }
}
