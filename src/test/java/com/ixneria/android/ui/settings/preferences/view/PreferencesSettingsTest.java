/*
 * Tests a therapist's preference screens for areas, capacity and availability, each saved to the
 * backend record seeded before every test. The main test walks from the settings hub into
 * preferences and on to each sub-screen. There it checks both the saved record and that the
 * sub-screen finishes. The other tests open the area and capacity screens directly to check a
 * failed load and refused input.
 */
package com.ixneria.android.ui.settings.preferences.view;

import static com.ixneria.android.ui.settings.Screens.blocked;
import static com.ixneria.android.ui.settings.Screens.click;
import static com.ixneria.android.ui.settings.Screens.dialog;
import static com.ixneria.android.ui.settings.Screens.find;
import static com.ixneria.android.ui.settings.Screens.follow;
import static com.ixneria.android.ui.settings.Screens.open;
import static com.ixneria.android.ui.settings.Screens.returnResult;
import static com.ixneria.android.ui.settings.Screens.settle;
import static com.ixneria.android.ui.settings.Screens.shown;
import static com.ixneria.android.ui.settings.Screens.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.settings.areas.view.AreasSettingsActivity;
import com.ixneria.android.ui.settings.capacity.view.CapacitySettingsActivity;
import com.ixneria.android.ui.settings.main.view.SettingsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.TherapistsApi;

/** A therapist's preferences: areas, capacity and availability. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesSettingsTest {

    @Rule public final AppRule app = new AppRule();
    /**
     * The backend's record for the therapist, read after each save to see what the server
     * received.
     */
    private TherapistsApi.Therapist record;

    @Before
    public void seed() {
        record = TherapistsApi.of(app.server.backend, app.therapist);
        // Two areas in the same group, only the second active, so the areas screen starts at "1
        // areas selected".
        record.areas.add(new TherapistsApi.Area(1, "anxiety", 11, "anxiety_panic", false));
        record.areas.add(new TherapistsApi.Area(1, "anxiety", 12, "anxiety_worry", true));
        // Capacity 10 and availability 1 are the values the screens must show first and that
        // refused input must leave unchanged.
        record.capacity = 10;
        record.availability = 1;
    }

    @Test
    public void therapistSavesAreasCapacityAndAvailability() throws Exception {
        app.signIn(app.therapist);
        Activity settings = open(app, SettingsActivity.class);
        app.waitUntil(() -> settings.findViewById(R.id.btMyPreferences) != null);
        click(settings, R.id.btMyPreferences);
        Activity preferences = follow(app, settings);

        click(preferences, R.id.btAreas);
        Activity areas = follow(app, preferences);
        app.waitUntil(() -> shown(areas).contains("1 areas selected") && find(areas.findViewById(R.id.rvAreasList), R.id.cbItem) != null);
        // Clicks the first item's checkbox, the inactive area, which brings the count to 2; the
        // save must then mark record.areas.get(0) active.
        find(areas.findViewById(R.id.rvAreasList), R.id.cbItem).performClick();
        app.waitUntil(() -> shown(areas).contains("2 areas selected"));
        click(areas, R.id.btSave);
        app.waitUntil(() -> record.areas.get(0).active && areas.isFinishing());
        // Hands the finished areas screen's result to the preferences screen, which is what makes
        // it show the success message.
        returnResult(preferences, areas);
        String saved = preferences.getString(R.string.therapist_preferences_change_success);
        app.waitUntil(() -> shown(preferences).contains(saved));

        click(preferences, R.id.btCapacity);
        Activity capacity = follow(app, preferences);
        EditText field = capacity.findViewById(R.id.etCapacity);
        app.waitUntil(() -> field.getText().toString().equals("10"));
        // Replaces the loaded 10; the save must store 12 and close the screen.
        field.setText("12");
        click(capacity, R.id.btSave);
        app.waitUntil(() -> Integer.valueOf(12).equals(record.capacity) && capacity.isFinishing());

        click(preferences, R.id.btAvailability);
        Activity availability = follow(app, preferences);
        // Availability 1 loads as the morning box checked; choosing both unchecks it, and saving
        // stores 3.
        app.waitUntil(() -> ((CompoundButton) availability.findViewById(R.id.cbMorning)).isChecked());
        click(availability, R.id.cbBoth);
        assertFalse(((CompoundButton) availability.findViewById(R.id.cbMorning)).isChecked());
        click(availability, R.id.btSave);
        app.waitUntil(() -> Integer.valueOf(3).equals(record.availability) && availability.isFinishing());
    }

    @Test
    public void savingAreasThatCouldNotLoadLeavesTheScreenUnblocked() {
        app.signIn(app.therapist);
        app.start();
        // Stopping the server after start makes the area list fail to load. Save then has nothing
        // to send, and the screen must neither stay blocked nor finish.
        app.server.stop();
        Activity areas = open(app, AreasSettingsActivity.class);
        click(areas, R.id.btSave);
        settle(app);
        assertFalse(blocked());
        assertFalse(areas.isFinishing());
    }

    @Test
    public void emptyOrTooHighCapacityIsRefused() {
        app.signIn(app.therapist);
        Activity capacity = open(app, CapacitySettingsActivity.class);
        // An empty field and 41 must each raise a dialog, dismissed before the next value, and
        // leave capacity at 10 with the screen still open.
        for (String value : new String[] {"", "41"}) {
            ((EditText) capacity.findViewById(R.id.etCapacity)).setText(value);
            click(capacity, R.id.btSave);
            app.waitUntil(() -> !dialog().isEmpty());
            clickInDialog(app, R.id.positive_button);
        }
        assertEquals(Integer.valueOf(10), record.capacity);
        assertTrue(!capacity.isFinishing());
    }

    @Test
    public void capacityTooLargeForANumberIsRefused() {
        app.signIn(app.therapist);
        Activity capacity = open(app, CapacitySettingsActivity.class);
        ((EditText) capacity.findViewById(R.id.etCapacity)).setText("99999999999");
        // The eleven digits just set exceed Integer.MAX_VALUE (2147483647, ten digits), so the
        // value cannot be parsed as an int; the screen must answer with a dialog and leave the
        // record at 10.
        click(capacity, R.id.btSave);
        app.waitUntil(() -> !dialog().isEmpty());
        assertEquals(Integer.valueOf(10), record.capacity);
    }
}
