/*
 * Runs a customer's account settings under Robolectric: from the settings hub into the account
 * screen, through each editor it opens, and out by signing out. The server's user and customer
 * records are the source of truth for every saved value. Each screen is started from the intent
 * the previous one produced, and each step polls with app.waitUntil until the server or the view
 * shows the expected value. The second test opens each editor directly and checks that empty,
 * malformed, mismatched or too-short values, and another account's email, are refused and leave
 * the server unchanged.
 */
package com.ixneria.android.ui.settings.account.view;

import static com.ixneria.android.testing.Screens.next;
import static com.ixneria.android.ui.settings.Screens.click;
import static com.ixneria.android.ui.settings.Screens.clickInDialog;
import static com.ixneria.android.ui.settings.Screens.dialog;
import static com.ixneria.android.ui.settings.Screens.follow;
import static com.ixneria.android.ui.settings.Screens.open;
import static com.ixneria.android.ui.settings.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.register.signin.view.SignInActivity;
import com.ixneria.android.ui.settings.main.view.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Backend;
import standin.backend.StandInServer;

/** A customer's account, reached from the settings hub. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void customerChangesNameEmailPhoneAndPasswordThenSignsOut() throws Exception {
        app.signIn(app.customer);
        Activity settings = open(app, SettingsActivity.class);
        // Polls for the myAccount row before clicking, because the hub may fill its rows after
        // opening.
        app.waitUntil(() -> settings.findViewById(R.id.myAccount) != null);
        click(settings, R.id.myAccount);
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<AccountSettingsActivity> screen =
                Robolectric.buildActivity(AccountSettingsActivity.class, next(app, settings)).setup();
        Activity account = screen.get();
        app.waitUntil(() -> text(account, R.id.email).equals(StandInServer.CUSTOMER_EMAIL));

        save(account, R.id.changeNameContainer, "Ann Smith", R.id.userNameField);
        app.waitUntil(() -> "Ann Smith".equals(app.customer.username));
        save(account, R.id.changeEmailContainer, "ann@example.com", R.id.email, R.id.confirmEmailField);
        app.waitUntil(() -> "ann@example.com".equals(app.customer.email));
        save(account, R.id.changePhoneContainer, "+34600111222", R.id.phoneField);
        // The phone lives on the Customer record linked to the user, not on the user itself.
        Backend.Customer customer = app.server.backend.customerOfUser(app.customer.id);
        app.waitUntil(() -> "+34600111222".equals(customer.phoneNumber));
        save(account, R.id.changePasswordContainer, "newpass42", R.id.password, R.id.confirmPasswordField);
        app.waitUntil(() -> "newpass42".equals(app.customer.password));
        // Cycles the account screen through pause and resume, then waits for it to show all three
        // saved values.
        screen.pause().resume();
        app.waitUntil(() -> text(account, R.id.userName).equals("Ann Smith") && text(account, R.id.email).equals("ann@example.com")
                && text(account, R.id.phone).equals("+34600111222"));

        // Read before signing out, so the server lookup at the end can confirm that this token no
        // longer maps to a user.
        String token = app.customer.chatToken;
        click(account, R.id.logoutContainer);
        clickInDialog(app, R.id.positive_button);
        assertEquals(SignInActivity.class.getName(), next(app, account).getComponent().getClassName());
        app.waitUntil(() -> app.server.backend.userForToken(token) == null);
    }

    @Test
    public void emptyOrMalformedValuesAreRefused() {
        app.signIn(app.customer);
        Activity name = open(app, ChangeUserNameActivity.class);
        ((EditText) name.findViewById(R.id.userNameField)).setText("");
        // An empty name leaves confirm unclickable rather than showing an error.
        assertFalse(name.findViewById(R.id.confirm).isClickable());

        Activity email = open(app, ChangeEmailActivity.class);
        type(email, R.id.email, "not-an-email");
        type(email, R.id.confirmEmailField, "not-an-email");
        // Matching but malformed addresses still let confirm be clicked; the error appears on
        // emailLayout after the click.
        click(email, R.id.confirm);
        assertNotNull(((TextInputLayout) email.findViewById(R.id.emailLayout)).getError());
        type(email, R.id.email, "a@example.com");
        type(email, R.id.confirmEmailField, "b@example.com");
        // Two different valid addresses make confirm unclickable and put the error on the
        // confirmation field.
        assertFalse(email.findViewById(R.id.confirm).isClickable());
        assertNotNull(((TextInputLayout) email.findViewById(R.id.confirmEmailLayout)).getError());
        // The therapist's address belongs to another account, so the change is answered with a
        // dialog, which is then dismissed.
        type(email, R.id.email, StandInServer.THERAPIST_EMAIL);
        type(email, R.id.confirmEmailField, StandInServer.THERAPIST_EMAIL);
        click(email, R.id.confirm);
        app.waitUntil(() -> !dialog().isEmpty());
        clickInDialog(app, R.id.positive_button);

        Activity phone = open(app, ChangePhoneActivity.class);
        type(phone, R.id.phoneField, "1234");
        click(phone, R.id.confirm);
        app.waitUntil(() -> !dialog().isEmpty());
        clickInDialog(app, R.id.positive_button);

        Activity password = open(app, ChangePasswordActivity.class);
        type(password, R.id.oldPasswordField, StandInServer.CUSTOMER_PASSWORD);
        // A six-character new password is refused with a dialog.
        type(password, R.id.password, "short1");
        type(password, R.id.confirmPasswordField, "short1");
        click(password, R.id.confirm);
        app.waitUntil(() -> !dialog().isEmpty());
        clickInDialog(app, R.id.positive_button);
        type(password, R.id.oldPasswordField, "wrong-old-1");
        type(password, R.id.password, "newpass42");
        type(password, R.id.confirmPasswordField, "newpass42");
        click(password, R.id.confirm);
        app.waitUntil(() -> !dialog().isEmpty());

        // None of the refused edits may reach the server, and the password editor stays open after
        // the last refusal.
        Backend.Customer customer = app.server.backend.customerOfUser(app.customer.id);
        assertEquals(StandInServer.CUSTOMER_EMAIL, app.customer.email);
        assertNull(customer.phoneNumber);
        assertEquals(StandInServer.CUSTOMER_PASSWORD, app.customer.password);
        assertFalse(password.isFinishing());
    }

    /** Opens the editor behind the row, types the value in its fields and saves; the editor closes. */
    private void save(Activity account, int row, String value, int... fields) throws Exception {
        click(account, row);
        Activity editor = follow(app, account);
        // The password editor also takes the current password, typed before the two new-password
        // fields.
        if (row == R.id.changePasswordContainer) {
            type(editor, R.id.oldPasswordField, StandInServer.CUSTOMER_PASSWORD);
        }
        // The same value goes into every field, so the email and password confirmations match.
        for (int field : fields) {
            type(editor, field, value);
        }
        assertTrue(editor.findViewById(R.id.confirm).isClickable());
        click(editor, R.id.confirm);
        // The editor finishing is the sign that its save went through.
        app.waitUntil(editor::isFinishing);
    }

    private void type(Activity screen, int field, String value) {
        ((EditText) screen.findViewById(field)).setText(value);
        app.waitUntil(() -> true);
    }
}
