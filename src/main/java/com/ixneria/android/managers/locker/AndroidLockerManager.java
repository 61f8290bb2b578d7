/*
 * Decides when the app must show the lock screen and relays authentication results to the UI. The
 * enabled flag is stored per user in SecurePreferences, keyed by the logged user's id. Passcode
 * and fingerprint checks are delegated to the injected authenticators, whose outcomes come back
 * through the callback methods this class registers for. Foreground and background events drive
 * backgroundTimeStamp: going to the background records the time, and coming back opens
 * LockActivity once the locker is enabled and more than 15 seconds have passed. A successful
 * unlock sets the timestamp to 0, which suppresses locking until the next background event.
 */
package com.ixneria.android.managers.locker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.securepreferences.SecurePreferences;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.managers.locker.FingerprintAuthenticator;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.core.interactors.common.managers.locker.PasscodeAuthenticator;
import com.ixneria.android.core.interactors.common.managers.locker.errors.LockerErrorTypes;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.managers.system.ForegroundManager;
import com.ixneria.android.ui.locker.view.LockActivity;
import com.ixneria.android.ui.videocall.view.VideoCallActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to manage the application locker
 */

public class AndroidLockerManager implements LockerManager, ForegroundManager.ForegroundManagerCallback,
        FingerprintAuthenticator.FingerprintCallback, PasscodeAuthenticator.PasscodeCallback {

    private KeychainProvider keychainProvider;
    private SecurePreferences preferences;
    private FingerprintAuthenticator fingerprintAuthenticator;
    private PasscodeAuthenticator passcodeAuthenticator;
    /**
     * Milliseconds the app must stay in the background before returning to it triggers the lock;
     * 15000 is 15 seconds.
     */
    private static final int MINIMUN_TIME_ON_BACKGROUND = 15000;
    /**
     * Wall-clock millis of the last background event. It is 0 after an unlock, which means do not
     * lock. The constructor's initial value of 1 makes the elapsed time huge, so the first
     * foreground event locks if the locker is enabled.
     */
    private long backgroundTimeStamp;
    /**
     * Both callbacks are set by the UI and may be null, and each relay checks for null before
     * calling them.
     */
    private LockerManager.LockerCallback lockerCallback;
    private LockerManager.SetupPasswordCallback setupPasswordCallback;

    public AndroidLockerManager(Context context, FingerprintAuthenticator fingerprintAuthenticator,
                                PasscodeAuthenticator passcodeAuthenticator, KeychainProvider keychainProvider,
                                ForegroundManager foregroundManager) {
        this.fingerprintAuthenticator = fingerprintAuthenticator;
        this.passcodeAuthenticator = passcodeAuthenticator;
        this.keychainProvider = keychainProvider;
        foregroundManager.addListener(this);
        // The fingerprint callback is registered only on API 23 and up, matching the version guard
        // on every fingerprint call below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            fingerprintAuthenticator.setFingerprintCallback(this);
        passcodeAuthenticator.setPasscodeCallback(this);
        preferences = new SecurePreferences(context);
        backgroundTimeStamp = 1;
    }


    @Override
    public void setLockerCallback(LockerCallback callback) {
        lockerCallback = callback;
    }

    @Override
    public void setSetupPasswordCallback(SetupPasswordCallback callback) {
        setupPasswordCallback = callback;
    }

    @Override
    public void enableLocker() {
        // The preference key is the logged user's id, so each user has their own locker setting.
        preferences.edit().putBoolean(keychainProvider.getLoggedUser().entity.getId(), true).apply();
        Log.d("locker status", "" + preferences.getBoolean(keychainProvider.getLoggedUser().entity.getId(), false));
    }

    @Override
    public void disableLocker() {
        preferences.edit().putBoolean(keychainProvider.getLoggedUser().entity.getId(), false).apply();
        Log.d("locker status", "" + preferences.getBoolean(keychainProvider.getLoggedUser().entity.getId(), false));
        // Disabling also asks the authenticator to clear this user's passcode, so enabling again
        // requires savePasscode.
        passcodeAuthenticator.clearPasscode(keychainProvider.getLoggedUser().entity.getId());
    }

    @Override
    public boolean isEnabled() {
        // Returns false before reading preferences when there is no logged user entity or id, and
        // an unset flag defaults to false.
        return keychainProvider.getLoggedUser().entity != null && keychainProvider.getLoggedUser().entity.getId() != null &&
                preferences.getBoolean(keychainProvider.getLoggedUser().entity.getId(), false);
    }


    @Override
    public void savePasscode(String passcode, String confPasscode) {
        // The outcome is reported through passcodeError or passcodeSuccessfullySaved, which
        // forward it to setupPasswordCallback.
        passcodeAuthenticator.savePasscode(keychainProvider
                .getLoggedUser().entity.getId(), passcode, confPasscode);
    }

    @Override
    public void changePassCode(String oldPasscode, String newPasscode, String confPasscode) {
        passcodeAuthenticator.changePasscode(keychainProvider
                .getLoggedUser().entity.getId(), oldPasscode, newPasscode, confPasscode);
    }


    @Override
    public void authenticateWithPasscode(String passcode) {
        // The result arrives through passcodeAuthenticationSucceeded or
        // passcodeAuthenticationError.
        passcodeAuthenticator.authenticate(keychainProvider
                .getLoggedUser().entity.getId(), passcode);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean checkFingerprintHardwareAvailable() {
        // The SDK check short-circuits, so the authenticator is never queried below API 23.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                fingerprintAuthenticator.isHardwareAvailable();
    }


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean checkFingerprintEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                fingerprintAuthenticator.isFingerprintEnabled();
    }

    @Override
    public void authenticateWithFingerprint() {
        // Below API 23 this does nothing and no fingerprint callback will fire.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintAuthenticator.startAuth();
        }
    }

    @Override
    public void stopFingerprintAuth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintAuthenticator.stopAuth();
        }
    }


    @Override
    public void onBecameForeground(Activity activity) {
        Log.v("Locker Manager", activity.getClass().getSimpleName());
        // LockActivity and VideoCallActivity are excluded, so returning to either of them never
        // opens another lock screen on top.
        if (isAppLocked() && !(activity instanceof LockActivity) && !(activity instanceof VideoCallActivity)) {
            Log.v("Locker Manager", "app is locked");
            navigateToLockScreen(activity);
        }
    }

    private void navigateToLockScreen(Activity activity) {
        activity.startActivity(new Intent(activity, LockActivity.class));
    }

    private boolean isAppLocked() {
        Log.v("Locker Manager", "backgroundTimeStamp>0 " + (backgroundTimeStamp > 0));
        Log.v("Locker Manager", "locker enabled " + isEnabled());
        Log.v("Locker Manager", "elapsed time " +
                ((System.currentTimeMillis() - backgroundTimeStamp) > MINIMUN_TIME_ON_BACKGROUND));
        // All three conditions must hold. For example, going to the background at t and returning
        // at t+10000 gives 10000, which is not greater than 15000, so no lock.
        return backgroundTimeStamp > 0 && isEnabled() &&
                (System.currentTimeMillis() - backgroundTimeStamp) > MINIMUN_TIME_ON_BACKGROUND;
    }


    @Override
    public void onBecameBackground(Activity activity) {
        // Every background event overwrites the timestamp, which re-arms the lock after a previous
        // unlock had set it to 0.
        setBackgroundTimeStamp();
    }

    private void setBackgroundTimeStamp() {
        Log.v("Locker Manager", "update background timestamp");
        backgroundTimeStamp = System.currentTimeMillis();
    }

    @Override
    public void fingerprintAuthenticationError(LockerErrorTypes.FingerprintError errorType) {
        // When no lockerCallback is set, nothing happens at all, not even tracking. Hardware
        // problems map to HARDWARE_ERROR without an analytics event, while any other fingerprint
        // error is tracked as app_unlock_failure.
        if (lockerCallback != null) {
            if (errorType == LockerErrorTypes.FingerprintError.HARDWARE_ERROR ||
                    errorType == LockerErrorTypes.FingerprintError.HARDWARE_NOT_AVAILABLE ||
                    errorType == LockerErrorTypes.FingerprintError.HARDWARE_NOT_ENABLED)
                lockerCallback.authError(LockerCallback.ErrorCause.HARDWARE_ERROR);
            else {
                Map<String, String> properties = new HashMap<>();
                properties.put("method", "fingerprint");
                EventTracker.INSTANCE.sendEvent(new Event("app_unlock_failure", properties));

                lockerCallback.authError(LockerCallback.ErrorCause.FINGERPRINT_ERROR);
            }
        }
    }

    @Override
    public void fingerprintAuthenticationSucceeded() {
        // Clearing the timestamp keeps isAppLocked false until the next background event. The
        // success event is sent even when no callback is set.
        backgroundTimeStamp = 0;
        if (lockerCallback != null)
            lockerCallback.authSuccess();

        Map<String, String> properties = new HashMap<>();
        properties.put("method", "fingerprint");
        EventTracker.INSTANCE.sendEvent(new Event("app_unlock_success", properties));
    }


    @Override
    public void passcodeAuthenticationError() {
        // Unlike fingerprint errors, the failure event is sent whether or not a callback is set.
        Map<String, String> properties = new HashMap<>();
        properties.put("method", "passcode");
        EventTracker.INSTANCE.sendEvent(new Event("app_unlock_failure", properties));
        if (lockerCallback != null)
            lockerCallback.authError(LockerCallback.ErrorCause.PASSWORD_ERROR);
    }

    @Override
    public void passcodeAuthenticationSucceeded() {
        // Same ordering as the fingerprint success: reset, notify, then track with method set to
        // passcode.
        backgroundTimeStamp = 0;
        if (lockerCallback != null)
            lockerCallback.authSuccess();

        Map<String, String> properties = new HashMap<>();
        properties.put("method", "passcode");

        EventTracker.INSTANCE.sendEvent(new Event("app_unlock_success", properties));
    }

    @Override
    public void passcodeError(LockerErrorTypes.PasscodeError error) {
        // Setup results go to setupPasswordCallback, kept separate from unlock results that go to
        // lockerCallback.
        if (setupPasswordCallback != null)
            setupPasswordCallback.passcodeError(error);
    }

    @Override
    public void passcodeSuccessfullySaved() {
        if (setupPasswordCallback != null)
            setupPasswordCallback.passcodeSaved();
    }
}
