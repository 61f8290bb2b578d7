/*
 * Runs a therapist's account screen under Robolectric. The therapist's record in TherapistsApi and
 * the user in AppRule are seeded before each test, so the screen has known values to show. The
 * first test reads the record from the screen, copies the referral code, saves a description and a
 * bank number through their editors, and signs out, confirming each save on the server-side
 * objects. The second test checks that a short description or bank number is refused with a dialog
 * and leaves both stored values untouched.
 */
package com.ixneria.android.ui.settings.account.view;

import static com.ixneria.android.testing.Screens.next;
import static com.ixneria.android.ui.settings.Screens.click;
import static com.ixneria.android.ui.settings.Screens.clickInDialog;
import static com.ixneria.android.ui.settings.Screens.dialog;
import static com.ixneria.android.ui.settings.Screens.follow;
import static com.ixneria.android.ui.settings.Screens.open;
import static com.ixneria.android.ui.settings.Screens.returnResult;
import static com.ixneria.android.ui.settings.Screens.shown;
import static com.ixneria.android.ui.settings.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.register.signin.view.SignInActivity;
import com.ixneria.android.ui.settings.bank.view.EditBankNumberActivity;
import com.ixneria.android.ui.settings.description.view.DescriptionSettingsActivity;
import com.ixneria.android.ui.settings.main.view.SettingsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.TherapistsApi;

/** A therapist's account, reached from the settings hub. */
@RunWith(RobolectricTestRunner.class)
public class TherapistAccountTest {

    private static final String IBAN = "ES9121000418450200051332";

    @Rule public final AppRule app = new AppRule();
    private TherapistsApi.Therapist record;

    @Before
    public void seed() {
        record = TherapistsApi.of(app.server.backend, app.therapist);
        record.nif = "12345678Z";
        record.licence = "M-0042";
        record.ccc = "ES0000000000000000000001";
        app.therapist.description = "Old";
        app.therapist.referral = "REF42";
    }

    @Test
    public void therapistSeesRecordSavesDescriptionAndBankAndSignsOut() throws Exception {
        app.signIn(app.therapist);
        Activity settings = open(app, SettingsActivity.class);
        // Therapists get the btMyAccount button rather than the customer's myAccount row.
        app.waitUntil(() -> settings.findViewById(R.id.btMyAccount) != null);
        click(settings, R.id.btMyAccount);
        Activity account = follow(app, settings);
        app.waitUntil(() -> text(account, R.id.tvID).equals("12345678Z"));
        assertEquals("M-0042", text(account, R.id.tvSchoolID));
        // The stored number is shown in groups of four characters, each followed by a space,
        // including the last group.
        assertEquals("ES00 0000 0000 0000 0000 0001 ", text(account, R.id.btEditBankAccount));
        assertEquals("REF42", text(account, R.id.tvReferralCode));
        click(account, R.id.btCopyReferralCode);
        ClipboardManager clipboard = (ClipboardManager) account.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("REF42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(account, R.id.btMyDescription);
        Activity description = follow(app, account);
        app.waitUntil(() -> text(description, R.id.etDescription).equals("Old"));
        // Nine hundred 'a' characters: each zero char of a new char array is replaced.
        String longText = new String(new char[900]).replace('\0', 'a');
        type(description, R.id.etDescription, longText);
        click(description, R.id.btSave);
        app.waitUntil(() -> longText.equals(app.therapist.description) && description.isFinishing());
        // The description editor's result is handed back by hand, after which the account screen
        // must show the success message.
        returnResult(account, description);
        String saved = account.getString(R.string.therapist_account_description_success_msg);
        app.waitUntil(() -> shown(account).contains(saved));

        click(account, R.id.btEditBankAccount);
        Activity bank = follow(app, account);
        // The bank editor opens already filled with the seeded number before it is replaced.
        app.waitUntil(() -> text(bank, R.id.etBankNumber).equals(record.ccc));
        type(bank, R.id.etBankNumber, IBAN);
        click(bank, R.id.btSave);
        app.waitUntil(() -> IBAN.equals(record.ccc) && bank.isFinishing());

        click(account, R.id.btChangePassword);
        assertEquals(ChangePasswordActivity.class.getName(), next(app, account).getComponent().getClassName());
        // Read before signing out, so the final lookup can confirm that the server dropped this
        // token.
        String token = app.therapist.chatToken;
        click(account, R.id.btLogout);
        clickInDialog(app, R.id.positive_button);
        assertEquals(SignInActivity.class.getName(), next(app, account).getComponent().getClassName());
        app.waitUntil(() -> app.server.backend.userForToken(token) == null);
    }

    @Test
    public void shortDescriptionOrBankNumberIsRefused() {
        app.signIn(app.therapist);
        Activity description = open(app, DescriptionSettingsActivity.class);
        // Text this short is refused on save with a dialog, which is dismissed before the bank
        // editor opens.
        type(description, R.id.etDescription, "Too short");
        click(description, R.id.btSave);
        app.waitUntil(() -> !dialog().isEmpty());
        clickInDialog(app, R.id.positive_button);

        Activity bank = open(app, EditBankNumberActivity.class);
        // A partial number containing a space is refused the same way.
        type(bank, R.id.etBankNumber, "ES91 2100");
        click(bank, R.id.btSave);
        app.waitUntil(() -> !dialog().isEmpty());

        // Both seeded values are unchanged, and neither editor has finished.
        assertEquals("Old", app.therapist.description);
        assertEquals("ES0000000000000000000001", record.ccc);
        assertFalse(description.isFinishing() || bank.isFinishing());
    }

    private void type(Activity screen, int field, String value) {
        ((EditText) screen.findViewById(field)).setText(value);
        app.waitUntil(() -> true);
    }
}
