/*
 * Checks that two screens start at all: the force-sign-out dialog, whose title must be the
 * localized connected-from-other-locations text, and the sign-up activity.
 */
package com.ixneria.android.ui.forcesignout.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.Screens;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.signup.view.SignUpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screens nothing routes to in this version: declared, and they start. */
@RunWith(RobolectricTestRunner.class)
public class DeclaredScreensTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void forceSignOutDialogAndSignUpStart() {
        app.signIn(app.customer);
        BlurDialogActivity blur = Screens.open(Screens.routed(Router::openForceSignOut));
        assertEquals(blur.getString(R.string.error_connected_from_other_locations_title), Screens.text(Screens.dialog(app, blur), R.id.title_text));
        // Sign-up is opened directly by class with the app's context; the test passes as long as
        // starting it does not throw.
        Screens.open(new Intent(app.start(), SignUpActivity.class));
    }
}
