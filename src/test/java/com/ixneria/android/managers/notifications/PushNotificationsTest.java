/*
 * Drives push handling through the app's services as Robolectric builds them. push passes a data
 * map straight to FirebaseNotifiactionsService.onMessageReceived, and tap replays a notification
 * action's saved intent into NotificationActionHandlerService.onHandleIntent. The call tests put a
 * video call room on the backend that the customer's app talks to and report the screen as off.
 * They then check the incoming-call notification, what its actions do to the room and the call
 * state, and whether a missed-call notification follows. The other tests cover a push with no
 * category, a local notification for a chat message sent by a ChatPeer, and sending a refreshed
 * push token to the server.
 */
package com.ixneria.android.managers.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.ixneria.android.App;
import com.ixneria.android.R;
import com.ixneria.android.managers.chat.ChatPeer;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.fastassignment.view.FastAssignmentActivity;
import com.ixneria.android.ui.videocall.view.VideoCallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Map;

import standin.backend.Backend;
import standin.backend.VideoCallsApi;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    @Rule public final AppRule app = new AppRule();

    private App started;
    private NotificationManager notifications;

    /** The customer's app running with the screen off, and a call room the therapist opened in their chat. */
    private VideoCallsApi.Room startWithScreenOffAndARoom() {
        // Every source ShadowMediaPlayer is asked about gets a 60 s duration, so the ringtone can
        // be prepared and keeps playing throughout a test.
        ShadowMediaPlayer.setMediaInfoProvider(ringtone -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        app.signIn(app.customer);
        started = app.start();
        // Camera and microphone are granted up front for the video call screen that answering
        // opens.
        shadowOf(started).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The screen is reported as off, which is the state the call tests run in.
        shadowOf((PowerManager) started.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        notifications = (NotificationManager) started.getSystemService(Context.NOTIFICATION_SERVICE);
        VideoCallsApi.Room room = new VideoCallsApi.Room();
        room.id = Backend.newId();
        // The room is named after the customer and therapist's chat id, and both users are listed
        // as participants.
        room.name = app.server.backend.chatOf(app.customer, app.therapist).id;
        room.participants.add(app.customer.id);
        room.participants.add(app.therapist.id);
        // The room is added to the backend's map, so the server can find it by the room_uuid given
        // in the push.
        app.server.backend.videoCallRooms.put(room.id, room);
        return room;
    }

    private void push(String... keysAndValues) {
        Map<String, String> data = new java.util.HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The data map is handed straight to onMessageReceived on a created service; no messaging
        // round trip is involved.
        Robolectric.buildService(FirebaseNotifiactionsService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private void tap(PendingIntent action) {
        // The PendingIntent is never sent; its saved intent is delivered by hand by calling
        // onHandleIntent directly.
        Intent intent = shadowOf(action).getSavedIntent();
        Robolectric.buildService(NotificationActionHandlerService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void incomingCallPushRingsWithANotificationWhoseAnswerActionAnswersTheCall() {
        VideoCallsApi.Room room = startWithScreenOffAndARoom();

        push("category", "videocall.created", "room_uuid", room.id, "title", "Therapist calls", "body", "Video call");

        // The incoming-call notification may appear after push returns, so this waits for it
        // before reading it.
        app.waitUntil(() -> shadowOf(notifications).getNotification(NotificationConstants.INCOMING_CALL_NOTIFICATION_ID) != null);
        Notification call = shadowOf(notifications).getNotification(NotificationConstants.INCOMING_CALL_NOTIFICATION_ID);
        assertEquals("Therapist calls", call.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Answer", call.actions[0].title.toString());
        assertEquals("Reject", call.actions[1].title.toString());
        // The actions are read by index: 0 is Answer and 1 is Reject, as asserted just above.
        tap(call.actions[0].actionIntent);
        assertNull(shadowOf(notifications).getNotification(NotificationConstants.INCOMING_CALL_NOTIFICATION_ID));
        Intent screen = shadowOf(started).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), screen.getComponent().getClassName());
        Robolectric.buildActivity(VideoCallActivity.class, screen).setup();
        // The call counts as in progress only after VideoCallActivity has been set up from the
        // intent the answer started.
        app.waitUntil(() -> app.component().getCallEventsManagerReceiver().isCallInProgress());
    }

    @Test
    public void rejectActionEndsTheCallAndMissedCallAndAssignmentPushesShowTheirNotifications() {
        VideoCallsApi.Room room = startWithScreenOffAndARoom();
        push("category", "videocall.created", "room_uuid", room.id, "title", "Therapist calls", "body", "");
        app.waitUntil(() -> shadowOf(notifications).getNotification(NotificationConstants.INCOMING_CALL_NOTIFICATION_ID) != null);

        tap(shadowOf(notifications).getNotification(NotificationConstants.INCOMING_CALL_NOTIFICATION_ID).actions[1].actionIntent);
        // Reject must close the room on the server, which the backend records as COMPLETED.
        app.waitUntil(() -> VideoCallsApi.COMPLETED.equals(room.status));
        assertNull(shadowOf(notifications).getNotification(NotificationConstants.INCOMING_CALL_NOTIFICATION_ID));

        push("category", "videocall.missed", "room_uuid", room.id);
        // The missed-call notification uses id 0 and is checked right after push, with no wait.
        assertEquals("Videollamada perdida", shadowOf(notifications).getNotification(0).extras.getString(Notification.EXTRA_TITLE));

        push("category", "assignments.user_added", "title", "New customer", "body", "Ready to be assigned");
        Notification assignment = shadowOf(notifications).getNotification(NotificationConstants.ASSIGNMENTS_NOTIFICATION_ID);
        assertEquals("New customer", assignment.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(FastAssignmentActivity.class.getName(),
                shadowOf(assignment.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anAnsweredCallHungUpWithTheScreenOffShowsNoMissedCallNotification() {
        VideoCallsApi.Room room = startWithScreenOffAndARoom();
        push("category", "videocall.created", "room_uuid", room.id, "title", "Therapist calls", "body", "");
        app.waitUntil(() -> shadowOf(notifications).getNotification(NotificationConstants.INCOMING_CALL_NOTIFICATION_ID) != null);
        tap(shadowOf(notifications).getNotification(NotificationConstants.INCOMING_CALL_NOTIFICATION_ID).actions[0].actionIntent);
        Activity screen = Robolectric.buildActivity(VideoCallActivity.class, shadowOf(started).getNextStartedActivity()).setup().get();
        VideoCallSignalingManager signaling = app.component().getCallEventsManagerReceiver();
        app.waitUntil(signaling::isCallInProgress);

        screen.findViewById(R.id.hangUpButton).performClick();

        // Waiting for both a completed room and no current call means the hang-up is fully
        // handled; only then does the absence of notification 0 show that no missed-call
        // notification was posted.
        app.waitUntil(() -> VideoCallsApi.COMPLETED.equals(room.status) && signaling.getCurrentVideoCall() == null);
        assertNull(shadowOf(notifications).getNotification(0));
    }

    @Test
    public void aPushWithoutACategoryIsIgnored() {
        app.signIn(app.customer);
        started = app.start();
        notifications = (NotificationManager) started.getSystemService(Context.NOTIFICATION_SERVICE);

        push("title", "News", "body", "");

        // A push with a title and body but no category must post no notification at all.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void chatMessageOfAChatNotOnScreenGivesALocalNotification() throws Exception {
        app.customer.pushToken = "device-token";
        // The token and preview flag are set on the server's user record before sign-in.
        app.customer.pushPreview = true;
        app.signIn(app.customer);
        started = app.start();
        notifications = (NotificationManager) started.getSystemService(Context.NOTIFICATION_SERVICE);
        // This waits until the server holds a chat session for the customer, so the app is
        // connected before the peer sends.
        app.waitUntil(() -> app.server.backend.chatSessions.containsKey(app.customer.id));
        String chatId = app.server.backend.chatOf(app.customer, app.therapist).id;

        new ChatPeer(app.therapist.id, app.server.backend.newToken(app.therapist))
                .send("type", "event", "nonce", "peer000002", "chat", chatId, "etype", 0, "text", "See you tomorrow");

        app.waitUntil(() -> shadowOf(notifications).getNotification(0) != null);
        Notification message = shadowOf(notifications).getNotification(0);
        assertEquals("Therapist", message.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("See you tomorrow", message.extras.getString(Notification.EXTRA_TEXT));
        // The notification is titled with the sender's name, shows the message text, and opens the
        // chat whose id it carries under bundle_const_chat_id.
        assertEquals(chatId, shadowOf(message.contentIntent).getSavedIntent().getStringExtra("bundle_const_chat_id"));
    }

    @Test
    public void refreshedPushTokenIsSentToTheServer() {
        app.customer.pushToken = "old-token";
        app.signIn(app.customer);
        app.start();
        // The server first holds the old token, which shows registration finished before the
        // refresh.
        app.waitUntil(() -> "old-token".equals(app.customer.pushToken));

        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onTokenRefresh();

        String token = FirebaseInstanceId.getInstance().getToken();
        app.waitUntil(() -> token.equals(app.customer.pushToken));
        // The token sent after onTokenRefresh is the one FirebaseInstanceId now reports, and it
        // must differ from old-token.
        assertTrue(!token.equals("old-token"));
    }
}
