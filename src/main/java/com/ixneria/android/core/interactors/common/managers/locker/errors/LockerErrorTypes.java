/*
 * Groups two enums naming the failure kinds a locker can report, one set for passcode handling and
 * one for fingerprint checks.
 */
package com.ixneria.android.core.interactors.common.managers.locker.errors;

public class LockerErrorTypes {

    public enum PasscodeError {
        ALREADY_SETTED,
        CONFIRMATION_MISSMATCH,
        PASSCODE_NOT_CHANGED
    }

    public enum FingerprintError{
        HARDWARE_NOT_AVAILABLE,
        HARDWARE_NOT_ENABLED,
        HARDWARE_ERROR,
        PERMISSIONS_ERROR,
        FINGERPRINT_NOT_MATCH
    }
}
