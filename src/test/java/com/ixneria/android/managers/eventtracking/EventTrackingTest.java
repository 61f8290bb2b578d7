/*
 * Checks how the event tracker fans out. Each test starts the app through AppRule, clears
 * Robolectric's log, sends events through EventTracker.INSTANCE, and then searches the lines each
 * reporter writes under its own log tag. The assertions fix how one app event name and its
 * attributes are renamed for each reporter, which events a reporter leaves out, and that chat_open
 * is reported only once after setChatOpensForFirstTime(true).
 */
package com.ixneria.android.managers.eventtracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.testing.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

/** Events go to the reporters App installs (Firebase, Google Analytics, Facebook), each under its own name. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackingTest {

    @Rule public final AppRule app = new AppRule();

    /**
     * Attributes come as alternating name and value pairs; an odd count fails on attributes[i +
     * 1].
     */
    private static void track(String name, String... attributes) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < attributes.length; i += 2) {
            map.put(attributes[i], attributes[i + 1]);
        }
        EventTracker.INSTANCE.sendEvent(new Event(name, map));
    }

    /** Whether the reporter's stand-in logged a line containing every part. */
    private static boolean logged(String tag, String... parts) {
        // A match needs all parts in one log line; parts spread over several lines do not count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> {
            for (String part : parts) {
                if (!item.msg.contains(part)) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void aPlanSelectionReachesEveryReporterUnderItsMappedName() {
        app.start();
        // Lines logged during start-up are cleared, so only this event's output is searched.
        ShadowLog.clear();

        track("select_plan", "title", "Monthly", "price", "9.99", "currency", "eur");

        assertTrue(logged("FirebaseAnalytics", "event select_plan", "title=Monthly", "value=9.99"));
        // Price 9.99 shows up here as &ev=10, a whole number, while the two other reporters keep
        // 9.99; the currency eur appears as EUR.
        assertTrue(logged("GoogleAnalytics", "&ea=Select Plan", "&ec=Products", "&el=Monthly", "&ev=10"));
        assertTrue(logged("AppEventsLogger", "event fb_mobile_add_to_cart value 9.99", "fb_content=Monthly", "fb_currency=EUR"));
    }

    @Test
    public void purchasesFirstInteractionsChatOpensAndUnmappedEventsFollowTheirMappings() {
        app.start();
        ShadowLog.clear();

        track("purchase", "title", "Monthly", "price", "9.99", "currency", "usd", "transaction", "tx-1");
        assertTrue(logged("FirebaseAnalytics", "event ecommerce_purchase", "transaction_id=tx-1"));
        assertTrue(logged("GoogleAnalytics", "&ea=Purchase", "&t=event"));
        assertTrue(logged("GoogleAnalytics", "&t=screenview", "&pr1id=Monthly", "&ti=tx-1"));
        assertTrue(logged("AppEventsLogger", "event fb_mobile_purchase value 9.99", "fb_currency=USD"));

        track("1st_chat_interaction");
        assertTrue(logged("FirebaseAnalytics", "event first_chat_interaction"));
        assertTrue(logged("AppEventsLogger", "event Contact"));

        EventTracker.INSTANCE.setChatOpensForFirstTime(true);
        track("chat_open");
        track("chat_open");
        // Only the first open reaches the reporters: one line per Firebase reporter, as for the event above.
        long opens = ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(item -> item.msg.startsWith("event chat_open")).count();
        // chat_open is sent twice but must appear as often as first_chat_interaction did, so the
        // second open is dropped.
        assertEquals(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(item -> item.msg.startsWith("event first_chat_interaction")).count(), opens);

        ShadowLog.clear();
        track("video_call_rotate_camera");
        assertTrue(logged("FirebaseAnalytics", "event video_call_rotate_camera"));
        // video_call_rotate_camera reaches the Firebase reporter under its own name, while the
        // other two tags stay empty after the clear.
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("AppEventsLogger").isEmpty());
    }
}
