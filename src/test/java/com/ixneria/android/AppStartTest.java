/*
 * Robolectric checks, driven by AppRule, of what App does at start. With no stored user, left-over
 * tokens in the register preferences are cleared and SignInActivity is started. With a signed-in
 * user no activity is started, and the app sends its cached push token with platform android and
 * opens a chat session.
 */
package com.ixneria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.register.signin.view.SignInActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void withoutStoredUserTheSessionIsWipedAndSignInOpens() {
        app.beforeStart(a -> a.getSharedPreferences("register", Context.MODE_PRIVATE).edit()
                .putString("token", "usr-left-over").putString("chat_token", "usr-left-over").commit());

        App started = app.start();

        Intent next = shadowOf(started).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        KeychainProvider keychain = app.component().getKeychainProvider();
        assertNull(keychain.getToken());
        assertNull(keychain.getChatToken());
    }

    @Test
    public void storedUserStartsChatAndSendsThePushTokenOfTheCachedUser() {
        // The token is set before signIn so the cached user carries it, then cleared so only a
        // send made at start can put it back.
        app.customer.pushToken = "device-token";
        app.signIn(app.customer);
        app.customer.pushToken = null;

        App started = app.start();

        assertNull(shadowOf(started).getNextStartedActivity());
        // Polled, since these answers arrive after start returns.
        app.waitUntil(() -> "device-token".equals(app.customer.pushToken) && "android".equals(app.customer.platform));
        app.waitUntil(() -> app.server.backend.chatSessions.containsKey(app.customer.id));
    }
}
