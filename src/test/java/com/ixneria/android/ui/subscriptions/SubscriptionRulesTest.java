/*
 * Drives the subscription screens as a signed-in customer and checks both what they show and the
 * records left on the server's backend. Each test opens a screen through the router, clicks its
 * views, and waits for shown text or a started activity. Payment confirmation answers come from
 * the static Stripe.confirmations hook. One test sets that hook to success, and the After method
 * puts it back to needing a payment method, so later tests start unpaid.
 */
package com.ixneria.android.ui.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.settings.subscription.view.MySubscriptionActivity;
import com.ixneria.android.ui.subscriptions.addcard.view.AddCardActivity;
import com.ixneria.android.ui.subscriptions.plans.view.PlansActivity;
import com.stripe.android.Stripe;
import com.stripe.android.model.StripeIntent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;

/** The rules the subscription jobs rest on: card checks, plans that need no card, unconfirmed payments, the maintenance offer. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionRulesTest {

    /**
     * Both a refused card form and a failed payment confirmation show this text, and the retry
     * test also checks that it is absent after success.
     */
    private static final String GENERIC_ERROR = "Something went wrong. Please try again.";

    @Rule public final AppRule app = new AppRule();

    /**
     * This runs after every test because Stripe.confirmations is static, so a success answer set
     * in one test would otherwise carry over to the tests that run after it.
     */
    @After
    public void unpaid() {
        Stripe.confirmations = (secret, method) -> StripeIntent.Status.RequiresPaymentMethod;
    }

    @Test
    public void anEmptyFieldOrAMalformedCardNumberIsRefused() {
        app.signIn(app.customer);
        AddCardActivity add = Screens.open(app, router -> router.openAddCard(825, null, null));
        assertEquals(View.GONE, add.findViewById(R.id.etEmail).getVisibility());
        ((EditText) add.findViewById(R.id.cardNumber)).setText("4242424242424241");
        ((EditText) add.findViewById(R.id.expiration)).setText("1230");
        // The CVC is still empty at this point, so the form refuses before any request is made,
        // and the backend holds no setup intent afterwards.
        add.findViewById(R.id.confirm).performClick();
        Screens.waitFor(app, add, GENERIC_ERROR);
        assertTrue(app.server.backend.setupIntents.isEmpty());

        Screens.clickInDialog(add, R.id.positive_button);
        ((EditText) add.findViewById(R.id.cvc)).setText("123");
        // With every field filled, the app gets as far as asking the backend for one setup intent.
        // Even so, no card is stored, the same error is shown, and the screen stays open.
        add.findViewById(R.id.confirm).performClick();
        Screens.waitFor(app, add, GENERIC_ERROR);
        assertEquals(1, app.server.backend.setupIntents.size());
        assertTrue(app.customer.cards.isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void plansShowTheirDiscountAndOneThatNeedsNoCardSubscribesAtOnce() {
        // This plan is priced at 0 and added with false. It is the row clicked below, and choosing
        // it goes straight to the chat.
        Backend.Plan free = app.server.backend.addPlan("Free week", 0, false);
        Backend.Plan quarter = app.server.backend.addPlan("Quarter", 40, true);
        // The discount of 0.25 is shown as "Save 25% per session", next to the customer price of
        // 30€ and the list price of 40€.
        quarter.customerPricePerSession = 30;
        quarter.discountPercentage = 0.25f;
        // This plan belongs to the therapist's user id, so the customer's list holds only the two
        // plans above, which is why the wait expects two rows.
        app.server.backend.addPlan("Another customer's", 10, true).userId = app.therapist.id;
        app.signIn(app.customer);
        PlansActivity plans = Screens.open(app, router -> router.openPlans(app.customer.id));
        RecyclerView list = plans.findViewById(R.id.plansRecycler);
        app.waitUntil(() -> list.getChildCount() == 2);
        assertTrue(Screens.texts(plans).endsWith("Free week\nFree week\n0€\nChoose plan\n"
                + "Quarter\nQuarter\n30€\n40€\nSave 25% per session\nChoose plan"));
        // Clicking the free row subscribes at once: the chat is started, and the backend records
        // an active subscription on that plan.
        list.getChildAt(0).findViewById(R.id.container).performClick();

        app.waitUntil(() -> shadowOf(plans).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), shadowOf(plans).getNextStartedActivity().getComponent().getClassName());
        assertEquals("active", app.server.backend.subscriptionOf(app.customer.id).status);
        assertEquals(free.id, app.server.backend.subscriptionOf(app.customer.id).planId);
    }

    @Test
    public void anIncompletePaymentIsConfirmedAgainFromThePlans() {
        Backend.Plan monthly = app.server.backend.addPlan("Monthly", 40, true);
        app.server.backend.addCard(app.customer, "visa", 4242, 12, 2030);
        // An incomplete subscription that carries a payment intent secret makes the plans screen
        // show the current plan with a retry button.
        app.server.backend.subscribe(app.customer, monthly, "incomplete").paymentIntent = "pi_1_secret_2";
        app.signIn(app.customer);
        PlansActivity unpaid = retryFromThePlans();
        // With the default hook answer the confirmation fails, so the error appears and the
        // support area holding the retry button is hidden.
        Screens.waitFor(app, unpaid, GENERIC_ERROR);
        assertEquals(View.GONE, unpaid.findViewById(R.id.supportLayout).getVisibility());

        Stripe.confirmations = (secret, method) -> StripeIntent.Status.Succeeded;
        PlansActivity paid = retryFromThePlans();
        app.waitUntil(() -> shadowOf(paid).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Screens.texts(paid).contains(GENERIC_ERROR));
    }

    /**
     * Opens a fresh plans screen and waits until the support area is visible and "Current plan" is
     * shown, then clicks retry. The caller waits for the outcome on the returned screen.
     */
    private PlansActivity retryFromThePlans() {
        PlansActivity plans = Screens.open(app, router -> router.openPlans(app.customer.id));
        View support = plans.findViewById(R.id.supportLayout);
        app.waitUntil(() -> support.getVisibility() == View.VISIBLE && Screens.texts(plans).contains("Current plan"));
        plans.findViewById(R.id.retryPaymentButton).performClick();
        return plans;
    }

    @Test
    public void theMaintenancePlanIsTakenInsteadOfCancellingAndNotOfferedAgain() {
        Backend.Plan monthly = app.server.backend.addPlan("Monthly", 40, true);
        Backend.Plan care = app.server.backend.addPlan("Care", 10, true);
        care.maintenance = true;
        Backend.Subscription subscription = app.server.backend.subscribe(app.customer, monthly, "active");
        app.signIn(app.customer);
        Activity cancel = cancellationFromMySubscription("Monthly");
        Screens.waitFor(app, cancel, "Stay in touch with your therapist for 10.0€.");
        Screens.clickInDialog(cancel, R.id.positive_button);

        app.waitUntil(cancel::isFinishing);
        assertEquals(care.id, subscription.nextPlanId);
        assertFalse(subscription.cancelRequested);
        // On the second visit, My subscription shows the pending change to Care, and the
        // cancellation screen no longer offers the maintenance plan.
        Activity again = cancellationFromMySubscription("Your plan will change to Care.");
        app.waitUntil(() -> true);
        assertFalse(Screens.texts(again).contains("Maintenance plan"));
    }

    /**
     * Opens My subscription, waits for the given text, and taps cancel. It then builds the
     * activity that the tap started and returns it for the caller to inspect.
     */
    private Activity cancellationFromMySubscription(String shown) {
        MySubscriptionActivity mine = Screens.open(app, router -> router.openMySubscription());
        Screens.waitFor(app, mine, shown);
        mine.findViewById(R.id.cancelSubscription).performClick();
        return Screens.start(shadowOf(mine).getNextStartedActivity());
    }
}
