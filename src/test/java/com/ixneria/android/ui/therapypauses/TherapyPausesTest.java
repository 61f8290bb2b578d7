/*
 * Checks the therapy pause screens as a therapist looking at one customer, covering listing,
 * deleting, creating, and refusing pauses. Each test signs the therapist in and first answers a
 * get-user request for the customer, then opens a screen through the router. Pauses are set up and
 * read back in the backend's clinical store, where times are in seconds and pauses point to the
 * customer's backend record. The spinners are driven through select, and results are checked
 * against backend state or the confirm button.
 */
package com.ixneria.android.ui.therapypauses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.ixneria.android.R;
import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.interactors.UserModule;
import com.ixneria.android.utils.DateUtils;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.testing.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import standin.backend.Backend;
import standin.backend.Clinical;

@RunWith(RobolectricTestRunner.class)
public class TherapyPausesTest {

    /**
     * One day in seconds (86 400), which is the unit of Clinical.seconds() and of each pause's
     * start and end.
     */
    private static final long DAY = 24 * 3600;

    @Rule public final AppRule app = new AppRule();

    @Test
    public void aTherapistSeesTheUpcomingAndPastPausesAndDeletesAnUpcomingOne() {
        long now = Clinical.seconds();
        // One pause starts a week ahead and another ended 20 days ago, so the screen has both an
        // upcoming and a past entry to show.
        Clinical.Break upcoming = app.server.backend.clinical.addBreak(record(), reason("holidays"), now + 7 * DAY, now + 14 * DAY);
        Clinical.Break past = app.server.backend.clinical.addBreak(record(), reason("holidays"), now - 30 * DAY, now - 20 * DAY);
        Activity screen = openAsTherapist(router -> router.openTherapyPauses(app.customer.id));
        String upcomingText = dates(screen, upcoming);
        app.waitUntil(() -> Screens.texts(screen).contains(upcomingText) && Screens.texts(screen).contains(dates(screen, past)));

        ((View) Screens.withText(screen.getWindow().getDecorView(), upcomingText).getParent()).findViewById(R.id.deletePause).performClick();
        // Tapping delete in the row holding the upcoming date range asks for confirmation. Only
        // the positive button removes the pause, first from the backend and then from the list.
        app.waitUntil(() -> Screens.dialogTexts().contains(screen.getString(R.string.breaks_delete_title)));
        Screens.dialogRoot().findViewById(R.id.positive_button).performClick();
        app.waitUntil(() -> !app.server.backend.clinical.breaks.containsKey(upcoming.id));
        app.waitUntil(() -> !Screens.texts(screen).contains(upcomingText));
        // Only the chosen pause is removed; the past one is still listed.
        assertTrue(Screens.texts(screen).contains(dates(screen, past)));
    }

    @Test
    public void aTherapistCreatesAPauseWithAReasonAndDates() {
        Activity screen = openAsTherapist(router -> router.openCreatePause(app.customer.id));
        Spinner start = screen.findViewById(R.id.startDateSelector);
        Spinner end = screen.findViewById(R.id.endDateSelector);
        Spinner reason = screen.findViewById(R.id.reasonSelector);
        // Reasons load asynchronously, and the selectors are used only once the reason adapter
        // holds more than one item.
        app.waitUntil(() -> reason.getAdapter().getCount() > 1);

        select(start, 1);
        // The start adapter holds Long values in seconds, the same unit as the stored pause.
        long from = (Long) start.getAdapter().getItem(1);
        // End position 2 lies two weeks after the start, so the backend receives from + 14 days,
        // which is from + 1 209 600 seconds.
        select(end, 2);
        select(reason, position(reason, "holidays"));
        screen.findViewById(R.id.confirm).performClick();
        app.waitUntil(() -> app.server.backend.clinical.breaks.size() == 1);
        Clinical.Break created = app.server.backend.clinical.breaks.values().iterator().next();
        assertEquals(from, created.start);
        assertEquals(from + 14 * DAY, created.end);
        // The pause stores the reason's id, found from its key, and the id of the backend customer
        // record rather than the user id.
        assertEquals(reason("holidays"), created.reasonId);
        assertEquals(record().id, created.customerId);
        app.waitUntil(screen::isFinishing);
    }

    @Test
    public void theEndDateFollowsTheChosenStartAndAnOverlappingPauseIsRefused() {
        Activity screen = openAsTherapist(router -> router.openCreatePause(app.customer.id));
        Spinner start = screen.findViewById(R.id.startDateSelector);
        Spinner end = screen.findViewById(R.id.endDateSelector);
        Spinner reason = screen.findViewById(R.id.reasonSelector);
        app.waitUntil(() -> reason.getAdapter().getCount() > 1);
        // The end spinner can't be tapped until a start is chosen.
        assertFalse(end.isClickable());

        select(start, 3);
        long from = (Long) start.getAdapter().getItem(3);
        assertTrue(end.isClickable());
        // End choices count in weeks from the start: position 1 is from + 7 days, just as position
        // 2 was from + 14 days in the creation test.
        assertEquals(from + 7 * DAY, (long) (Long) end.getAdapter().getItem(1));
        // Confirm stays disabled while the end and the reason are unset.
        assertFalse(screen.findViewById(R.id.confirm).isEnabled());

        // Added on the backend only now, this pause runs from a week before the start to one day
        // after it, so the chosen week overlaps it by one day.
        app.server.backend.clinical.addBreak(record(), reason("other"), from - 7 * DAY, from + DAY);
        select(end, 1);
        select(reason, position(reason, "work_issues"));
        screen.findViewById(R.id.confirm).performClick();
        app.waitUntil(() -> Screens.dialogTexts().contains(screen.getString(R.string.breaks_error_title)));
        // The refused pause is not stored; only the pause added above is there.
        assertEquals(1, app.server.backend.clinical.breaks.size());
    }

    @Test
    public void aStartChosenAfterTheEndNeedsTheEndChosenAgain() {
        Activity screen = openAsTherapist(router -> router.openCreatePause(app.customer.id));
        Spinner start = screen.findViewById(R.id.startDateSelector);
        Spinner end = screen.findViewById(R.id.endDateSelector);
        Spinner reason = screen.findViewById(R.id.reasonSelector);
        app.waitUntil(() -> reason.getAdapter().getCount() > 1);

        select(start, 1);
        select(end, 1);
        // The new start lies after the end chosen for the old one.
        select(start, 5);
        select(reason, position(reason, "holidays"));
        // Choosing the reason doesn't complete the form, because the end must be chosen again, so
        // confirm stays off.
        assertFalse(screen.findViewById(R.id.confirm).isEnabled());
    }

    /**
     * Signs the therapist in, then runs one get-user request for the customer with the
     * network-then-cache policy before the screen opens.
     */
    private Activity openAsTherapist(java.util.function.Consumer<com.ixneria.android.ui.common.utils.Router> call) {
        app.signIn(app.therapist);
        ApplicationComponent c = app.component();
        // The customer's profile, which opens these screens, has the customer in the cache.
        EntityRequest request = new EntityRequest();
        request.id = app.customer.id;
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        app.answer(new UserModule().provideGetUser(c.getUserProvider(), c.getInteractorBus(), c.getModelBus(), c.getThreadManager()), request);
        return Screens.open(call).get();
    }

    /** Touches the spinner (which lets its choices through) and chooses the item. */
    private void select(Spinner spinner, int position) {
        long time = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.setSelection(position);
        // The wait returns once the spinner reports the requested position.
        app.waitUntil(() -> spinner.getSelectedItemPosition() == position);
    }

    /**
     * Compares the key with each adapter item in order using equals. A missing key fails the test,
     * with the key as the message.
     */
    private static int position(Spinner spinner, String key) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (key.equals(spinner.getAdapter().getItem(i))) {
                return i;
            }
        }
        throw new AssertionError(key);
    }

    /**
     * Formats both ends in UTC after turning seconds into milliseconds, joined by " - ", in the
     * same form the test looks for in the list's text.
     */
    private String dates(Activity screen, Clinical.Break pause) {
        return DateUtils.getDate(screen, pause.start * 1000L, TimeZone.getTimeZone("UTC")) + " - "
                + DateUtils.getDate(screen, pause.end * 1000L, TimeZone.getTimeZone("UTC"));
    }

    /**
     * Pauses are stored against this record's id, not against the user id.
     */
    private Backend.Customer record() {
        return app.server.backend.customerOfUser(app.customer.id);
    }

    /**
     * Reverse lookup in breakReasons, which maps ids to keys. It returns the id of the first entry
     * whose key matches, and fails with the key as the message otherwise.
     */
    private String reason(String key) {
        for (java.util.Map.Entry<String, String> reason : app.server.backend.clinical.breakReasons.entrySet()) {
            if (reason.getValue().equals(key)) {
                return reason.getKey();
            }
        }
        throw new AssertionError(key);
    }
}
