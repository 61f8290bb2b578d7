/*
 * Tests the fast assignment screen, where a therapist takes customers who are waiting for one.
 * Each test adds a customer and an offered assignment to the backend, opens the screen, and
 * presses the assign button of the list item at position 1. One test checks that the assignments
 * badge follows and that the backend links the customer to the therapist. The other checks a
 * customer who was taken by another therapist in the meantime.
 */
package com.ixneria.android.ui.fastassignment.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.Screens;
import com.ixneria.android.ui.common.utils.Router;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.AssignmentsApi;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class FastAssignmentActivityTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void listsAssignableCustomersAndAssignsOneAndTheBadgeFollows() {
        Backend.User ana = app.server.backend.addUser(Backend.CUSTOMER, "ana@example.com", "ana12345", "Ana");
        AssignmentsApi.Assignment offered = AssignmentsApi.add(app.server.backend, ana, "anxiety", "female", "no_gender_preference", "mornings");
        app.signIn(app.therapist);
        FastAssignmentActivity screen = Screens.open(Screens.routed(Router::openFastAssignment));
        // The badge is added to the screen's content view so it is shown and its count can be read
        // next to the list.
        AssignmentsBadge badge = new AssignmentsBadge(screen);
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(badge);
        // There is one offered assignment, so the badge reads 1.
        app.waitUntil(() -> badge.isShown() && "1".equals(badge.getText().toString()));

        RecyclerView list = screen.findViewById(R.id.assignmentsList);
        // Each row's text joins the name and the localized area with a newline.
        app.waitUntil(() -> Screens.texts(list).contains("Ana\n" + screen.getString(R.string.assignments_area_anxiety)));
        // The assign button is pressed only once the backend holds a chat session for the
        // therapist.
        app.waitUntil(() -> app.server.backend.chatSessions.containsKey(app.therapist.id));
        // The row pressed is at position 1 of the layout manager, not 0; the other test waits for
        // two children before the same press.
        View item = list.getLayoutManager().findViewByPosition(1);
        item.findViewById(R.id.assignButton).performClick();

        // Assigning the only offered customer empties the badge, and the badge then hides.
        app.waitUntil(() -> badge.getVisibility() == View.GONE);
        assertEquals(app.therapist.id, offered.therapistId);
        assertEquals(app.therapist.id, ana.therapist);
    }

    @Test
    public void aCustomerTakenMeanwhileByAnotherTherapistIsRemovedWithTheAlreadyAssignedMessage() {
        Backend.User ana = app.server.backend.addUser(Backend.CUSTOMER, "ana@example.com", "ana12345", "Ana");
        AssignmentsApi.Assignment offered = AssignmentsApi.add(app.server.backend, ana, "anxiety", "female", "no_gender_preference", "mornings");
        app.signIn(app.therapist);
        FastAssignmentActivity screen = Screens.open(Screens.routed(Router::openFastAssignment));
        RecyclerView list = screen.findViewById(R.id.assignmentsList);
        app.waitUntil(() -> list.getChildCount() == 2);
        // Giving the assignment another therapist's id after the list is shown makes the customer
        // already taken by the time assign is pressed.
        offered.therapistId = Backend.newId();
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.assignButton).performClick();

        // The row is removed, which leaves the empty-list text, and the already-assigned message
        // appears somewhere in the window.
        app.waitUntil(() -> screen.findViewById(R.id.emptyListText).isShown());
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.assignments_user_already_assigned_error)));
    }
}
