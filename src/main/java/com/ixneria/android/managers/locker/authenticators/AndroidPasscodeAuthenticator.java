/*
 * Stores one passcode for each caller-supplied generalKey in SecurePreferences and checks entered
 * passcodes against it. Results are never returned; they go to the optional PasscodeCallback, and
 * nothing is reported when that callback is unset. An empty stored string means no passcode, so
 * after clearPasscode both authenticate and changePasscode fail until a new passcode is saved.
 */
package com.ixneria.android.managers.locker.authenticators;

import android.content.Context;

import com.securepreferences.SecurePreferences;
import com.ixneria.android.core.interactors.common.managers.locker.PasscodeAuthenticator;
import com.ixneria.android.core.interactors.common.managers.locker.errors.LockerErrorTypes;

public class AndroidPasscodeAuthenticator implements PasscodeAuthenticator {

    private SecurePreferences prefs;

    /**
     * Appended to generalKey to form the preference name; for example, "main" becomes
     * "main_passcode_key", so each generalKey has its own entry.
     */
    private String PASSCODE_PREFERENCE_KEY = "_passcode_key";

    private PasscodeCallback passcodeCallback;

    public AndroidPasscodeAuthenticator(Context context) {
        prefs = new SecurePreferences(context);
    }


    //Primary passcode
    @Override
    public void savePasscode(String generalKey, String newPassCode, String confirmPassCode) {
        // Only the two new entries are compared; any existing passcode is overwritten without
        // being checked.
        if (!newPassCode.equals(confirmPassCode)) {
            if (passcodeCallback != null) {
                passcodeCallback.passcodeError(LockerErrorTypes.PasscodeError.CONFIRMATION_MISSMATCH);
            }
            return;
        } else {
            writePasscode(generalKey, newPassCode);
            if (passcodeCallback != null) {
                passcodeCallback.passcodeSuccessfullySaved();
            }
            return;
        }
    }

    //Returns true if something is saved already
    private boolean passcodeExists(String generalKey) {
        // A missing entry reads as "", so absent and cleared passcodes look the same.
        return !readSavedPassCode(generalKey).equals("");
    }

    private String readSavedPassCode(String generalKey) {
        return prefs.getString(generalKey + PASSCODE_PREFERENCE_KEY, "");
    }

    private void writePasscode(String generalKey, String passcode) {
        prefs.edit().putString(generalKey + PASSCODE_PREFERENCE_KEY, passcode).apply();
    }

    //Change passcode
    @Override
    public void changePasscode(String generalKey, String newPassCode, String confirmPassCode, String oldPassCode) {
        // The confirmation is checked first, so a mismatch is reported even when the old passcode
        // is also wrong.
        if (!newPassCode.equals(confirmPassCode)) {
            if (passcodeCallback != null) passcodeCallback.passcodeError(LockerErrorTypes.PasscodeError.CONFIRMATION_MISSMATCH);
            return;
        }

        if (savedPasscodeMatch(generalKey, oldPassCode)) {
            writePasscode(generalKey, newPassCode);
            if (passcodeCallback != null)
                passcodeCallback.passcodeSuccessfullySaved();
            return;
        } else {
            if (passcodeCallback != null)
                passcodeCallback.passcodeError(LockerErrorTypes.PasscodeError.PASSCODE_NOT_CHANGED);
            return;
        }
    }

    @Override
    public void clearPasscode(String generalKey) {
        writePasscode(generalKey, "");
    }

    private boolean savedPasscodeMatch(String generalKey, String enteredPassCode) {
        // The existence check comes first, so entering "" can never match an absent or cleared
        // passcode.
        return passcodeExists(generalKey) && enteredPassCode.equals(readSavedPassCode(generalKey));
    }

    @Override
    public void authenticate(String generalKey, String passcode) {
        if (!savedPasscodeMatch(generalKey, passcode)) {
            if (passcodeCallback != null)
                passcodeCallback.passcodeAuthenticationError();
            return;
        } else {
            if (passcodeCallback != null)
                passcodeCallback.passcodeAuthenticationSucceeded();
            return;
        }
    }

    @Override
    public void setPasscodeCallback(PasscodeCallback passcodeCallback) {
        this.passcodeCallback = passcodeCallback;
    }
}
