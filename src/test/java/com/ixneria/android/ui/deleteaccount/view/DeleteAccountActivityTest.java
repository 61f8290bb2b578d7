/*
 * Checks that confirming account deletion removes the customer from the backend, clears the stored
 * token and moves on to sign-in.
 */
package com.ixneria.android.ui.deleteaccount.view;

import static com.ixneria.android.testing.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.Screens;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.signin.view.SignInActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void confirmedDeletionDeletesTheUserAndReturnsToSignIn() {
        app.signIn(app.customer);
        DeleteAccountActivity screen = Screens.open(Screens.routed(Router::openDeleteAccount));
        // The delete button only opens a confirmation dialog; the deletion happens on that
        // dialog's positive button.
        Screens.click(screen, R.id.deleteAccountButton);
        Screens.dialog(app, screen).findViewById(R.id.positive_button).performClick();

        assertEquals(SignInActivity.class.getName(), next(app, screen).getComponent().getClassName());
        // A null backend user and a null keychain token show that the account is gone on both the
        // server side and the device.
        assertNull(app.server.backend.user(app.customer.id));
        assertNull(app.component().getKeychainProvider().getToken());
    }
}
