/*
 * Checks the banner that ChatActivity shows over a chat, from state set on the server before the
 * screen opens. Each test changes something through app (the customer's status, a break, a
 * subscription, a push token), opens the chat as the customer or the therapist, and waits until
 * the banner's texts match a string resource. The private open signs the user in and builds the
 * chat screen on the customer's first chat; banner reads the shown message texts through
 * ChatActivityTest.texts. Two tests then click the banner action and check what it started or
 * changed.
 */
package com.ixneria.android.ui.banners.view;

import static com.ixneria.android.ui.chat.activities.ChatActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.settings.subscription.view.MySubscriptionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.backend.Backend;
import standin.backend.Clinical;

/** The banner over the chat, from the server's state of the user or of the therapist's patient. */
@RunWith(RobolectricTestRunner.class)
public class BannerFragmentTest {

    /**
     * JUnit makes a new test instance, and so a new AppRule, for each test method; every test sets
     * its server state through it before opening a screen.
     */
    @Rule public final AppRule app = new AppRule();

    @Test
    public void aPendingRenewalShowsTheRenewalErrorThatOpensTheSubscription() {
        // The status is set before open, so the chat screen reads it on its first load.
        app.customer.status = "renewal_pending";
        ChatActivity screen = open(app.customer);
        // contains, not equals, so other banners shown at the same time do not fail the test.
        app.waitUntil(() -> banner(screen).contains(screen.getString(R.string.announcement_renewal_pending_title_patient)));

        screen.findViewById(R.id.bannerAction).performClick();
        assertEquals(MySubscriptionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anActivePauseIsShown() {
        // The break starts 60 before now and ends 86400 after it, in the units Clinical.seconds
        // returns, so now falls inside it.
        long now = Clinical.seconds();
        app.server.backend.clinical.addBreak(app.server.backend.customerOfUser(app.customer.id), "holidays", now - 60, now + 86400);
        ChatActivity screen = open(app.customer);
        // The size check makes the pause the only banner, and startsWith allows text after the
        // title.
        app.waitUntil(() -> banner(screen).size() == 1 && banner(screen).get(0).startsWith(screen.getString(R.string.announcement_current_break_title)));
    }

    @Test
    public void disabledNotificationsAreShownAndEnabledFromTheBanner() {
        ChatActivity screen = open(app.customer);
        app.waitUntil(() -> banner(screen).contains(screen.getString(R.string.announcement_push_notifications_title)));

        screen.findViewById(R.id.bannerAction).performClick();
        // Passes once the action has stored a non-empty push token for the customer and the banner
        // list is empty.
        app.waitUntil(() -> app.customer.pushToken != null && !app.customer.pushToken.isEmpty() && banner(screen).isEmpty());
    }

    @Test
    public void theTherapistSeesTheTherapyEnded() {
        // A push token is set first, which keeps the push notifications banner out of the
        // therapist's chat.
        app.therapist.pushToken = "device";
        app.customer.status = "subscription_finished";
        ChatActivity screen = open(app.therapist);
        app.waitUntil(() -> banner(screen).contains(screen.getString(R.string.announcement_subscription_finished_title_therapist)));
    }

    @Test
    public void theTherapistSeesACancelledTherapy() {
        app.therapist.pushToken = "device";
        // Subscribes the customer to a new plan as active and flags a cancel request on the
        // returned subscription.
        app.server.backend.subscribe(app.customer, app.server.backend.addPlan("Monthly", 100, true), "active").cancelRequested = true;
        ChatActivity screen = open(app.therapist);
        app.waitUntil(() -> banner(screen).size() == 1
                && banner(screen).get(0).startsWith(screen.getString(R.string.announcement_subscription_canceled_title)));
    }

    private ChatActivity open(Backend.User user) {
        app.signIn(user);
        // The chat id extra names the customer's first chat, so the therapist opens the same chat
        // the customer would.
        Intent intent = new Intent(app.start(), ChatActivity.class)
                .putExtra("bundle_const_chat_id", app.server.backend.chatsOf(app.customer.id).get(0).id);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static List<String> banner(ChatActivity screen) {
        return texts(screen, R.id.message);
    }
}
