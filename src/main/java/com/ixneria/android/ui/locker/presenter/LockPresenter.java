/*
 * Drives the app lock screen, which the user can unlock with a four-digit passcode or a
 * fingerprint. Digit taps build `password`. At four digits, a delayed check passes it to
 * `LockerManager`. The manager reports back through `authError` or `authSuccess`, which the
 * presenter registers for in `onResume` and clears in `onPause`. `checking` blocks further input
 * while a check is pending. A wrong passcode clears the digits and starts the fingerprint check
 * again. Back presses do nothing, so the user can only leave by authenticating.
 */
package com.ixneria.android.ui.locker.presenter;

import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.locker.view.LockView;

import org.greenrobot.eventbus.EventBus;

public class LockPresenter extends BaseViewPresenter<LockView> implements BasePresenter, LockerManager.LockerCallback {
    private LockView lockView;
    private LockerManager lockerManager;
    private ThreadManager threadManager;

    /**
     * Digits entered so far, never longer than four; it starts and resets as an empty string.
     */
    private String password;
    /**
     * True from the moment the fourth digit is accepted until the manager reports success or a
     * passcode error.
     */
    private boolean checking;

    public LockPresenter(EventBus eventBus, Router router, ResourceManager resourceManager,
                         ChatReconnectionManager chatReconnectionManager, LockView view, LockerManager lockerManager,
                         ThreadManager threadManager) {
        super(eventBus, router, resourceManager, chatReconnectionManager, view);
        this.lockView = view;
        this.lockerManager = lockerManager;
        this.threadManager = threadManager;
        password = "";
        checking = false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        lockerManager.setLockerCallback(this);
        // The fingerprint prompt only starts when the hardware is present and fingerprint unlock
        // is enabled; otherwise only the keypad is offered.
        if (lockerManager.checkFingerprintHardwareAvailable() && lockerManager.checkFingerprintEnabled())
            startFingerprintAuth();
    }

    @Override
    public void onPause() {
        disableFingerprintAuth();
        // The callback is cleared after fingerprint auth stops, so results arriving while paused
        // reach no presenter.
        lockerManager.setLockerCallback(null);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onBackPressed() {
        //Do nothing
    }

    public void onClickPossitiveFingerprintDialog() {
        disableFingerprintAuth();
    }

    private void disableFingerprintAuth() {
        lockView.hideFingerprintDialog();
        lockView.hideFingerprintErrorDialog();
        lockerManager.stopFingerprintAuth();
    }

    @Override
    public void authError(ErrorCause error) {
        switch (error) {
            case PASSWORD_ERROR:
                checking = false;
                password = "";
                lockView.resetDigits();
                lockView.showPasswordError(resourceManager.getPasscodeError());
                // After a wrong passcode, fingerprint authentication is requested again, so the
                // user can still unlock with a finger.
                lockerManager.authenticateWithFingerprint();
                break;
            case FINGERPRINT_ERROR:
                lockView.hideFingerprintDialog();
                lockView.showFingerprintError();
                break;
            case HARDWARE_ERROR:
                lockView.hideFingerprintDialog();
                break;
        }
    }

    @Override
    public void authSuccess() {
        checking = false;
        router.goBack();
    }

    private void confirmPassword() {
        if (password.length() >= 4) {
            // `onClickDigit` stops at four digits, so this cut only matters if `password` were
            // ever longer.
            password = password.substring(0, 4);
        }
        lockerManager.authenticateWithPasscode(password);
    }

    public void onFingerprintErrorDissmiss() {
        disableFingerprintAuth();
    }

    private void startFingerprintAuth() {
        lockView.showFingerprintDialog();
        lockerManager.authenticateWithFingerprint();
    }

    /**
     * For example, with "123" entered, tapping 4 makes "1234", marks all four dots, sets
     * `checking` and schedules the check. Taps after that are ignored until `authError` or
     * `authSuccess` resets `checking`.
     */
    public void onClickDigit(int digit) {
        if (password.length() < 4 && !checking) {
            password += digit;
            updateDigitsUI();
        }

        if (password.length() >= 4 && !checking) {

            checking = true;
            // The check is posted through `ThreadManager` with a delay argument of 200, so it runs
            // later on the main thread rather than inside the tap.
            threadManager.runOnMainThread(() -> {
                confirmPassword();
            }, 200);
        }
    }

    private void updateDigitsUI() {

        // Each case marks every dot up to the current length, so the UI can be rebuilt from the
        // length alone. Lengths over four match no case.
        switch (password.length()) {
            case 0:
                lockView.resetDigits();
                break;
            case 1:
                lockView.setFirstDigitChecked();
                break;
            case 2:
                lockView.setSecondDigitChecked();
                lockView.setFirstDigitChecked();
                break;
            case 3:
                lockView.setThirdDigitChecked();
                lockView.setSecondDigitChecked();
                lockView.setFirstDigitChecked();
                break;
            case 4:
                lockView.setFourthDigitChecked();
                lockView.setThirdDigitChecked();
                lockView.setSecondDigitChecked();
                lockView.setFirstDigitChecked();
                break;
        }
    }

    public void delete() {

        if (password != null && password.length() > 0) {
            password = password.substring(0, password.length() - 1);
        }

        // The dots are cleared first, because `updateDigitsUI` only marks dots as checked and
        // never unmarks them. For example, going from "123" to "12" leaves two marked.
        lockView.resetDigits();
        updateDigitsUI();
    }
}
