/*
 * Checks that a signed-in therapist reaches the incentive plan from the settings hub and sees the
 * next level's goals with their progress. Before sign-in, the backend gets the therapist's level
 * record. The test then opens the hub, clicks its incentive-plan button and follows the screen
 * that starts. Assertions first wait for the texts, which load after the screen opens.
 */
package com.ixneria.android.ui.settings.incentive.view;

import static com.ixneria.android.ui.settings.Screens.click;
import static com.ixneria.android.ui.settings.Screens.follow;
import static com.ixneria.android.ui.settings.Screens.open;
import static com.ixneria.android.ui.settings.Screens.shown;
import static com.ixneria.android.ui.settings.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ProgressBar;

import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.settings.main.view.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.TherapistLevelApi;

/** The therapist's incentive plan: level, goals and their progress. */
@RunWith(RobolectricTestRunner.class)
public class IncentivePlanTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void therapistSeesLevelGoalsAndProgress() throws Exception {
        TherapistLevelApi.Level level = new TherapistLevelApi.Level();
        level.level = 2;
        level.status = "pending";
        level.goals.add(new TherapistLevelApi.Goal("active_patients", "pending", 9, 20));
        level.goals.add(new TherapistLevelApi.Goal("working_period", "completed", 6, 6));
        // This goal has a key the app has no text for, and the test expects the raw key never to
        // appear.
        level.goals.add(new TherapistLevelApi.Goal("no_such_goal", "pending", 1, 2));
        app.server.backend.therapistLevels.put(app.therapist.id, level);
        app.signIn(app.therapist);
        Activity settings = open(app, SettingsActivity.class);
        // The button does not exist right after opening, so the click waits for it; clicking
        // earlier would find no view.
        app.waitUntil(() -> settings.findViewById(R.id.btIncentivePlan) != null);
        click(settings, R.id.btIncentivePlan);
        Activity plan = follow(app, settings);

        app.waitUntil(() -> shown(plan).contains("9 of 20 active patients") && shown(plan).contains("6 of 6 months"));
        // The seeded level is 2 but the heading names level 3, so the goals are shown as those of
        // the next level.
        assertTrue(shown(plan).contains("Goals for level 3"));
        assertFalse(shown(plan).contains("no_such_goal"));
        // This is 9 of 20 active patients as a percentage: 9 / 20 = 0.45, giving a progress of 45.
        assertEquals(45, ((ProgressBar) find(plan.findViewById(R.id.rvList), R.id.progressBar)).getProgress());
    }
}
