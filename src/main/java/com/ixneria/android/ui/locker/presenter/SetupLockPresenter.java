/*
 * Runs the screen that sets or changes the app lock passcode as a small state machine. In
 * CHANGE_PASSCODE mode, the entries go old passcode, then new, then confirmation. In NEW_PASSCODE
 * mode, they go new, then confirmation. `onResume` works out the current step from the values
 * collected so far and sets the title and hint. `enterPasscode` stores each entry and moves to the
 * next step, and the last step passes the values to `LockerManager`. The manager answers through
 * `passcodeError` or `passcodeSaved`, and on success the locker is enabled and the screen closes.
 */
package com.ixneria.android.ui.locker.presenter;

import com.ixneria.android.core.common.constants.GlobalConstants;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.core.interactors.common.managers.locker.errors.LockerErrorTypes;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.locker.view.SetupLockPasswordView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SetupLockPresenter extends BaseViewPresenter<SetupLockPasswordView> implements LockerManager.SetupPasswordCallback {
    private SetupLockPasswordView setupLockPasswordView;
    private LockerManager lockerManager;
    /**
     * Current step. It is null until `onResume` runs `calculateState`.
     */
    private State state;
    private String confirm;
    private String oldPasscode;
    private String passcode;
    /**
     * Must be set through `setMode` before `onResume`. When it is null, no title or hint is set
     * and saving does nothing.
     */
    private GlobalConstants.SetupLockerMode mode;

    public SetupLockPresenter(EventBus eventBus, Router router, ResourceManager resourceManager, ChatReconnectionManager chatReconnectionManager,
                              SetupLockPasswordView setupLockPasswordView, LockerManager lockerManager) {
        super(eventBus, router, resourceManager, chatReconnectionManager, setupLockPasswordView);
        this.setupLockPasswordView = setupLockPasswordView;
        this.lockerManager = lockerManager;
        // The presenter is registered as the setup callback in the constructor, and nothing shown
        // here ever unregisters it.
        lockerManager.setSetupPasswordCallback(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        calculateState();
        if (mode == GlobalConstants.SetupLockerMode.NEW_PASSCODE) {
            setupLockPasswordView.setTitle(resourceManager.getSetPassCodeTitle());
            if (state == State.NEW_PASSCODE) {
                setupLockPasswordView.setContentHint(resourceManager.getSetPasscodeHint());
            } else if (state == State.CONFIRM_PASSCODE) {
                setupLockPasswordView.setContentHint(resourceManager.getConfirmPasscodeHint());
            }
        } else if (mode == GlobalConstants.SetupLockerMode.CHANGE_PASSCODE) {
            setupLockPasswordView.setTitle(resourceManager.getChangePasscodeTitle());
            if (state == State.NEW_PASSCODE) {
                setupLockPasswordView.setContentHint(resourceManager.getSetNewPasscodeHint());
            } else if (state == State.CONFIRM_PASSCODE) {
                setupLockPasswordView.setContentHint(resourceManager.getConfirmPasscodeHint());
            } else if (state == State.OLD_PASSCODE) {
                setupLockPasswordView.setContentHint(resourceManager.getchangePasscodeHint());
            }
        }
    }

    /**
     * The step is rebuilt from the stored values, so a resume partway through the flow returns to
     * the same step. For example, in change mode with an old passcode but no new one, the step is
     * NEW_PASSCODE.
     */
    private void calculateState() {
        if (oldPasscode == null && mode == GlobalConstants.SetupLockerMode.CHANGE_PASSCODE) {
            state = State.OLD_PASSCODE;
        } else if (passcode == null) {
            state = State.NEW_PASSCODE;
        } else {
            state = State.CONFIRM_PASSCODE;
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    public void setMode(GlobalConstants.SetupLockerMode mode) {
        this.mode = mode;
    }

    public void onTextLengthUpdated(int length) {
        setupLockPasswordView.cleanErrors();
        // Confirm is enabled only at exactly four characters, and any edit first clears the error
        // shown.
        if (length != 4) {
            setupLockPasswordView.disableConfirm();
        } else {
            setupLockPasswordView.enableConfirm();
        }
    }

    public void enterPasscode(String text) {
        // Switching on a null `state` throws, so `onResume` must have run before the first entry.
        switch (state) {
            case OLD_PASSCODE:
                oldPasscode = text;
                transitionToNewPassCode();
                break;
            case NEW_PASSCODE:
                passcode = text;
                transitionToConfirm();
                break;
            case CONFIRM_PASSCODE:
                confirm = text;
                savePassword();
                break;
        }
    }

    private void transitionToConfirm() {
        setupLockPasswordView.clearText();
        setupLockPasswordView.setContentHint(resourceManager.getConfirmPasscodeHint());
        state = State.CONFIRM_PASSCODE;
    }

    private void transitionToNewPassCode() {
        setupLockPasswordView.clearText();
        setupLockPasswordView.setContentHint(resourceManager.getSetNewPasscodeHint());
        state = State.NEW_PASSCODE;
    }

    private void savePassword() {
        // With any other mode, including null, the confirmation is stored but nothing is saved.
        if (mode == GlobalConstants.SetupLockerMode.NEW_PASSCODE) {
            saveNewPascode();
        } else if (mode == GlobalConstants.SetupLockerMode.CHANGE_PASSCODE) {
            changePasscode();
        }
    }

    private void saveNewPascode() {
        // On a mismatch, `state` stays CONFIRM_PASSCODE and `passcode` is kept, so the next entry
        // is checked against the same new passcode.
        if (passcode.equals(confirm)) {
            lockerManager.savePasscode(passcode, confirm);

        } else {
            setupLockPasswordView.showPascodeError(resourceManager.getPasscodesNotMatchError());
        }
    }

    private void changePasscode() {
        // The new passcode is compared with the old one only after the confirmation has been
        // entered. Whether the confirmation matches is left to the manager, which reports a
        // mismatch through `passcodeError`. For example, with old "1234" and new "1234", the new
        // value is discarded and the flow returns to the NEW_PASSCODE step with an error.
        if (!passcode.equals(oldPasscode)) {
            lockerManager.changePassCode(passcode, confirm, oldPasscode);
        } else {
            passcode = null;
            transitionToNewPassCode();
            setupLockPasswordView.showPascodeError(resourceManager.getPasscodeAlreadyUsedError());
        }
    }

    @Override
    public void passcodeError(LockerErrorTypes.PasscodeError error) {
        // Error types other than the two handled below show this fixed text.
        String outputError = "error";
        switch (error) {
            case PASSCODE_NOT_CHANGED:
                outputError = resourceManager.getPasscodeAlreadyUsedError();
                break;
            case CONFIRMATION_MISSMATCH:
                outputError = resourceManager.getPasscodesNotMatchError();
                break;
        }
        setupLockPasswordView.showPascodeError(outputError);
    }

    @Override
    public void passcodeSaved() {
        // The status event is sent before the locker is enabled and the screen closes.
        Map<String, String> bundle = new HashMap<>();
        bundle.put("enabled", String.valueOf(true));
        EventTracker.INSTANCE.sendEvent(new Event("update_app_locker_status", bundle));
        lockerManager.enableLocker();
        router.goBack();
    }

    public void cancel() {
        // Leaving a first-time setup turns the locker off. Leaving a change only closes the screen
        // and keeps the existing lock.
        if (mode == GlobalConstants.SetupLockerMode.NEW_PASSCODE) {
            lockerManager.disableLocker();
        }
        router.goBack();
    }

    private enum State {
        NEW_PASSCODE, CONFIRM_PASSCODE, OLD_PASSCODE
    }
}
