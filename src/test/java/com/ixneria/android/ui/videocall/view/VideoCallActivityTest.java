/*
 * Runs a whole video call, with the app on one end and a second participant joined from the test
 * with a room token from the server. In the first test, the therapist places the call through the
 * rooms endpoint, and the signed-in customer answers, sees the therapist's camera go off, and
 * hangs up. In the second, the therapist calls from the chat menu, and the call ends when the
 * customer leaves. Every step waits on room participants, screen texts, or the backend room's
 * status.
 */
package com.ixneria.android.ui.videocall.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixneria.android.App;
import com.ixneria.android.R;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.chat.activities.ChatActivity;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.Room;
import com.twilio.video.Video;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.backend.Backend;
import standin.backend.VideoCallsApi;

@RunWith(RobolectricTestRunner.class)
public class VideoCallActivityTest {

    @Rule public final AppRule app = new AppRule();

    @Test
    public void customerAnswersTheTherapistsCallSeesItsTrackAndHangsUp() throws Exception {
        // Every media source reports a 60 000 ms duration and no preparation delay, so the
        // ringtone can be prepared and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ringtone -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        app.signIn(app.customer);
        App started = app.start();
        shadowOf(started).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Waits for the backend to hold a chat session for the customer before the call is placed.
        app.waitUntil(() -> app.server.backend.chatSessions.containsKey(app.customer.id));
        String chatId = app.server.backend.chatOf(app.customer, app.therapist).id;
        String therapistToken = app.server.backend.newToken(app.therapist);

        post("/v1.0/video_calls/rooms", therapistToken, new JSONObject().put("room_name", chatId));
        // A one-element array lets the lambda keep the intent it found, since a lambda can't
        // assign a local variable.
        Intent[] next = new Intent[1];
        app.waitUntil(() -> (next[0] = shadowOf(started).getNextStartedActivity()) != null);
        assertEquals(VideoCallActivity.class.getName(), next[0].getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(VideoCallActivity.class, next[0]).setup().get();
        assertEquals("Incoming video call", text(screen, R.id.videoCallTitle));
        assertEquals("Therapist", text(screen, R.id.videoCallSubtitle));

        // The therapist joins the room named after the chat and publishes a camera track before
        // the customer answers.
        Room therapistRoom = join(app.therapist, therapistToken, chatId);
        LocalVideoTrack camera = LocalVideoTrack.create(started, true, null);
        therapistRoom.getLocalParticipant().publishTrack(camera);

        // Accepting makes the customer a remote participant in the therapist's room, with a video
        // track.
        screen.findViewById(R.id.acceptCallButton).performClick();
        app.waitUntil(() -> therapistRoom.getRemoteParticipants().size() == 1
                && !therapistRoom.getRemoteParticipants().get(0).getVideoTracks().isEmpty());
        assertEquals("Video call in progress", text(screen, R.id.videoCallTitle));
        // Turning off the therapist's track makes the mute message appear, naming the therapist.
        camera.enable(false);
        app.waitUntil(() -> screen.findViewById(R.id.remoteVideoMuteMessage).getVisibility() == View.VISIBLE);
        assertEquals("Therapist turned the camera off", text(screen, R.id.remoteVideoMuteMessage));

        screen.findViewById(R.id.hangUpButton).performClick();
        // This test creates only one room, so the first value is the room for this call.
        VideoCallsApi.Room room = app.server.backend.videoCallRooms.values().iterator().next();
        // Hanging up marks the room completed on the backend and takes the customer out of the
        // therapist's room.
        app.waitUntil(() -> VideoCallsApi.COMPLETED.equals(room.status));
        app.waitUntil(() -> therapistRoom.getRemoteParticipants().isEmpty());
    }

    @Test
    public void therapistCallsFromTheChatAndTheCallEndsWhenTheCustomerLeaves() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ringtone -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        app.signIn(app.therapist);
        App started = app.start();
        shadowOf(started).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        String chatId = app.server.backend.chatOf(app.customer, app.therapist).id;
        Activity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(started, ChatActivity.class).putExtra("bundle_const_chat_id", chatId)).setup().get();
        // The options menu may still be null when setup returns, so the wait checks it before
        // looking up the video call item.
        app.waitUntil(() -> shadowOf(chat).getOptionsMenu() != null && shadowOf(chat).getOptionsMenu().findItem(R.id.action_videocall).isVisible());

        shadowOf(chat).getOptionsMenu().performIdentifierAction(R.id.action_videocall, 0);
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(VideoCallActivity.class, next).setup().get();
        // Opening the call screen creates one room on the backend.
        app.waitUntil(() -> app.server.backend.videoCallRooms.size() == 1);
        VideoCallsApi.Room room = app.server.backend.videoCallRooms.values().iterator().next();
        assertEquals("Calling Customer…", text(screen, R.id.videoCallSubtitle));

        Room customerRoom = join(app.customer, app.server.backend.newToken(app.customer), chatId);
        // Once the customer joins, the screen switches to "in progress", and the customer sees one
        // video track from the app.
        app.waitUntil(() -> "Video call in progress".equals(text(screen, R.id.videoCallTitle)));
        app.waitUntil(() -> customerRoom.getRemoteParticipants().size() == 1
                && customerRoom.getRemoteParticipants().get(0).getVideoTracks().size() == 1);

        // When the customer leaves, the room is completed and the call screen finishes with no
        // tap.
        customerRoom.disconnect();
        app.waitUntil(() -> VideoCallsApi.COMPLETED.equals(room.status) && screen.isFinishing());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The other side joins the call's Twilio room with a token from the server, as the app does. */
    private Room join(Backend.User user, String token, String chatId) throws Exception {
        // Asks the server for a token for this room and identity, and reads it from the response's
        // body.token field.
        String twilioToken = new JSONObject(post("/v1.0/video_calls/token", token,
                new JSONObject().put("room_name", chatId).put("identity", user.id))).getJSONObject("body").getString("token");
        // The listener is a proxy whose every method returns null; the test reads the room's state
        // rather than its callbacks.
        Room room = Video.connect(app.start(), new ConnectOptions.Builder(twilioToken).roomName(chatId).build(),
                (Room.Listener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Room.Listener.class}, (p, m, a) -> null));
        // Connecting is asynchronous, so a non-null local participant is taken as having joined.
        app.waitUntil(() -> room.getLocalParticipant() != null);
        return room;
    }

    /**
     * Sends the JSON body with the user's bearer token synchronously and returns the raw response
     * body.
     */
    private String post(String path, String token, JSONObject body) throws Exception {
        Request request = new Request.Builder().url(app.server.url() + path).header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
