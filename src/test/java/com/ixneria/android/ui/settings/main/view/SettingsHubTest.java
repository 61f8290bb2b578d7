/*
 * Drives the settings hub for a guest, a customer and a therapist, checking which controls each
 * role sees and which screen each entry starts. It also checks that the notifications switch
 * changes the push token on the server, and that the pending-questionnaire badge counts what the
 * backend holds. Each test seeds the backend, signs in, opens the hub and waits for the role's
 * controls to appear. A stopped server covers a failing toggle, and the security-code switch must
 * turn off without starting any setup screen.
 */
package com.ixneria.android.ui.settings.main.view;

import static com.ixneria.android.testing.Screens.next;
import static com.ixneria.android.ui.settings.Screens.blocked;
import static com.ixneria.android.ui.settings.Screens.click;
import static com.ixneria.android.ui.settings.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.ixneria.android.R;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.deleteaccount.view.DeleteAccountActivity;
import com.ixneria.android.ui.help.view.HelpActivity;
import com.ixneria.android.ui.register.signin.view.SignInActivity;
import com.ixneria.android.ui.settings.account.view.AccountSettingsActivity;
import com.ixneria.android.ui.settings.account.view.TherapistAccountActivity;
import com.ixneria.android.ui.settings.incentive.view.IncentivePlanActivity;
import com.ixneria.android.ui.settings.preferences.view.PreferencesSettingsActivity;
import com.ixneria.android.ui.components.webview.view.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Backend;
import standin.backend.Clinical;

/** The settings hub of each role, opened as the chat's settings entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    /**
     * Every test gets the app, its server and the seeded customer and therapist from this rule,
     * and reads the backend directly to check what the app changed.
     */
    @Rule public final AppRule app = new AppRule();

    @Test
    public void guestSeesOnlySignOutAndSignsOut() {
        Backend.User guest = app.server.backend.addUser(Backend.CUSTOMER, "g1@" + Backend.GUEST_DOMAIN, "pw", null);
        app.signIn(guest);
        Activity settings = open(app, SettingsActivity.class);
        app.waitUntil(() -> settings.findViewById(R.id.singOutButton) != null);
        // A guest has no account entry; only the sign-out button is expected.
        assertNull(settings.findViewById(R.id.myAccount));

        // The token is captured before signing out so that the backend can later be asked whether
        // this same token still belongs to any user.
        String token = guest.chatToken;
        click(settings, R.id.singOutButton);
        assertEquals(SignInActivity.class.getName(), next(app, settings).getComponent().getClassName());
        // Sign-out must also end the session on the server, and the wait lets that request finish
        // after the sign-in screen has started.
        app.waitUntil(() -> app.server.backend.userForToken(token) == null);
    }

    @Test
    public void customerTogglesNotificationsSeesPendingBadgeAndOpensLinks() {
        Clinical clinical = app.server.backend.clinical;
        // Two questionnaires are sent involving the customer, and the badge below must count both
        // as pending, reading 2.
        clinical.sendQuestionnaire(clinical.addQuestionnaire("Mood", 1, 3), app.customer, app.customer.id, app.therapist.id);
        clinical.sendQuestionnaire(clinical.addQuestionnaire("Bond", 2, 3), app.customer, app.therapist.id, app.therapist.id);
        app.signIn(app.customer);
        Activity settings = open(app, SettingsActivity.class);
        app.waitUntil(() -> settings.findViewById(R.id.notificationsContainer) != null);
        View badge = settings.findViewById(R.id.pendingQuestionnairesBadge);
        app.waitUntil(() -> badge.isShown() && "2".equals(((android.widget.TextView) badge).getText().toString()));

        CompoundButton notifications = settings.findViewById(R.id.notificationsSwitch);
        boolean before = notifications.isChecked();
        click(settings, R.id.notificationsContainer);
        // Toggling flips the switch and changes the push token to match. With before = true (on),
        // turning off must leave an empty token, so isEmpty() equals before. With before = false,
        // a non-empty token is expected.
        app.waitUntil(() -> !blocked() && notifications.isChecked() != before && app.customer.pushToken != null
                && app.customer.pushToken.isEmpty() == before);
        click(settings, R.id.notificationsContainer);
        // A second toggle restores the switch and the opposite token state, so the change works in
        // both directions.
        app.waitUntil(() -> !blocked() && notifications.isChecked() == before && app.customer.pushToken.isEmpty() != before);

        assertOpens(settings, R.id.myAccount, AccountSettingsActivity.class);
        assertOpens(settings, R.id.privacyPolicy, WebViewActivity.class);
        assertOpens(settings, R.id.terms, WebViewActivity.class);
        assertOpens(settings, R.id.faq, WebViewActivity.class);
        assertOpens(settings, R.id.deleteAccount, DeleteAccountActivity.class);
        // The passcode screen is matched only by part of its class name.
        click(settings, R.id.securityCodeContainer);
        assertTrue(next(app, settings).getComponent().getClassName().contains("Passcode"));
    }

    @Test
    public void therapistTogglesNotificationsAndOpensTheirScreens() {
        Clinical clinical = app.server.backend.clinical;
        // One questionnaire involves the therapist, so the badge must read 1.
        clinical.sendQuestionnaire(clinical.addQuestionnaire("Service", 4, 3), app.therapist, app.therapist.id, app.therapist.id);
        app.signIn(app.therapist);
        // The hub is built through a controller rather than open() so that the test can drive it
        // through pause, stop and destroy at its end.
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app.start(), SettingsActivity.class)).setup();
        Activity settings = screen.get();
        app.waitUntil(() -> settings.findViewById(R.id.scNotifications) != null);
        View badge = settings.findViewById(R.id.pendingQuestionnairesBadge);
        app.waitUntil(() -> badge.isShown() && "1".equals(((android.widget.TextView) badge).getText().toString()));
        // The change-passcode entry is not shown to a therapist.
        assertFalse(settings.findViewById(R.id.btChangePassCode).isShown());

        CompoundButton notifications = settings.findViewById(R.id.scNotifications);
        boolean before = notifications.isChecked();
        click(settings, R.id.scNotifications);
        app.waitUntil(() -> !blocked() && notifications.isChecked() != before && app.therapist.pushToken != null
                && app.therapist.pushToken.isEmpty() == before);

        assertOpens(settings, R.id.btMyAccount, TherapistAccountActivity.class);
        assertOpens(settings, R.id.btMyPreferences, PreferencesSettingsActivity.class);
        assertOpens(settings, R.id.btIncentivePlan, IncentivePlanActivity.class);
        assertOpens(settings, R.id.btHelp, HelpActivity.class);
        screen.pause().stop().destroy();
    }

    @Test
    public void aNotificationsChangeThatFailsUnblocksAndKeepsTheSwitch() {
        app.signIn(app.customer);
        Activity settings = open(app, SettingsActivity.class);
        app.waitUntil(() -> settings.findViewById(R.id.notificationsContainer) != null);
        CompoundButton notifications = settings.findViewById(R.id.notificationsSwitch);
        boolean before = notifications.isChecked();
        // With the server stopped the notifications request fails, and the hub must clear its
        // blocking state and leave the switch as it was.
        app.server.stop();
        click(settings, R.id.notificationsContainer);
        app.waitUntil(() -> !blocked() && notifications.isChecked() == before);
    }

    @Test
    public void securityCodeThatIsOnTurnsOffWithoutThePasscodeSetup() {
        app.signIn(app.customer);
        LockerManager locker = app.component().getLockerManager();
        // The locker is enabled before the hub opens, so the hub must show the switch on and the
        // change-passcode row visible.
        locker.enableLocker();
        Activity settings = open(app, SettingsActivity.class);
        app.waitUntil(() -> settings.findViewById(R.id.securityCodeContainer) != null);
        assertTrue(((CompoundButton) settings.findViewById(R.id.securityCodeSwitch)).isChecked());
        assertTrue(settings.findViewById(R.id.changePasscodeContainer).isShown());

        // Turning the code off is checked right after the click, without waiting: the locker, the
        // switch and the change-passcode row must all change at once.
        click(settings, R.id.securityCodeContainer);
        assertFalse(locker.isEnabled());
        assertFalse(((CompoundButton) settings.findViewById(R.id.securityCodeSwitch)).isChecked());
        assertFalse(settings.findViewById(R.id.changePasscodeContainer).isShown());
        // Drains every activity the hub started and fails if any is a setup screen, so turning the
        // code off never leads to passcode setup.
        for (Intent opened; (opened = shadowOf(settings).getNextStartedActivity()) != null; ) {
            assertFalse(opened.getComponent().getClassName().contains("Setup"));
        }
    }

    /**
     * Clicks the entry and checks, by class name, which activity was started next.
     */
    private void assertOpens(Activity screen, int id, Class<? extends Activity> type) {
        click(screen, id);
        assertEquals(type.getName(), next(app, screen).getComponent().getClassName());
    }
}
