/*
 * Declares passcode checking, saving, changing and clearing, where each call takes the saved
 * password as an argument. Outcomes are reported through PasscodeCallback.
 */
package com.ixneria.android.core.interactors.common.managers.locker;

import com.ixneria.android.core.interactors.common.managers.locker.errors.LockerErrorTypes;

public interface PasscodeAuthenticator {

    void setPasscodeCallback(PasscodeCallback passcodeCallback);

    void authenticate(String passcode, String savedPassword);

    void savePasscode(String passcode, String confirmPasscode, String savedPassword);

    void changePasscode(String passcode, String newPasscode, String confirmNewPasscode, String savedPassword);

    void clearPasscode(String savedPassword);

    /**
     * Authentication failure carries no detail, while passcodeError carries a typed PasscodeError.
     */
    interface PasscodeCallback {

        void passcodeAuthenticationSucceeded();

        void passcodeAuthenticationError();

        void passcodeSuccessfullySaved();

        void passcodeError(LockerErrorTypes.PasscodeError errorType);
    }
}
