/*
 * Checks the subscription screen reached through the Router. It covers the texts shown for an
 * active, past-due, missing or cancelled subscription, and a plan change that only takes effect at
 * the next renewal. It also covers a failed payment that is retried once the card screen returns.
 * Payment confirmation comes from the static Stripe.confirmations answer, which tests set and the
 * After method resets.
 */
package com.ixneria.android.ui.settings.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.settings.subscription.view.MySubscriptionActivity;
import com.ixneria.android.ui.subscriptions.Screens;
import com.ixneria.android.ui.subscriptions.plans.view.PlansActivity;
import com.stripe.android.Stripe;
import com.stripe.android.model.StripeIntent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.backend.Backend;

/** The subscription screen of the settings: its status, the change of plan and the retry of a failed payment. */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionTest {

    @Rule public final AppRule app = new AppRule();

    @After
    public void unpaid() {
        // Stripe.confirmations is static, so a test that set Succeeded would otherwise leave it
        // set for later tests; RequiresPaymentMethod is the answer these tests expect unless they
        // set Succeeded themselves.
        Stripe.confirmations = (secret, method) -> StripeIntent.Status.RequiresPaymentMethod;
    }

    @Test
    public void theStatusShowsAndThePlanChangesAtTheNextRenewal() {
        Backend.Plan monthly = app.server.backend.addPlan("Monthly", 40, true);
        Backend.Plan yearly = app.server.backend.addPlan("Yearly", 400, true);
        Backend.Subscription subscription = app.server.backend.subscribe(app.customer, monthly, "active");
        app.signIn(app.customer);
        MySubscriptionActivity mine = Screens.open(app, router -> router.openMySubscription());
        // Texts are matched in screen order, joined by newlines, so this also checks their order.
        Screens.waitFor(app, mine, "Your plan\nMonthly\nChange plan\nPayment method");
        assertTrue(mine.findViewById(R.id.cancelSubscription).isEnabled());

        mine.findViewById(R.id.changeSubscription).performClick();
        Intent open = shadowOf(mine).getNextStartedActivity();
        // The plans screen is opened with the customer's id as an extra.
        assertEquals(app.customer.id, open.getStringExtra("bundle_const_customer_id"));
        PlansActivity plans = Screens.start(open);
        RecyclerView list = plans.findViewById(R.id.plansRecycler);
        // Both plans are listed and one is marked as the current plan; row 1, clicked next, is the
        // yearly plan.
        app.waitUntil(() -> list.getChildCount() == 2 && Screens.texts(plans).contains("Current plan"));
        list.getChildAt(1).findViewById(R.id.container).performClick();
        Screens.waitFor(app, plans, "You will change to Yearly for 400.0€.");
        Screens.clickInDialog(plans, R.id.positive_button);

        // The change is stored as the next plan while planId stays monthly, so it takes effect at
        // renewal, not at once.
        app.waitUntil(() -> yearly.id.equals(subscription.nextPlanId));
        assertEquals(monthly.id, subscription.planId);
        app.waitUntil(() -> shadowOf(plans).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), shadowOf(plans).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPaymentIsRetriedAfterChoosingTheCard() {
        Backend.Plan monthly = app.server.backend.addPlan("Monthly", 40, true);
        app.server.backend.addCard(app.customer, "visa", 4242, 12, 2030);
        Backend.Subscription subscription = app.server.backend.subscribe(app.customer, monthly, "past_due");
        app.signIn(app.customer);
        MySubscriptionActivity mine = Screens.open(app, router -> router.openMySubscription());
        Screens.waitFor(app, mine, "Monthly\nChange plan\nPayment failed. Update your payment method\nPayment pending");

        mine.findViewById(R.id.updatePaymentMethods).performClick();
        Intent cards = shadowOf(mine).getNextStartedActivity();
        // Simulates the card screen returning result code 445 with no data, which makes this
        // screen retry the payment.
        shadowOf(mine).receiveResult(cards, 445, null);
        Screens.waitFor(app, mine, "Something went wrong. Please try again.");
        // With the confirmation still RequiresPaymentMethod the retry fails: a generic error shows
        // and the status stays past_due.
        assertEquals("past_due", subscription.status);

        Screens.clickInDialog(mine, R.id.positive_button);
        Stripe.confirmations = (secret, method) -> StripeIntent.Status.Succeeded;
        // The same result again, now with confirmations succeeding, makes the subscription active
        // and sends the user to the chat.
        shadowOf(mine).receiveResult(cards, 445, null);
        app.waitUntil(() -> "active".equals(subscription.status) && shadowOf(mine).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutSubscriptionAndWhenCancelledThePlanCannotBeCancelledAgain() {
        app.signIn(app.customer);
        MySubscriptionActivity none = Screens.open(app, router -> router.openMySubscription());
        Screens.waitFor(app, none, "You have no active subscription");
        assertFalse(none.findViewById(R.id.cancelSubscription).isEnabled());

        Backend.Subscription subscription = app.server.backend.subscribe(app.customer, app.server.backend.addPlan("Monthly", 40, true), "active");
        // This cancellation is already requested, so the screen must show the end date and disable
        // both cancel and change.
        subscription.cancelRequested = true;
        MySubscriptionActivity cancelled = Screens.open(app, router -> router.openMySubscription());
        // end is in seconds and Date takes milliseconds, hence × 1000. The date is formatted in
        // the default time zone, so end = 86400 gives 02/01/1970 in UTC.
        String end = new SimpleDateFormat("dd/MM/yyyy").format(new Date(subscription.end * 1000));
        Screens.waitFor(app, cancelled, "Monthly\nYour subscription is cancelled. Your therapy ends on " + end);
        assertFalse(cancelled.findViewById(R.id.cancelSubscription).isEnabled());
        assertFalse(cancelled.findViewById(R.id.changeSubscription).isEnabled());
    }
}
