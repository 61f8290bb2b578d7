/*
 * Walks through the five onboarding pages and both ways out of them. The login button opens the
 * sign-in screen. The sign-up button leads through that same screen straight into the chat, as a
 * new guest user recorded on the backend.
 */
package com.ixneria.android.ui.walkthrough.view;

import static com.ixneria.android.testing.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.Screens;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.signin.view.SignInActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WalkThroughActivityTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void pagesThenSignInOrStartAsANewGuest() {
        WalkThroughActivity screen = Screens.open(Screens.routed(Router::openWalkThrough));
        ViewPager pages = screen.findViewById(R.id.vpImages);
        assertEquals(5, pages.getAdapter().getCount());
        assertTrue(Screens.texts(pages).contains(screen.getString(R.string.walk_through_title_one)));
        // Jumps to the last page, index 4, without animation, and the fifth radio indicator must
        // follow.
        pages.setCurrentItem(4, false);
        assertTrue(((RadioButton) screen.findViewById(R.id.rbFive)).isChecked());
        assertTrue(Screens.texts(pages).contains(screen.getString(R.string.walk_through_title_five)));

        Screens.click(screen, R.id.btLogin);
        assertEquals(SignInActivity.class.getName(), next(app, screen).getComponent().getClassName());

        Screens.click(screen, R.id.btSignUp);
        Intent signUp = next(app, screen);
        // Opened from the sign-up intent, the sign-in screen goes on to the chat with no input.
        SignInActivity signIn = Screens.open(signUp);
        assertEquals(ChatActivity.class.getName(), next(app, signIn).getComponent().getClassName());
        // The token saved in the keychain belongs to a backend user whose email is on the guest
        // domain.
        Backend.User guest = app.server.backend.userForToken(app.component().getKeychainProvider().getToken());
        assertTrue(guest.email.endsWith("@" + Backend.GUEST_DOMAIN));
    }
}
