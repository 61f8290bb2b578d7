/*
 * Drives the chat screens through the launcher activity under Robolectric, with the app signed in
 * as the customer, the therapist or no one. Tests put chats, events, uploads and ratings into
 * app.server.backend, open ChatActivity, and wait through app.waitUntil for the views to show the
 * result; a ChatPeer connected with its own token plays the other side, sending events and
 * statuses and reading what the app sends. The static texts, find and collect helpers walk the
 * window's view tree, and texts is also used by the banner tests. Clicks go through the private
 * click so two clicks in a row are not taken in one turn.
 */
package com.ixneria.android.ui.chat.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.provider.Settings;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneria.android.R;
import com.ixneria.android.managers.chat.AndroidChatManagerTest;
import com.ixneria.android.managers.chat.ChatPeer;
import com.ixneria.android.testing.AppRule;
import com.ixneria.android.ui.chat.fragments.ChatFragment;
import com.ixneria.android.ui.subscriptions.plans.view.PlansActivity;
import com.ixneria.android.voicemessage.utils.Utils;
import com.ixneria.android.voicemessage.views.CustomVoiceMessageInnerBubble;
import com.ixneria.android.ui.walkthrough.view.WalkThroughActivity;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import standin.backend.AppRatingsApi;
import standin.backend.Backend;

/** The chat screens from the launcher, as each role reaches them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Each test gets a new AppRule, with its own customer, therapist and server backend to fill
     * before opening the screen.
     */
    @Rule public final AppRule app = new AppRule();

    @Test
    public void signedOutTheLauncherOpensTheWalkthrough() {
        // Built with no sign-in, so the launcher has no user to route.
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class).setup().get();
        List<String> opened = new ArrayList<>();
        // Drains every started intent, since the walkthrough need not be the first one started.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent().getClassName());
        }
        assertTrue(opened.contains(WalkThroughActivity.class.getName()));
    }

    @Test
    public void aCustomerLandsInTheChatWithTheTherapist() throws Exception {
        // Event type 0 carries a text, as in the other tests and the adapter cases.
        app.server.backend.addChatEvent(chat(), app.therapist.id, 0, new JSONObject().put("text", "Welcome"));
        ChatActivity screen = open(app.customer);
        app.waitUntil(() -> texts(screen, R.id.tv_chat_bubble_text_message).contains("Welcome"));
        // The toolbar shows the other participant, so the customer sees the therapist's name.
        assertEquals("Therapist", texts(screen, R.id.tv_chat_participant_toolbar_name).get(0));
    }

    @Test
    public void aTherapistLandsInTheChatList() {
        ChatActivity screen = open(app.therapist);
        app.waitUntil(() -> texts(screen, R.id.chatParticipantName).contains("Customer"));
    }

    @Test
    public void theChatListSortsShowsUnreadOpensAChatAndSavesFastAssignment() throws Exception {
        // Moving the customer's message an hour back makes the second customer's chat the newer
        // one, so the list must put Second first.
        app.server.backend.addChatEvent(chat(), app.customer.id, 0, new JSONObject().put("text", "Old news")).created -= 3600;
        Backend.User second = app.server.backend.addUser(Backend.CUSTOMER, "second@example.com", "second123", "Second");
        app.server.backend.pair(second, app.therapist);
        Backend.Chat secondChat = app.server.backend.chatsOf(second.id).get(0);
        app.server.backend.addChatEvent(secondChat, second.id, 0, new JSONObject().put("text", "Hello?"));
        app.server.backend.addChatEvent(secondChat, second.id, 0, new JSONObject().put("text", "Anyone there?"));
        ChatActivity screen = open(app.therapist);
        app.waitUntil(() -> texts(screen, R.id.chatParticipantName).size() == 2);

        assertEquals(List.of("Second", "Customer"), texts(screen, R.id.chatParticipantName));
        // Second has two unread messages and Customer one, in the same order as the names.
        assertEquals(List.of("2", "1"), texts(screen, R.id.chatUnreadCount));
        click(screen, R.id.toggleFastAssignment);
        // The toggle must reach the backend, checked on the therapist record rather than on
        // screen.
        app.waitUntil(() -> app.server.backend.therapists.get(app.therapist.id).fastAssignment);
        ((ViewGroup) screen.findViewById(R.id.chats)).getChildAt(1).performClick();
        app.waitUntil(() -> texts(screen, R.id.tv_chat_bubble_text_message).contains("Old news"));
    }

    @Test
    public void aParticipantWithoutAPictureShowsTheirInitialsInTheToolbar() {
        ChatActivity screen = open(app.therapist);
        app.waitUntil(() -> texts(screen, R.id.chatParticipantName).contains("Customer"));
        ((ViewGroup) screen.findViewById(R.id.chats)).getChildAt(0).performClick();
        // The name Customer with no picture gives the initials Cu.
        app.waitUntil(() -> texts(screen, R.id.tv_chat_participant_toolbar_icon).contains("Cu"));
    }

    @Test
    public void newMessagesFromACustomerRaiseTheChatsUnreadCountOnTheList() throws Exception {
        app.server.backend.addChatEvent(chat(), app.customer.id, 0, new JSONObject().put("text", "Hello"));
        ChatActivity screen = open(app.therapist);
        // Starts from one unread message, put in before the screen opened.
        app.waitUntil(() -> texts(screen, R.id.chatUnreadCount).equals(List.of("1")));
        // The peer signs in as the customer with its own token, so its messages reach the
        // therapist's list as live events.
        ChatPeer customer = new ChatPeer(app.customer.id, app.server.backend.newToken(app.customer));

        // Each send waits for its result before the next, with a distinct nonce, so both messages
        // are stored in order; one earlier plus these two gives an unread count of 3.
        customer.send("type", "event", "nonce", "peer000002", "chat", chat().id, "etype", 0, "text", "Are you there?");
        customer.next("result");
        customer.send("type", "event", "nonce", "peer000003", "chat", chat().id, "etype", 0, "text", "Please answer");
        customer.next("result");
        // Waits on the last message text first, since the count is only checked once the second
        // message has arrived.
        app.waitUntil(() -> texts(screen, R.id.chatLastMessage).contains("Please answer"));
        assertEquals(List.of("3"), texts(screen, R.id.chatUnreadCount));
        customer.close();
    }

    @Test
    public void textAndEmojiAreSentAndAnEmptyMessageIsNot() throws Exception {
        ChatActivity screen = open(app.customer);
        app.waitUntil(() -> screen.findViewById(R.id.et_composer) != null);
        // The therapist peer receives what the customer's composer sends.
        ChatPeer therapist = new ChatPeer(app.therapist.id, app.server.backend.newToken(app.therapist));
        EditText composer = screen.findViewById(R.id.et_composer);

        // The first send is with an empty composer; the single stored event checked at the end
        // shows it sent nothing.
        click(screen, R.id.bt_send);
        composer.setText("Better today ");
        // The cursor goes to the end so the emoji is inserted after the typed text, which is what
        // sent expects.
        composer.setSelection(composer.length());
        click(screen, R.id.bt_emoji);
        // The emoji keyboard's first child is the grid of emojis; item 0 is clicked and its emoji
        // read back from the adapter.
        GridView emojis = (GridView) ((ViewGroup) screen.findViewById(R.id.fl_emoji_keyboard)).getChildAt(0);
        emojis.performItemClick(null, 0, 0);
        String sent = "Better today " + ((Emojicon) emojis.getAdapter().getItem(0)).getEmoji();
        click(screen, R.id.bt_send);
        // The peer must get the exact text plus emoji, and the bubble must show it too.
        assertEquals(sent, therapist.next("event").getString("text"));
        app.waitUntil(() -> texts(screen, R.id.tv_chat_bubble_text_message).contains(sent));
        // Only one event is stored, so the empty send did not reach the server.
        assertEquals(1, app.server.backend.chatEvents.size());
        therapist.close();
    }

    @Test
    public void theConversationShowsHistoryLiveEventsReadsAndTyping() throws Exception {
        Backend.ChatEvent earlier = app.server.backend.addChatEvent(chat(), app.customer.id, 0, new JSONObject().put("text", "Earlier"));
        ChatActivity screen = open(app.customer);
        app.waitUntil(() -> texts(screen, R.id.tv_chat_bubble_text_message).contains("Earlier"));
        ChatPeer therapist = new ChatPeer(app.therapist.id, app.server.backend.newToken(app.therapist));
        // Event type 1 with rd_eid marks the customer's earlier message as read by the therapist.
        therapist.send("type", "event", "nonce", "peer000001", "chat", chat().id, "etype", 1, "rd_eid", String.valueOf(earlier.id));
        therapist.next("result");
        // The status icon of the customer's bubble must switch to the delivered drawable after
        // that receipt.
        app.waitUntil(() -> shadowOf(((ImageView) screen.findViewById(R.id.iv_chat_bubble_status)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_bubble_delivered_white);

        therapist.send("type", "event", "nonce", "peer000002", "chat", chat().id, "etype", 0, "text", "How are you?");
        // The result carries the eid the server gave the therapist's message.
        String eid = therapist.next("result").getString("eid");
        app.waitUntil(() -> texts(screen, R.id.tv_chat_bubble_text_message).contains("How are you?"));
        // The app, showing the message, answers with an event whose rd_eid is that eid.
        assertEquals(eid, therapist.next("event").getString("rd_eid"));
        // A composing status must show as typing… in the toolbar.
        therapist.send("type", "status", "nonce", "peer000003", "chat", chat().id, "status", "composing");
        app.waitUntil(() -> texts(screen, R.id.tv_chat_participant_toolbar_status).contains("typing…"));
        therapist.close();
    }

    @Test
    public void aGifFoundByASearchWordIsSent() throws Exception {
        ChatActivity screen = open(app.customer);
        app.waitUntil(() -> screen.findViewById(R.id.bt_gifs) != null);
        ChatPeer therapist = new ChatPeer(app.therapist.id, app.server.backend.newToken(app.therapist));

        click(screen, R.id.bt_gifs);
        ((EditText) screen.findViewById(R.id.et_composer)).setText("calm");
        RecyclerView gifs = screen.findViewById(R.id.rv_gifs);
        // The search word calm must bring four results and at least one laid-out row before the
        // first is clicked.
        app.waitUntil(() -> gifs.getChildCount() > 0 && gifs.getAdapter().getItemCount() == 4);
        gifs.getChildAt(0).performClick();
        JSONObject sent = therapist.next("event");
        // Event type 13 is a gif, and the first result is calm-1.
        assertEquals(13, sent.getInt("etype"));
        assertEquals("calm-1", sent.getString("gif_id"));
        therapist.close();
    }

    @Test
    public void aPhotoFromTheCameraIsUploadedThenSent() throws Exception {
        ChatActivity screen = open(app.customer);
        app.waitUntil(() -> screen.findViewById(R.id.bt_camera) != null);
        ChatPeer therapist = new ChatPeer(app.therapist.id, app.server.backend.newToken(app.therapist));
        // Without the camera app and permission the camera button would have no capture intent to
        // resolve.
        installCamera(screen);

        click(screen, R.id.bt_more_actions);
        click(screen, R.id.bt_camera);
        ChatUploadContentActivity upload = Robolectric.buildActivity(ChatUploadContentActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The upload screen starts the capture for a result; that intent is handed back below.
        Intent capture = shadowOf(upload).getNextStartedActivityForResult().intent;
        // The upload screen has made the file the camera is to write into; the test fills it with
        // a 64 by 48 JPEG, standing in for the camera.
        File[] photo = upload.getExternalFilesDir(null).listFiles();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo[0]);
        // Returning RESULT_OK with no data makes the screen read the photo from that file, upload
        // it and send event type 2 with its width.
        shadowOf(upload).receiveResult(capture, Activity.RESULT_OK, null);
        JSONObject sent = therapist.next("event");
        assertEquals(2, sent.getInt("etype"));
        assertEquals(64, sent.getInt("width"));
        // The upload screen closes itself once the photo is sent.
        app.waitUntil(upload::isFinishing);
        therapist.close();
    }

    @Test
    public void aPhotoTakenWhileTheUploadScreenIsRecreatedIsStillSent() throws Exception {
        ChatActivity screen = open(app.customer);
        app.waitUntil(() -> screen.findViewById(R.id.bt_camera) != null);
        ChatPeer therapist = new ChatPeer(app.therapist.id, app.server.backend.newToken(app.therapist));
        installCamera(screen);

        click(screen, R.id.bt_more_actions);
        click(screen, R.id.bt_camera);
        ActivityController<ChatUploadContentActivity> upload = Robolectric.buildActivity(ChatUploadContentActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        // Keeps the request code, since the recreated screen gets the result by code rather than
        // by intent.
        int capture = shadowOf(upload.get()).getNextStartedActivityForResult().requestCode;
        File[] photo = upload.get().getExternalFilesDir(null).listFiles();
        // Recreating before the photo is written checks that the new instance still knows which
        // file to upload.
        upload.recreate();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo[0]);
        // The result goes to the recreated instance, which must send the same photo event as in
        // the test above.
        shadowOf(upload.get()).callOnActivityResult(capture, Activity.RESULT_OK, null);
        JSONObject sent = therapist.next("event");
        assertEquals(2, sent.getInt("etype"));
        assertEquals(64, sent.getInt("width"));
        therapist.close();
    }

    @Test
    public void leavingTheChatWhileTypingEndsTheTypingStatus() throws Exception {
        ChatActivity screen = open(app.customer);
        // Waits for the options menu too, since its settings item is used to leave the chat.
        app.waitUntil(() -> screen.findViewById(R.id.et_composer) != null && screen.getMenu() != null);
        ChatPeer therapist = new ChatPeer(app.therapist.id, app.server.backend.newToken(app.therapist));

        ((EditText) screen.findViewById(R.id.et_composer)).setText("I was thinking");
        // Typing alone must send a composing status to the peer.
        nextStatus(therapist, "composing");
        // Clicking the settings action view leaves the chat, which must send idle.
        screen.getMenu().findItem(R.id.action_settings).getActionView().performClick();
        nextStatus(therapist, "idle");
        therapist.close();
    }

    @Test
    public void aVoiceMessageIsRecordedSentAndPlayed() throws Exception {
        AndroidChatManagerTest.androidRetrofit();
        ChatActivity screen = open(app.customer);
        app.waitUntil(() -> screen.findViewById(R.id.iv_voice_message) != null);
        ChatPeer therapist = new ChatPeer(app.therapist.id, app.server.backend.newToken(app.therapist));
        // Recording needs the audio permission, granted on the app's context.
        shadowOf(app.start()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        View record = screen.findViewById(R.id.iv_voice_message);
        // The record button is held down for at least a second of wall time, then released.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        long end = System.currentTimeMillis() + 1000;
        // waitUntil here only waits, until the clock passes the set end.
        app.waitUntil(() -> System.currentTimeMillis() > end);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent[] upload = new Intent[1];
        // Keeps the first started intent, the upload screen with the recorded file's path.
        app.waitUntil(() -> (upload[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // Writes 2048 zero bytes into that file, so the upload has a known size, checked against
        // the stored upload below.
        Files.write(new File(upload[0].getStringExtra("VOICE_MESSAGE_FILE_CONTENT_UPLOAD")).toPath(), new byte[2048]);
        Robolectric.buildActivity(ChatUploadContentActivity.class, upload[0]).setup();
        JSONObject sent = therapist.next("event");
        // Event type 14 is a voice message.
        assertEquals(14, sent.getInt("etype"));
        assertEquals(2048, app.server.backend.uploads.values().iterator().next().data.length);
        CustomVoiceMessageInnerBubble[] bubble = new CustomVoiceMessageInnerBubble[1];
        app.waitUntil(() -> (bubble[0] = find(screen.getWindow().getDecorView(), CustomVoiceMessageInnerBubble.class)) != null);
        // The player's file path is derived from the sent url through Utils, so the registered
        // media info matches what the bubble plays.
        String file = Utils.getVMFileDir(screen, Utils.generateIdUrlBased(sent.getString("url")));
        // Registers that path with ShadowMediaPlayer as 3000 long, so the player can prepare and
        // start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(3000, 0));
        bubble[0].getVoiceMessageButton().performClick();
        // Playing reposts its progress task at once, so the looper is run a task at a time.
        long end2 = System.currentTimeMillis() + 10_000;
        ImageView play = bubble[0].getVoiceMessageButton();
        // Runs one main looper task at a time until the button shows pause, giving up after 10
        // seconds of wall time.
        while (shadowOf(play.getDrawable()).getCreatedFromResId() != com.ixneria.android.voicemessage.R.drawable.icon_pause
                && System.currentTimeMillis() < end2) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(5);
        }
        assertEquals(com.ixneria.android.voicemessage.R.drawable.icon_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        therapist.close();
    }

    @Test
    public void aChatImageOpensFullScreenInTheGallery() throws Exception {
        // The upload goes straight into the backend, with a 64 by 48 JPEG as its data, so the
        // image event can point at a real file.
        Backend.Upload photo = new Backend.Upload();
        photo.id = Backend.newId();
        photo.userId = app.therapist.id;
        photo.contentType = "image/jpeg";
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        photo.data = jpeg.toByteArray();
        app.server.backend.uploads.put(photo.id, photo);
        // Event type 2 is an image; its url points at the server's chat files path for this
        // upload.
        app.server.backend.addChatEvent(chat(), app.therapist.id, 2, new JSONObject()
                .put("upload_id", photo.id).put("url", app.server.url() + "/chat/files/" + photo.id).put("width", 64).put("height", 48));
        ChatActivity screen = open(app.customer);
        ImageView[] bubble = new ImageView[1];
        // Keeps the bubble image once it has a drawable, meaning the image has loaded.
        app.waitUntil(() -> (bubble[0] = screen.findViewById(R.id.iv_chat_bubble_image)) != null && bubble[0].getDrawable() != null);

        bubble[0].performClick();
        ChatGalleryActivity gallery = Robolectric.buildActivity(ChatGalleryActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The gallery screen, built from the intent the bubble started, must load the same image.
        app.waitUntil(() -> ((ImageView) gallery.findViewById(R.id.iv_chat_gallery)).getDrawable() != null);
    }

    @Test
    public void aPlanRequestMessageOpensThePlans() throws Exception {
        // Event type 15 with action subscription_request is sent by the therapist to ask the
        // customer to pick a plan.
        app.server.backend.addChatEvent(chat(), app.therapist.id, 15, new JSONObject().put("action", "subscription_request"));
        ChatActivity screen = open(app.customer);
        RecyclerView events = screen.findViewById(R.id.recycler_view);
        // Waits for exactly one row, the plan request.
        app.waitUntil(() -> events != null && events.getChildCount() == 1);

        events.getChildAt(0).performClick();
        Intent plans = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlansActivity.class.getName(), plans.getComponent().getClassName());
        // The plans screen gets the customer's id as an extra.
        assertEquals(app.customer.id, plans.getStringExtra("bundle_const_customer_id"));
    }

    @Test
    public void theAppRatingPromptShowsWhenTheServerAsksAndStoresTheAnswer() {
        AppRatingsApi.AppRating rating = AppRatingsApi.of(app.server.backend, app.customer.id, "android");
        // Setting the server rating to show makes the app show its rating prompt on opening.
        rating.status = "show";
        open(app.customer);
        app.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        // The negative button must store delayed on the server's rating.
        app.waitUntil(() -> rating.status.equals("delayed"));
    }

    @Test
    public void signingInElsewhereShowsTheDisconnectedViewAndReconnectReopensTheChat() throws Exception {
        ChatActivity screen = open(app.customer);
        app.waitUntil(() -> screen.findViewById(R.id.et_composer) != null);

        // A second connection as the same customer, with a new token, takes over the session.
        ChatPeer otherDevice = new ChatPeer(app.customer.id, app.server.backend.newToken(app.customer));
        // The screen must drop the composer and show the reconnect button.
        app.waitUntil(() -> screen.findViewById(R.id.reconnectButton) != null && screen.findViewById(R.id.et_composer) == null);
        // The other device is closed before reconnecting.
        otherDevice.close();
        // Reconnecting must bring the composer back.
        click(screen, R.id.reconnectButton);
        app.waitUntil(() -> screen.findViewById(R.id.et_composer) != null);
    }

    @Test
    public void aDeniedPermissionLeadsToTheSystemSettings() {
        app.signIn(app.therapist);
        // Opens the chat by id rather than through open, as the therapist otherwise lands in the
        // list.
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, new Intent(app.start(), ChatActivity.class)
                .putExtra("bundle_const_chat_id", chat().id)).setup().get();
        app.waitUntil(() -> screen.getMenu() != null && screen.getMenu().findItem(R.id.action_videocall) != null);

        // Starting a video call asks for permissions; the result is then fed in by hand.
        screen.getMenu().performIdentifierAction(R.id.action_videocall, 0);
        Fragment chatScreen = screen.getSupportFragmentManager().findFragmentByTag(ChatFragment.TAG);
        // Request code 2 with both permissions denied must lead to the dialog that points to
        // settings.
        chatScreen.onRequestPermissionsResult(2, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        app.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        // The settings intent opens this app's details page, named by its package URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
    }

    /** Clicks the view and lets the main looper run (ButterKnife drops a click in the same turn as another). */
    /** Grants the camera permission and installs an app that answers the capture intent. */
    private void installCamera(Activity screen) {
        // Grants the camera permission on the app's context, where the screens check it.
        shadowOf(app.start()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        // Makes the image capture intent resolve to an app named Camera in the package camera.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * Clicks, then calls app.waitUntil with a condition already true, so the next click comes in a
     * later turn of the main looper.
     */
    private void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        app.waitUntil(() -> true);
    }

    /** Takes the peer's status stanzas until one carries this status; fails once none comes for 10 s. */
    private static void nextStatus(ChatPeer peer, String status) throws Exception {
        // next("status") takes one status per turn; statuses other than the wanted one are
        // skipped.
        while (!status.equals(peer.next("status").getString("status"))) {
        }
    }

    private Backend.Chat chat() {
        // The customer's first chat is the one shared with the therapist.
        return app.server.backend.chatsOf(app.customer.id).get(0);
    }

    private ChatActivity open(Backend.User user) {
        app.signIn(user);
        // Starts the launcher with no chat id, so the screen picks the chat by the signed-in
        // user's role.
        return Robolectric.buildActivity(ChatActivity.class, new Intent(app.start(), ChatActivity.class)).setup().get();
    }

    /** The texts of the shown views with this id. */
    public static List<String> texts(Activity screen, int id) {
        // The texts come in depth-first order of the view tree, so the order on screen decides
        // list order.
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), id, texts);
        return texts;
    }

    static <T> T find(View view, Class<T> type) {
        // Depth-first search: the view itself is tried first, then each child in turn, and the
        // first match is returned, or null if none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test is in the loop condition, so a plain View ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View view, int id, List<String> texts) {
        // Only TextViews with this id that are shown count; hidden ones and other view types are
        // skipped, but their children are still searched.
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }
}
