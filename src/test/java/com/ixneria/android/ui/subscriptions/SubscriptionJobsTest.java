/*
 * Exercises the plans, card list, add-card and cancellation screens, each opened through the
 * Router against the backend the AppRule serves. Tests seed plans, cards and subscriptions
 * directly in the backend, click through the screens, then check both what is shown and what the
 * backend stored. Confirmations come from the static Stripe.confirmations answer, which stays
 * unconfirmed unless a test sets Succeeded. So several tests first see the generic error and then
 * retry.
 */
package com.ixneria.android.ui.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.settings.subscription.view.MySubscriptionActivity;
import com.ixneria.android.ui.subscriptions.addcard.view.AddCardActivity;
import com.ixneria.android.ui.subscriptions.plans.view.PlansActivity;
import com.ixneria.android.ui.subscriptions.selectcard.view.SelectCardActivity;
import com.stripe.android.Stripe;
import com.stripe.android.model.StripeIntent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;

/** The jobs of the plans, cards, add-card and cancellation screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobsTest {

    /**
     * The error text expected here whenever confirmation through Stripe does not succeed.
     */
    private static final String GENERIC_ERROR = "Something went wrong. Please try again.";

    @Rule public final AppRule app = new AppRule();

    @After
    public void unpaid() {
        // Restores the unconfirmed answer, since the field is static and a test may have set
        // Succeeded.
        Stripe.confirmations = (secret, method) -> StripeIntent.Status.RequiresPaymentMethod;
    }

    @Test
    public void choosingAPlanWithPromotionSubscribesAndTheUnconfirmedPaymentShows() {
        Backend backend = app.server.backend;
        Backend.Plan trial = backend.addPlan("Trial week", 5, true);
        trial.promo = true;
        Backend.Plan monthly = backend.addPlan("Monthly", 40, true);
        // The monthly plan points to the trial as its promotion, and only one row is listed,
        // showing the monthly plan with its trial.
        monthly.promoPlanId = trial.id;
        app.signIn(app.customer);
        PlansActivity plans = Screens.open(app, router -> router.openPlans(app.customer.id));
        RecyclerView list = plans.findViewById(R.id.plansRecycler);
        app.waitUntil(() -> list.getChildCount() == 1);
        assertTrue(Screens.texts(plans).contains("Monthly\nTrial\nMonthly\n40€"));

        list.getChildAt(0).findViewById(R.id.container).performClick();
        Intent addCard = shadowOf(plans).getNextStartedActivity();
        assertEquals(AddCardActivity.class.getName(), addCard.getComponent().getClassName());
        backend.addCard(app.customer, "visa", 4242, 12, 2030);
        // The card is added to the backend directly, and the add-card result is delivered with the
        // original intent's extras, as if the card screen had finished.
        shadowOf(plans).receiveResult(addCard, 445, new Intent().putExtras(addCard));

        // Confirmation is not granted, so the error shows. Even so, the subscription has already
        // been created as incomplete on the trial plan, with monthly as its next plan.
        Screens.waitFor(app, plans, GENERIC_ERROR);
        Backend.Subscription subscription = backend.subscriptionOf(app.customer.id);
        assertEquals("incomplete", subscription.status);
        assertEquals(trial.id, subscription.planId);
        assertEquals(monthly.id, subscription.nextPlanId);
    }

    @Test
    public void cardsAreListedDeletedAndMadeDefault() {
        Backend.Card first = app.server.backend.addCard(app.customer, "visa", 1111, 12, 2030);
        Backend.Card second = app.server.backend.addCard(app.customer, "mastercard", 4444, 1, 2031);
        Backend.Plan monthly = app.server.backend.addPlan("Monthly", 40, true);
        app.signIn(app.customer);
        SelectCardActivity cards = Screens.open(app, router -> router.openSelectPaymentMethods(826, monthly.id, null));
        RecyclerView list = cards.findViewById(R.id.cardList);
        // Two cards plus the add-card row make three children.
        app.waitUntil(() -> list.getChildCount() == 3);
        // The first card is labelled as the default.
        assertTrue(Screens.texts(cards).contains("1111\nDefault\nCard ending in\n4444\nAdd card"));
        list.getChildAt(2).findViewById(R.id.addCard).performClick();
        assertEquals(AddCardActivity.class.getName(),
                shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
        app.waitUntil(() -> true);

        // The more button turns the card to its back, where the remove button is.
        list.getChildAt(0).findViewById(R.id.moreButton).performClick();
        app.waitUntil(() -> list.getChildAt(0).findViewById(R.id.cardBack).getVisibility() == View.VISIBLE);
        list.getChildAt(0).findViewById(R.id.removeCardButton).performClick();
        app.waitUntil(() -> list.getChildCount() == 2);
        assertFalse(app.customer.cards.contains(first));
        // Only one card remains, and its remove button is disabled.
        assertFalse(list.getChildAt(0).findViewById(R.id.removeCardButton).isEnabled());

        list.getChildAt(0).findViewById(R.id.setAsDefaultButton).performClick();
        // Making a card default finishes the screen with result code 445 and hands back the plan
        // id it was opened with.
        app.waitUntil(cards::isFinishing);
        assertTrue(second.isDefault);
        assertEquals(445, shadowOf(cards).getResultCode());
        assertEquals(monthly.id, shadowOf(cards).getResultIntent().getStringExtra("bundle_const_plan_id"));
    }

    @Test
    public void aCardEndingInZeroShowsItsFourDigits() {
        app.server.backend.addCard(app.customer, "visa", 123, 12, 2030);
        Backend.Plan monthly = app.server.backend.addPlan("Monthly", 40, true);
        app.signIn(app.customer);
        SelectCardActivity cards = Screens.open(app, router -> router.openSelectPaymentMethods(826, monthly.id, null));
        RecyclerView list = cards.findViewById(R.id.cardList);
        app.waitUntil(() -> list.getChildCount() == 2);
        // A last-four value of 123 is padded with a leading zero to four digits, so it shows as
        // "0123".
        assertEquals("0123", ((TextView) list.getChildAt(0).findViewById(R.id.lastFour)).getText().toString());
    }

    @Test
    public void aGuestAddsACardWithEmailAndTheSetupIsConfirmedThroughStripe() {
        Backend.User guest = app.server.backend.addUser(Backend.CUSTOMER, "g1@guest.guest", "guest123", "Guest");
        app.signIn(guest);
        AddCardActivity add = Screens.open(app, router -> router.openAddCard(825, null, null));
        ((EditText) add.findViewById(R.id.cardNumber)).setText("4242424242424242");
        ((EditText) add.findViewById(R.id.expiration)).setText("1230");
        ((EditText) add.findViewById(R.id.cvc)).setText("123");
        ((EditText) add.findViewById(R.id.etEmail)).setText("new@example.com");
        // The fields format their input: the number in groups of four and the expiry 1230 as
        // 12/30.
        assertTrue(Screens.texts(add).contains("4242 4242 4242 4242\n12/30\n123\nnew@example.com"));

        add.findViewById(R.id.confirm).performClick();
        Screens.waitFor(app, add, GENERIC_ERROR);
        // The failed setup still saves the guest's new email, but no card.
        assertEquals("new@example.com", guest.email);
        assertTrue(guest.cards.isEmpty());

        // Once the error is dismissed and confirmation succeeds, a second confirm saves one card
        // and finishes with 445.
        Screens.clickInDialog(add, R.id.positive_button);
        Stripe.confirmations = (secret, method) -> StripeIntent.Status.Succeeded;
        add.findViewById(R.id.confirm).performClick();
        app.waitUntil(add::isFinishing);
        assertEquals(1, guest.cards.size());
        assertEquals(445, shadowOf(add).getResultCode());
    }

    @Test
    public void cancellingOffersTheMaintenancePlanFirst() {
        Backend backend = app.server.backend;
        Backend.Plan monthly = backend.addPlan("Monthly", 40, true);
        // A maintenance plan exists, so cancelling first offers it with its price.
        backend.addPlan("Care", 10, true).maintenance = true;
        backend.subscribe(app.customer, monthly, "active");
        app.signIn(app.customer);
        MySubscriptionActivity mine = Screens.open(app, router -> router.openMySubscription());
        Screens.waitFor(app, mine, "Monthly");
        mine.findViewById(R.id.cancelSubscription).performClick();

        Activity cancel = Screens.start(shadowOf(mine).getNextStartedActivity());
        Screens.waitFor(app, cancel, "Maintenance plan\nStay in touch with your therapist for 10.0€.");
        // Declining the offer hides it and lets the user go on to the actual cancellation.
        Screens.clickInDialog(cancel, R.id.negative_button);
        app.waitUntil(() -> !Screens.texts(cancel).contains("Maintenance plan"));
        cancel.findViewById(R.id.cancelSubscriptionButton).performClick();
        Screens.waitFor(app, cancel, "Cancel your subscription?");
        Screens.clickInDialog(cancel, R.id.positive_button);

        app.waitUntil(cancel::isFinishing);
        assertTrue(backend.subscriptionOf(app.customer.id).cancelRequested);
        // The cancellation is only requested, so the next plan stays monthly.
        assertEquals(monthly.id, backend.subscriptionOf(app.customer.id).nextPlanId);
    }
}
