/*
 * Checks, under Robolectric, that a therapist opening a customer's clinical history sees the notes
 * held by the test server's backend and can edit and save them. The test puts one history record
 * into the backend map, signs in and starts the app, and opens the screen through the router. It
 * then uses the edit button, the text field and the toolbar save action, and reads the backend
 * record back.
 */
package com.ixneria.android.ui.clinicalhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.testing.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Backend;
import standin.backend.Clinical;

@RunWith(RobolectricTestRunner.class)
public class ClinicalHistoryTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void aTherapistReadsAndSavesTheNotesAboutTheCustomer() {
        Clinical.ClinicalHistory history = new Clinical.ClinicalHistory();
        history.id = Backend.newId();
        history.customerUserId = app.customer.id;
        history.notes = "Sleeps badly.";
        // The record has to be in the map before the screen opens, because the wait below expects
        // the field to show its notes.
        app.server.backend.clinical.clinicalHistories.put(history.id, history);
        app.signIn(app.therapist);
        app.start();
        Activity screen = Screens.open(router -> router.openClinicalHistory(app.customer.id)).get();
        EditText notes = screen.findViewById(R.id.clinical_history_edit_text);
        app.waitUntil(() -> notes.getText().toString().equals("Sleeps badly."));

        // The edit button is pressed before typing, and the save action is then expected to be
        // visible in the toolbar menu.
        screen.findViewById(R.id.clinical_history_fab).performClick();
        notes.setText("Sleeps better since the last session.");
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.action_save_note).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_save_note, 0);
        // The wait reads the history object put in the map above, so it passes only if saving
        // updates that object in the backend.
        app.waitUntil(() -> history.notes.equals("Sleeps better since the last session."));
        assertTrue(screen.isFinishing());
    }
}
