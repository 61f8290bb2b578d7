/*
 * Drives the forgot-password screen under Robolectric against the server held by AppRule, and
 * checks what ends up in the server's recoveryRequests list. The first test reaches the screen
 * through the sign-in screen's link and confirms that the sent dialog closes the screen. The
 * second checks when the confirm button is enabled, and that an address with no account is still
 * sent and answered with the dialog.
 */
package com.ixneria.android.ui.register.forgotpassword.view;

import static com.ixneria.android.testing.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.Screens;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.signin.view.SignInActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void theRecoveryRequestReachesTheServerAndTheSentDialogLeaves() {
        SignInActivity signIn = Screens.open(Screens.routed(Router::openSignIn));
        Screens.click(signIn, R.id.forgotPassword);
        ForgotPasswordActivity screen = Screens.open(next(app, signIn));
        Screens.type(screen, R.id.email, StandInServer.CUSTOMER_EMAIL);
        Screens.click(screen, R.id.confirm);

        View dialog = Screens.dialog(app, screen);
        // Equal to a one-item list, so exactly one request was sent, and it carries the typed
        // address.
        assertEquals(Collections.singletonList(StandInServer.CUSTOMER_EMAIL), app.server.backend.recoveryRequests);
        dialog.findViewById(R.id.positive_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyOrMalformedEmailIsRefusedAndAnUnknownOneGetsTheSentDialogToo() {
        ForgotPasswordActivity screen = Screens.open(Screens.routed(Router::openForgotPassword));
        assertFalse(screen.findViewById(R.id.confirm).isEnabled());
        Screens.type(screen, R.id.email, "customer@");
        assertFalse(screen.findViewById(R.id.confirm).isEnabled());
        // Called directly because the button is disabled; "customer@" is still in the field, and
        // the empty recoveryRequests check below shows that nothing was sent.
        screen.onConfirm();
        Screens.type(screen, R.id.email, StandInServer.CUSTOMER_EMAIL);
        assertTrue(screen.findViewById(R.id.confirm).isEnabled());
        app.waitUntil(() -> true);
        assertTrue(app.server.backend.recoveryRequests.isEmpty());

        // An address that matches no account is still sent, and the screen answers with the same
        // dialog as for a known one.
        Screens.type(screen, R.id.email, "nobody@example.com");
        Screens.click(screen, R.id.confirm);
        Screens.dialog(app, screen);
        assertEquals(Collections.singletonList("nobody@example.com"), app.server.backend.recoveryRequests);
    }
}
