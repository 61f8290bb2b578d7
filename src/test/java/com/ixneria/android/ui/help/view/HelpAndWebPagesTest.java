/*
 * Tests that the help screen's buttons and several router routes open the web view screen on the
 * server's address, with the user's language as the query. It also tests that a questionnaire page
 * finishes its screen only on the back-to-app link. The page helper opens an intent, reads the web
 * view's last loaded address and returns the path between the server prefix and the query.
 */
package com.ixneria.android.ui.help.view;

import static com.ixneria.android.testing.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.Screens;
import com.ixneria.android.ui.common.utils.Router;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpAndWebPagesTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void helpAndTheWebPagesOpenTheirAddressesInTheUsersLanguage() {
        // The language is set before signing in, so every page must end in lang=es.
        app.customer.language = "es";
        app.signIn(app.customer);
        HelpActivity help = Screens.open(Screens.routed(Router::openHelp));
        assertEquals("faq-support", page(next(app, click(help, R.id.btSupport))));
        assertEquals("terms", page(next(app, click(help, R.id.btTerms))));
        assertEquals("privacy", page(next(app, click(help, R.id.btPrivacy))));
        // These two routes are opened directly as intents rather than through help buttons.
        assertEquals("faq-help", page(Screens.routed(router -> router.openFaq(false))));
        assertEquals("informed-consent", page(Screens.routed(Router::openInformedConsent)));
    }

    @Test
    public void aQuestionnairePageGoesBackToTheAppOnlyOnItsBackLink() {
        app.signIn(app.customer);
        String form = app.server.url() + "/form";
        Activity screen = Screens.open(Screens.routed(router -> router.openQuestionnaire(form, 7)));
        WebView web = screen.findViewById(R.id.webView);
        assertEquals(form, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link inside the form stays in the web view and leaves the screen open.
        assertFalse(client.shouldOverrideUrlLoading(web, form + "/next"));
        assertFalse(screen.isFinishing());
        // The back-to-app path is intercepted even with a query after it, and it finishes the
        // screen with result code 445.
        assertTrue(client.shouldOverrideUrlLoading(web, form + "/back-to-app?done=1"));
        assertTrue(screen.isFinishing());
        assertEquals(445, shadowOf(screen).getResultCode());
    }

    /**
     * Clicks a view and returns the same activity, so next can read what that click started.
     */
    private static Activity click(Activity screen, int id) {
        Screens.click(screen, id);
        return screen;
    }

    /** Opens the web view screen and returns the page it loads, checking the address and language. */
    private String page(Intent intent) {
        Activity screen = Screens.open(intent);
        String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        String prefix = app.server.url() + "/";
        // Example: for the server address followed by /terms?lang=es, the query must be exactly
        // ?lang=es and the prefix must match, and terms is returned. An address without ? makes
        // indexOf return -1, and substring then throws.
        assertEquals("?lang=es", url.substring(url.indexOf('?')));
        assertEquals(prefix, url.substring(0, prefix.length()));
        return url.substring(prefix.length(), url.indexOf('?'));
    }
}
