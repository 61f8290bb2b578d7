/*
 * Drives the sign-in screen under Robolectric against the server in AppRule, checking both the
 * screen and what the app stores afterwards. After a successful sign-in, the test reads the token
 * from KeychainProvider and looks it up on the server, which ties the stored session to a server
 * user. The other tests cover a stopped server, a malformed email, and the new-user button, which
 * signs in a freshly created guest.
 */
package com.ixneria.android.ui.register.signin.view;

import static com.ixneria.android.testing.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixneria.android.R;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.Screens;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.components.dialogs.ModalDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;
import standin.backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void wrongPasswordShowsTheErrorAndTheRightOneSignsInAndOpensTheChat() {
        SignInActivity screen = Screens.open(Screens.routed(Router::openSignIn));
        Screens.type(screen, R.id.emailField, StandInServer.CUSTOMER_EMAIL);
        Screens.type(screen, R.id.passwordField, "wrong");
        Screens.click(screen, R.id.loginButton);

        // A wrong password is reported with the same onboard_email_invalid_error text that a
        // malformed email gets in the next test.
        View dialog = Screens.dialog(app, screen);
        assertTrue(Screens.texts(dialog).contains(screen.getString(R.string.onboard_email_invalid_error)));

        Screens.type(screen, R.id.passwordField, StandInServer.CUSTOMER_PASSWORD);
        Screens.click(screen, R.id.loginButton);

        Intent next = next(app, screen);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        KeychainProvider keychain = app.component().getKeychainProvider();
        // The stored token must resolve to the signed-in customer on the server, and the chat
        // token must be the same value.
        assertEquals(app.customer, app.server.backend.userForToken(keychain.getToken()));
        assertEquals(keychain.getToken(), keychain.getChatToken());
        assertEquals(app.customer.id, keychain.getLoggedUser().entity.getId());
        // The chat session may appear later than the token, so the test polls for it under the
        // customer's id instead of asserting at once.
        app.waitUntil(() -> app.server.backend.chatSessions.containsKey(app.customer.id));
    }

    @Test
    public void anUnreachableServerShowsNoDialogAndAMalformedEmailIsRefusedBeforeTheServer() {
        SignInActivity screen = Screens.open(Screens.routed(Router::openSignIn));
        app.server.stop();
        Screens.type(screen, R.id.emailField, StandInServer.CUSTOMER_EMAIL);
        Screens.type(screen, R.id.passwordField, StandInServer.CUSTOMER_PASSWORD);
        Screens.click(screen, R.id.loginButton);
        // With the server stopped the request fails; once the last dialog stops showing, no
        // ModalDialog fragment may be attached, which is how "no dialog" is checked.
        app.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof ModalDialog);
        }

        // The server is still stopped, so the error dialog asserted below appears without any
        // server answer.
        Screens.type(screen, R.id.emailField, "customer.example.com");
        Screens.click(screen, R.id.loginButton);
        assertTrue(Screens.texts(Screens.dialog(app, screen)).contains(screen.getString(R.string.onboard_email_invalid_error)));
    }

    @Test
    public void newUserSignsInANewGuest() {
        SignInActivity screen = Screens.open(Screens.routed(Router::openSignIn));
        Screens.click(screen, R.id.newUserButton);
        assertEquals(ChatActivity.class.getName(), next(app, screen).getComponent().getClassName());
        // The guest is found through the token the app stored, and its address must end in the
        // guest domain.
        Backend.User guest = app.server.backend.userForToken(app.component().getKeychainProvider().getToken());
        assertTrue(guest.email.endsWith("@" + Backend.GUEST_DOMAIN));
        assertEquals(guest.id, app.component().getKeychainProvider().getLoggedUser().entity.getId());
    }
}
