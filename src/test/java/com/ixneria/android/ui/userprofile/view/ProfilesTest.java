/*
 * Opens the two profile screens through the router and checks what each one shows and does. A
 * customer sees the therapist's name, description, and rating, and changing the stars writes a new
 * rating to the backend. With no therapist id, the default coach appears without stars. A
 * therapist sees a customer's contact details, active plan, and toolbar title, and each linked
 * item starts its own activity, which opened resolves from the next started intent.
 */
package com.ixneria.android.ui.userprofile.view;

import static com.ixneria.android.testing.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.Screens;
import com.ixneria.android.ui.clinicalhistory.view.ClinicalHistoryActivity;
import com.ixneria.android.ui.contracts.view.ContractsActivity;
import com.ixneria.android.ui.questionnaires.view.CompletedTherapistQuestionnairesActivity;
import com.ixneria.android.ui.questionnaires.view.PatientQuestionnairesActivity;
import com.ixneria.android.ui.therapypauses.view.TherapyPausesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;
import standin.backend.RatingsApi;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void aCustomerSeesTheTherapistAndRatesThem() {
        app.therapist.description = "Cognitive therapy";
        RatingsApi.Rating earlier = new RatingsApi.Rating();
        earlier.id = Backend.newId();
        earlier.raterId = app.customer.id;
        earlier.ratedId = app.therapist.id;
        // A stored score of 0.6 appears as 3 of 5 stars, which is what the first wait checks.
        earlier.score = 0.6;
        app.server.backend.ratings.add(earlier);
        app.signIn(app.customer);
        knownUser(app.therapist);

        TherapistProfileActivity screen = Screens.open(Screens.routed(router -> router.openTherapistProfile(app.therapist.id)));
        RatingBar stars = screen.findViewById(R.id.ratingBar);
        app.waitUntil(() -> stars.getRating() == 3f);
        assertEquals("Therapist", Screens.text(screen.getWindow().getDecorView(), R.id.userName));
        assertEquals("Cognitive therapy", Screens.text(screen.getWindow().getDecorView(), R.id.userDescription));

        // Calls the listener directly with fromUser set to true, as a tap would; 4 of 5 stars is
        // expected to reach the backend as 0.8.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 4f, true);
        app.waitUntil(() -> app.server.backend.ratings.size() == 2);
        // Both ratings are kept, and the entry read at index 0 must carry the new score.
        RatingsApi.Rating rating = app.server.backend.ratings.get(0);
        assertEquals(app.customer.id, rating.raterId);
        assertEquals(app.therapist.id, rating.ratedId);
        assertEquals(0.8, rating.score, 1e-6);
    }

    @Test
    public void withoutATherapistTheDefaultCoachIsShownWithoutRating() {
        app.signIn(app.customer);
        // With a null id, the screen shows the default coach title and hides the rating bar.
        TherapistProfileActivity screen = Screens.open(Screens.routed(router -> router.openTherapistProfile(null)));
        assertEquals(screen.getString(R.string.coach_default_title), Screens.text(screen.getWindow().getDecorView(), R.id.userName));
        assertEquals(View.GONE, screen.findViewById(R.id.ratingBar).getVisibility());
    }

    @Test
    public void aTherapistSeesTheCustomerAndTheirPlanAndOpensTheLinkedScreens() {
        Backend.Plan plan = app.server.backend.addPlan("Monthly", 40, false);
        app.server.backend.subscribe(app.customer, plan, "active");
        // The phone number is set on the backend customer record, and the screen shows it on the
        // line after the email.
        app.server.backend.customerOfUser(app.customer.id).phoneNumber = "600000000";
        app.signIn(app.therapist);

        CustomerProfileActivity screen = Screens.open(Screens.routed(router -> router.openCustomerProfile(app.customer.id)));
        // Waits for the plan name so that the texts read next include the loaded subscription.
        app.waitUntil(() -> Screens.texts(screen.getWindow().getDecorView()).contains("Monthly"));
        String texts = Screens.texts(screen.getWindow().getDecorView());
        assertTrue(texts, texts.contains(app.customer.email + "\n" + screen.getString(R.string.phone_title) + ": 600000000"));
        assertEquals("Customer", ((CollapsingToolbarLayout) screen.findViewById(R.id.collapsingToolbar)).getTitle().toString());
        assertTrue(texts, texts.contains(screen.getString(R.string.profile_subscription_active_title)));

        // Each click starts the expected screen, and opened reads the class from the intent that
        // the click started.
        assertEquals(ContractsActivity.class, opened(screen, R.id.contractsContainer));
        assertEquals(ClinicalHistoryActivity.class, opened(screen, R.id.clinicalHistoryItem));
        assertEquals(TherapyPausesActivity.class, opened(screen, R.id.therapyPausesContainer));
        assertEquals(PatientQuestionnairesActivity.class, opened(screen, R.id.patientAboutPatientQuestionnairesItem));
        assertEquals(CompletedTherapistQuestionnairesActivity.class, opened(screen, R.id.therapistAboutPatientQuestionnairesItem));
    }

    /** Stores the user as the chat does when it loads its participants. */
    private void knownUser(Backend.User user) {
        ApplicationComponent c = app.component();
        EntityRequest request = new EntityRequest();
        request.id = user.id;
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        // Builds the get-user interactor from the app component's providers, buses, and thread
        // manager, and has app.answer run it for this id with the network-then-cache policy.
        app.answer(new UserModule().provideGetUser(c.getUserProvider(), c.getInteractorBus(), c.getModelBus(), c.getThreadManager()), request);
    }

    /**
     * Clicks the item and loads the class named by the next started intent; a class that can't be
     * found fails the test.
     */
    private Class<?> opened(Activity screen, int item) {
        Screens.click(screen, item);
        try {
            return Class.forName(next(app, screen).getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
