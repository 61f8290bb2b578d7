/*
 * Tests the PIN lock: setting up a passcode, changing it, unlocking the lock screen by keypad or
 * by a recognised fingerprint, and refusing a mismatched, already used or wrong old PIN. The setup
 * and change screens take each PIN through a text field and a confirm button. The lock screen
 * takes the PIN as digit key presses, and press advances the main looper's clock so the delayed
 * check runs. Each test signs in a customer, and the platform keystore is installed before each
 * test.
 */
package com.ixneria.android.ui.locker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import com.google.android.material.textfield.TextInputLayout;
import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.Screens;
import com.ixneria.android.ui.common.utils.Router;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

import standin.keystore.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class LockerTest {

    /**
     * Indexed by digit value, so KEYS[3] is the id of button3.
     */
    private static final int[] KEYS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    @Rule public final AppRule app = new AppRule();

    /** The platform's keystore, which Robolectric lacks; the lock screen starts fingerprint auth even after a wrong PIN. */
    @Before
    public void platformKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void setAndChangeThePinThenUnlockWithIt() {
        app.signIn(app.customer);
        SetupLockPasswordPasscodeActivity setup = Screens.open(Screens.routed(Router::openSetupLockerPasscode));
        // Setup asks for the PIN twice; matching entries finish the screen and turn the locker on.
        enter(setup, "1234");
        enter(setup, "1234");
        assertTrue(setup.isFinishing());
        assertTrue(app.component().getLockerManager().isEnabled());

        SetupLockPasswordPasscodeActivity change = Screens.open(Screens.routed(Router::openChangeLockerPasscode));
        // The change flow takes the current PIN, then the new one, then its confirmation. A
        // mismatched confirmation, 5679 against 5678, shows an error and keeps the screen open,
        // and entering 5678 again finishes it.
        enter(change, "1234");
        enter(change, "5678");
        enter(change, "5679");
        assertEquals(change.getString(R.string.passcode_not_equal_code_error), error(change));
        enter(change, "5678");
        assertTrue(change.isFinishing());

        LockActivity lock = Screens.open(new Intent(app.start(), LockActivity.class));
        // The old PIN no longer unlocks and leaves the digit0 view disabled, yet pressing the new
        // PIN still finishes the screen.
        press(lock, "1234");
        assertFalse(lock.isFinishing());
        assertFalse(lock.findViewById(R.id.digit0).isEnabled());
        press(lock, "5678");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aRecognisedFingerprintUnlocks() {
        app.signIn(app.customer);
        FingerprintManager fingerprints = (FingerprintManager) app.start().getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager sensor = Shadow.extract(fingerprints);
        // Hardware and one enrolled fingerprint are set before the lock screen opens; the dialog
        // call then waits for the fingerprint prompt dialog.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);

        LockActivity lock = Screens.open(new Intent(app.start(), LockActivity.class));
        Screens.dialog(app, lock);
        // A successful match finishes the lock screen without any PIN.
        sensor.authenticationSucceeds();
        app.waitUntil(lock::isFinishing);
    }

    @Test
    public void aWrongOldPinOrTheSamePinIsRefusedAndCancellingANewPinTurnsTheLockerOff() {
        app.signIn(app.customer);
        SetupLockPasswordPasscodeActivity setup = Screens.open(Screens.routed(Router::openSetupLockerPasscode));
        enter(setup, "1234");
        enter(setup, "1234");

        SetupLockPasswordPasscodeActivity wrongOld = Screens.open(Screens.routed(Router::openChangeLockerPasscode));
        // Wrong old PIN 0000 followed by 5678 entered twice ends in the already-used error, and
        // the screen stays open.
        for (String pin : new String[]{"0000", "5678", "5678"}) {
            enter(wrongOld, pin);
        }
        assertEquals(setup.getString(R.string.passcode_already_used), error(wrongOld));
        assertFalse(wrongOld.isFinishing());
        SetupLockPasswordPasscodeActivity same = Screens.open(Screens.routed(Router::openChangeLockerPasscode));
        // Entering the current PIN as the new one is refused with the same error.
        for (String pin : new String[]{"1234", "1234", "1234"}) {
            enter(same, pin);
        }
        assertEquals(setup.getString(R.string.passcode_already_used), error(same));
        assertFalse(same.isFinishing());

        SetupLockPasswordPasscodeActivity again = Screens.open(Screens.routed(Router::openSetupLockerPasscode));
        // Cancelling a new setup after a PIN already exists turns the locker off.
        Screens.click(again, R.id.cancel);
        assertTrue(again.isFinishing());
        assertFalse(app.component().getLockerManager().isEnabled());
    }

    @Test
    public void aNewPinRefusedAsTheOldOneCanBeReplacedByAnother() {
        app.signIn(app.customer);
        SetupLockPasswordPasscodeActivity setup = Screens.open(Screens.routed(Router::openSetupLockerPasscode));
        enter(setup, "1234");
        enter(setup, "1234");

        SetupLockPasswordPasscodeActivity change = Screens.open(Screens.routed(Router::openChangeLockerPasscode));
        // Trace: 1234 as the old PIN, then 1234 as the new one and 1234 as its confirmation is
        // refused; the screen takes 5678 twice after that and finishes.
        for (String pin : new String[]{"1234", "1234", "1234", "5678", "5678"}) {
            enter(change, pin);
        }
        assertTrue(change.isFinishing());
    }

    private void enter(SetupLockPasswordPasscodeActivity screen, String pin) {
        Screens.type(screen, R.id.passcodeText, pin);
        Screens.click(screen, R.id.confirm);
    }

    private String error(SetupLockPasswordPasscodeActivity screen) {
        // String.valueOf gives the text null when no error is set.
        return String.valueOf(((TextInputLayout) screen.findViewById(R.id.passcode)).getError());
    }

    private void press(LockActivity screen, String pin) {
        for (char digit : pin.toCharArray()) {
            // digit - '0' turns the character into its key index, so '5' becomes 5; a non-digit
            // character would index outside KEYS.
            Screens.click(screen, KEYS[digit - '0']);
        }
        // The presenter checks the PIN 200 ms after its fourth digit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
