/*
 * Starts a video call as the signed-in therapist and advances the main looper's clock, showing
 * that an unanswered call is still in progress at 44 s and is completed as missed, with the
 * analytics event logged, by 46 s.
 */
package com.ixneria.android.managers.videocall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixneria.android.testing.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import standin.backend.VideoCallsApi;

@RunWith(RobolectricTestRunner.class)
public class AndroidVideoCallSignalingManagerTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void aCallNobodyAnswersEndsAsMissedAfter45Seconds() {
        // Every media player, the ringtone included, reports a 60 000 ms duration and no
        // preparation delay, so the sound outlasts the 45 s limit.
        ShadowMediaPlayer.setMediaInfoProvider(ringtone -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        app.signIn(app.therapist);
        VideoCallSignalingManager signaling = app.component().getCallEventsManagerReceiver();

        signaling.startVideoCall(app.server.backend.chatOf(app.customer, app.therapist).id);
        app.waitUntil(() -> signaling.isCalling());
        // The call created one room on the server; the test keeps it and reads its status later.
        VideoCallsApi.Room room = app.server.backend.videoCallRooms.values().iterator().next();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(44));
        assertTrue(VideoCallsApi.IN_PROGRESS.equals(room.status));
        // 44 + 2 = 46 s of looper time, past the 45 s limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        app.waitUntil(() -> VideoCallsApi.COMPLETED.equals(room.status) && room.missedCall && signaling.getCurrentVideoCall() == null);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(item -> item.msg.startsWith("event call_missed")));
    }
}
