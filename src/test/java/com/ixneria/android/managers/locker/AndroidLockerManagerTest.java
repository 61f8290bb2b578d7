/*
 * Checks when the PIN locker comes back. A signed-in customer sets and enables PIN 1234, opens the
 * chat screen (which first starts LockActivity) and unlocks it. The customer then leaves the chat
 * screen and returns after a set real-time delay. A return after 15.1 s must start LockActivity
 * again, while an immediate return must start no screen.
 */
package com.ixneria.android.managers.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixneria.android.App;
import com.ixneria.android.core.interactors.common.managers.locker.LockerManager;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.ixneria.android.ui.locker.view.LockActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AndroidLockerManagerTest {

    @Rule public final AppRule app = new AppRule();

    private App started;
    private ActivityController<ChatActivity> chat;

    /** The signed-in customer's app with a PIN set, unlocked once on the chat screen. */
    private LockerManager unlockedWithPin() {
        app.signIn(app.customer);
        started = app.start();
        LockerManager locker = app.component().getLockerManager();
        // The passcode is saved with a matching confirmation before the locker is enabled.
        locker.savePasscode("1234", "1234");
        locker.enableLocker();
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent(started, ChatActivity.class)).setup();
        // Opening the chat with the locker enabled must start LockActivity first; the passcode
        // check that follows unlocks the app for the tests.
        assertEquals(LockActivity.class.getName(), shadowOf(chat.get()).getNextStartedActivity().getComponent().getClassName());
        locker.authenticateWithPasscode("1234");
        return locker;
    }

    /** Leaves the app for that long (real time, which the locker reads) and comes back to the chat; the screen the app then opens, if any. */
    private Intent returnAfter(long awayMillis) throws InterruptedException {
        chat.pause();
        // Two seconds of looper clock let the pause handling run, while the time away is real and
        // passes through Thread.sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(awayMillis);
        chat.resume();
        return shadowOf(chat.get()).getNextStartedActivity();
    }

    @Test
    public void lockerIsShownWhenTheAppReturnsToTheForegroundWithAPinSet() throws InterruptedException {
        unlockedWithPin();

        // 15 100 ms is just over the 15 s that the other test's name gives as the limit.
        Intent next = returnAfter(15_100);

        assertEquals(LockActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aReturnWithin15SecondsShowsNoLocker() throws InterruptedException {
        unlockedWithPin();
        // Null means the app started no screen on resume, so no locker was shown.
        assertNull(returnAfter(0));
    }
}
