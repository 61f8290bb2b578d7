/*
 * Exercises the chat stack end to end against a local StandInServer that is seeded with a
 * customer, a therapist and their chat. Each test builds the Dagger chat component, connects an
 * AndroidChatManager as the customer, and then drives traffic from both sides. The app side is
 * driven by posting events on the default EventBus. The therapist side is a ChatPeer socket that
 * speaks the wire protocol. Results are read back from the Realm store through DatabaseClient, or
 * from the stanzas the peer receives. Robolectric keeps the main looper's clock paused, so waitFor
 * and ChatPeer.next advance it in 100 ms steps while polling, under a 10 s wall-clock limit.
 */
package com.ixneria.android.managers.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;

import com.ixneria.android.chat.behaviours.uploadcontent.ChatUploadContentBehaviour;
import com.ixneria.android.chat.di.components.ChatServiceComponent;
import com.ixneria.android.chat.di.components.DaggerChatServiceComponent;
import com.ixneria.android.chat.di.modules.ChatConnectionModule;
import com.ixneria.android.chat.di.modules.ChatRepositoryModule;
import com.ixneria.android.chat.di.modules.ChatServiceModule;
import com.ixneria.android.chat.di.modules.ChatSessionModule;
import com.ixneria.android.chat.di.modules.ChatSubscriberModule;
import com.ixneria.android.chat.domain.datasources.database.DatabaseClient;
import com.ixneria.android.chat.domain.models.ChatParticipantSession;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.chat.events.ChatStatusChangedEvent;
import com.ixneria.android.chat.domain.models.ChatErrorAlert;
import com.ixneria.android.chat.events.sendchatevents.SendChatTextEvent;
import com.ixneria.android.chat.events.sendchatevents.SendImageEvent;
import com.ixneria.android.core.common.events.RealTimeMessageEvent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixneria.android.chat.domain.repositories.ChatRepository;
import com.ixneria.android.common.utils.Serializer;
import com.ixneria.android.core.mvp.interceptors.chats.uploadcontents.RequestUploadContentInterceptor;
import com.ixneria.android.core.mvp.interceptors.chats.uploadcontents.UploadContentInterceptor;
import com.ixneria.android.domain.datasources.api.retrofitdatasource.ApiClient;
import com.ixneria.android.domain.datasources.api.retrofitdatasource.RetrofitDataSource;
import com.ixneria.android.domain.repositories.Repository;
import com.ixneria.android.managers.system.AndroidKeychainProvider;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.voicemessage.R;
import com.ixneria.android.voicemessage.engine.VoiceMessage;
import com.ixneria.android.voicemessage.utils.Utils;
import com.ixneria.android.voicemessage.views.CustomVoiceMessageInnerBubble;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import io.realm.Realm;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.backend.Backend;
import standin.backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidChatManagerTest {

    /**
     * Started fresh in setUp and stopped in tearDown; tests read and change its backend object
     * directly to add users, events, pairings and dropped connections.
     */
    private StandInServer server;
    /**
     * Rebuilt in each setUp, so the session, connection and repository state of one test is not
     * reused by the next.
     */
    private ChatServiceComponent chat;
    private Backend.User customer;
    private Backend.User therapist;
    /**
     * The seeded customer's first chat as the server holds it; every test talks in this chat.
     */
    private Backend.Chat serverChat;
    /**
     * Assigned only by startCustomerChat; the 409 test hands it to AndroidChatReconnectionManager.
     */
    private AndroidChatManager manager;

    @Before
    public void setUp() throws Exception {
        // Runs before anything below can touch Retrofit, so the forced class initialisation in
        // androidRetrofit is the one that decides the platform.
        androidRetrofit();
        // As App.onCreate does: the stores live under this test's files dir.
        Realm.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        // Seeding must come before the lookups below, which expect the customer and therapist
        // emails to exist and the customer to have at least one chat.
        server.seed();
        server.pointAppHere();
        customer = server.backend.userByEmail(StandInServer.CUSTOMER_EMAIL);
        therapist = server.backend.userByEmail(StandInServer.THERAPIST_EMAIL);
        // get(0) takes the first chat of the customer; with a fresh seed it is the customer's only
        // chat, which the count of 2 in the first test relies on.
        serverChat = server.backend.chatsOf(customer.id).get(0);
        chat = DaggerChatServiceComponent.builder()
                .chatConnectionModule(new ChatConnectionModule())
                .chatRepositoryModule(new ChatRepositoryModule())
                .chatServiceModule(new ChatServiceModule(RuntimeEnvironment.getApplication()))
                .chatSessionModule(new ChatSessionModule())
                .chatSubscriberModule(new ChatSubscriberModule())
                .build();
        // The store is cleared before the test runs, so rows left by an earlier test cannot
        // satisfy a findFirst or count check.
        chat.getChatSession().getRepository().clear();
    }

    @After
    public void tearDown() {
        // The connection is unregistered from the shared default bus before it disconnects, so
        // events that later tests post on that bus do not reach this connection.
        EventBus.getDefault().unregister(chat.getChatConnection());
        chat.getChatConnection().disconnect();
        chat.getChatSession().getRepository().clear();
        // The server stops last, after the client has disconnected and the store has been cleared.
        server.stop();
    }

    @Test
    public void connectsAndStoresChatListAndHistory() {
        // The message is added on the server before the customer connects, so it can only reach
        // the store through the history fetched at start, not as a live stanza.
        server.backend.addChatEvent(serverChat, therapist.id, 0, text("Hello, how are you?"));
        startCustomerChat();

        // findFirst is enough because the store was cleared in setUp and the customer has one chat
        // at this point.
        Chat stored = DatabaseClient.getDbInstance().where(Chat.class).findFirst();
        assertEquals(serverChat.id, stored.getId());
        assertEquals("Therapist", stored.getTitle());
        ChatEvent event = DatabaseClient.getDbInstance().where(ChatEvent.class).findFirst();
        assertEquals("Hello, how are you?", event.getMessage());
        // The author is the therapist, not the connected customer, so the event is not mine.
        assertFalse(event.isMine());

        // Pairing a second therapist while the customer is connected must bring a second chat into
        // the store without a reconnect; waitFor polls until the count reaches 2.
        Backend.User next = server.backend.addUser(Backend.THERAPIST, "second@example.com", "second123", "Second");
        server.backend.pair(customer, next);
        waitFor(() -> DatabaseClient.getDbInstance().where(Chat.class).count() == 2);
    }

    @Test
    public void sentTextIsAcknowledgedAndReachesTheOtherParticipant() throws Exception {
        startCustomerChat();
        // The peer authenticates as the therapist on its own socket, so it receives what the
        // server relays to the other participant.
        ChatPeer peer = new ChatPeer(therapist.id, server.backend.newToken(therapist));

        // The chat connection is registered on the default bus, as tearDown's unregister shows,
        // and that is the only path this send takes.
        EventBus.getDefault().post(new SendChatTextEvent(serverChat.id, false, "I slept better this week"));

        JSONObject received = peer.next("event");
        assertEquals("I slept better this week", received.getString("text"));
        // The relayed stanza names its sender in user, and that must be the customer's id.
        assertEquals(customer.id, received.getString("user"));
        ChatEvent sent = waitForEvent("text", "I slept better this week");
        // The stored event learns its server eid only after the server's result is processed, so
        // this keeps polling until the stored eventId matches the eid the peer received.
        waitFor(() -> received.optString("eid").equals(sent.getEventId()));
        assertEquals(ChatEvent.ChatEventStatus.SENT, sent.getStatus());
        peer.close();
    }

    @Test
    public void readConfirmationsAndStatusReachTheOtherSide() throws Exception {
        startCustomerChat();
        AtomicReference<ChatParticipantSession> therapistSession = new AtomicReference<>();
        // The subscriber keeps the latest participant session it is given, so the later waitFor
        // can watch the therapist's status change to COMPOSING.
        chat.getChatIncerteptor().getChatParticipantsSessions(therapist.id).subscribe(therapistSession::set);
        ChatPeer peer = new ChatPeer(therapist.id, server.backend.newToken(therapist));

        peer.send("type", "event", "nonce", "peer000002", "chat", serverChat.id, "etype", 0, "text", "How was your day?");
        // The result carries the eid the server gave the peer's message, and the customer's read
        // confirmation must point back to it.
        String eid = peer.next("result").getString("eid");
        JSONObject read = peer.next("event");
        // The customer's app answers the message without any test action, with an event of etype 1
        // whose rd_eid is the message's eid.
        assertEquals(1, read.getInt("etype"));
        assertEquals(eid, read.getString("rd_eid"));

        EventBus.getDefault().post(new ChatStatusChangedEvent(serverChat.id, ChatStatusChangedEvent.Status.COMPOSING));
        // A COMPOSING status posted on the app bus must reach the peer as a status stanza with the
        // value composing.
        assertEquals("composing", peer.next("status").getString("status"));
        // The peer reports composing in turn, and the customer side must reflect it on the
        // therapist's participant session.
        peer.send("type", "status", "nonce", "peer000003", "chat", serverChat.id, "status", "composing");
        waitFor(() -> therapistSession.get() != null
                && therapistSession.get().getStatus() == ChatParticipant.ChatParticipantStatus.COMPOSING);

        EventBus.getDefault().post(new SendChatTextEvent(serverChat.id, false, "Quite calm"));
        // The peer reads the customer's next text event and answers it with a read confirmation
        // for its eid; the stored event is then expected to reach DELIVERED.
        peer.send("type", "event", "nonce", "peer000004", "chat", serverChat.id, "etype", 1,
                "rd_eid", peer.next("event").getString("eid"));
        ChatEvent mine = waitForEvent("text", "Quite calm");
        waitFor(() -> mine.getStatus() == ChatEvent.ChatEventStatus.DELIVERED);
        peer.close();
    }

    @Test
    public void droppedConnectionReconnectsAndResyncs() throws Exception {
        startCustomerChat();
        // This is the session id from before the drop; the assertion at the end requires the same
        // id after the client has synced again.
        String session = chat.getChatSession().getRepository().getChatSessionId();
        server.backend.dropChatConnections(customer.id);
        // The session goes idle once the client has noticed that the server closed its sockets.
        waitFor(() -> chat.getChatSession().isIdle());
        ChatPeer peer = new ChatPeer(therapist.id, server.backend.newToken(therapist));
        peer.send("type", "event", "nonce", "peer000005", "chat", serverChat.id, "etype", 0, "text", "Are you there?");
        // Waiting for the result means the server has accepted the message before the test starts
        // polling the customer's store for it.
        peer.next("result");

        waitForEvent("text", "Are you there?");
        // The message arrived and the session id is unchanged, so the client caught up without a
        // new session.
        assertEquals(session, chat.getChatSession().getRepository().getChatSessionId());
        peer.close();
    }

    /** Collects what the chat posts on the app's default bus. */
    public static class BusListener {
        /**
         * Subscribers may be called on the connection's threads while the test thread reads the
         * size, which is why a copy-on-write list is used.
         */
        final List<Object> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onRealTime(RealTimeMessageEvent event) {
            // The message is kept as it arrives; the tests cast it to String and parse it as JSON.
            events.add(event.getMessage());
        }

        @Subscribe
        public void onAlert(ChatErrorAlert alert) {
            // Alerts are flattened into one string, for example SYSTEM_MESSAGE: Maintenance at
            // 22:00, so a test can compare them with a single equals.
            events.add(alert.getAlert() + ": " + alert.getMessage());
        }
    }

    @Test
    public void realtimeEventsAndSystemMessagesReachTheAppBus() throws Exception {
        BusListener listener = new BusListener();
        // The listener is registered before the chat starts, so nothing posted during the
        // connection is missed; it is unregistered before the assertions.
        EventBus.getDefault().register(listener);
        startCustomerChat();
        // There are two pushes in a fixed order: a realtime stanza of type user_changed carrying
        // data.id, then a system message, which the listener must record in that order.
        server.backend.sendRealtime(customer.id, "user_changed", new JSONObject().put("id", customer.id));
        server.backend.sendSysmsg(customer.id, "Maintenance at 22:00");
        waitFor(() -> listener.events.size() == 2);
        EventBus.getDefault().unregister(listener);
        assertEquals("user_changed", new JSONObject((String) listener.events.get(0)).getString("type"));
        assertEquals(customer.id, new JSONObject((String) listener.events.get(0)).getJSONObject("data").getString("id"));
        assertEquals("SYSTEM_MESSAGE: Maintenance at 22:00", listener.events.get(1));
    }

    @Test
    public void aStanzaWithoutATypeDoesNotHoldUpTheNextOnes() throws Exception {
        BusListener listener = new BusListener();
        EventBus.getDefault().register(listener);
        startCustomerChat();
        // The null type sends a realtime stanza without a type; the system message after it must
        // still arrive, and the single entry awaited must be that message.
        server.backend.sendRealtime(customer.id, null, new JSONObject().put("id", customer.id));
        server.backend.sendSysmsg(customer.id, "Maintenance at 22:00");
        waitFor(() -> listener.events.size() == 1);
        EventBus.getDefault().unregister(listener);
        assertEquals("SYSTEM_MESSAGE: Maintenance at 22:00", listener.events.get(0));
    }

    @Test
    public void anEventTheServerRefusesIsMarkedFailedAndNotRetried() {
        startCustomerChat();
        // An image event whose upload id the server refuses; the test looks at its stored status
        // and the outbox, not at the other arguments.
        EventBus.getDefault().post(new SendImageEvent(serverChat.id, "never-uploaded", false, 10, 4, 3, null));
        ChatEvent refused = waitForEvent("uploadId", "never-uploaded");
        waitFor(() -> refused.getStatus() == ChatEvent.ChatEventStatus.ERROR);
        // The refused event has status ERROR and is no longer among the non-sent events, so the
        // outbox will not send it again.
        assertTrue(chat.getChatSession().getRepository().findNonSentEvents().isEmpty());
    }

    @Test
    public void aSecondDeviceGets409AndTheFirstIsSignedOutOfTheChat() throws Exception {
        startCustomerChat();
        AndroidKeychainProvider keychain = new AndroidKeychainProvider(RuntimeEnvironment.getApplication(), new Serializer());
        // The keychain is unregistered from the default bus at once, so events other code posts
        // there during the test do not reach it.
        EventBus.getDefault().unregister(keychain);
        // This dynamic proxy implements VideoCallSignalingManager, and every one of its methods
        // returns null.
        VideoCallSignalingManager noCalls = (VideoCallSignalingManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VideoCallSignalingManager.class}, (proxy, method, args) -> null);
        // This is built over the test's connected manager and the keychain above; the bus argument
        // is a new instance, not the default bus.
        AndroidChatReconnectionManager reconnection = new AndroidChatReconnectionManager(manager, keychain, new EventBus(), noCalls);
        AtomicBoolean signedOut = new AtomicBoolean();
        reconnection.setDisconnectionCallback(() -> signedOut.set(true));

        // A second socket authenticating as the same customer is what must sign the first device
        // out; the test only waits for the disconnection callback.
        ChatPeer secondDevice = new ChatPeer(customer.id, server.backend.newToken(customer));
        waitFor(signedOut::get);
        EventBus.getDefault().unregister(reconnection);
        assertTrue(reconnection.isSignOutForced());
        // Three minutes of the main looper's clock are run, so anything the client scheduled on
        // it, such as a delayed reconnect, has had its chance to fire before the idle and
        // credentials checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertTrue(chat.getChatSession().isIdle());
        assertFalse(chat.getChatSession().hasValidCredentials());
        secondDevice.send("type", "event", "nonce", "peer000006", "chat", serverChat.id, "etype", 0, "text", "From the tablet");
        // The second device keeps working after the first is signed out: the server accepts its
        // message and returns a non-empty eid.
        assertFalse(secondDevice.next("result").optString("eid").isEmpty());
        secondDevice.close();
    }

    @Test
    public void resyncDropsTheStaleCacheAndSendingGoesOn() throws Exception {
        // Only fields marked with @Expose are filled from the JSON below.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        ChatRepository repository = chat.getChatSession().getRepository();
        // The database has to be set up here because the repository writes below come before
        // startCustomerChat, which calls setupDatabase itself.
        DatabaseClient.setup(RuntimeEnvironment.getApplication());
        repository.storeChat(gson.fromJson("{\"chat\":\"" + serverChat.id + "\"}", Chat.class));
        // This seeds a cached chat and an event with eid 9999 that the server never issued; after
        // the sync at start the event must be gone from the store.
        repository.updateEvents(Collections.singletonList(gson.fromJson("{\"chat\":\"" + serverChat.id
                + "\",\"eid\":\"9999\",\"etype\":0,\"text\":\"From another server\"}", ChatEvent.class)));
        startCustomerChat();
        assertNull(DatabaseClient.getDbInstance().where(ChatEvent.class).equalTo("eventId", "9999").findFirst());

        ChatPeer peer = new ChatPeer(therapist.id, server.backend.newToken(therapist));
        EventBus.getDefault().post(new SendChatTextEvent(serverChat.id, false, "Still here"));
        // The stale cache does not block sending: the next text still reaches the peer.
        assertEquals("Still here", peer.next("event").getString("text"));
        peer.close();
    }

    @Test
    public void uploadsAnImageAndAVoiceMessageAndPlaysTheVoiceBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = startCustomerChat();
        ChatPeer peer = new ChatPeer(therapist.id, server.backend.newToken(therapist));
        ChatUploadContentBehaviour upload = uploader(app, token);
        File photo = new File(app.getCacheDir(), "photo.jpg");
        // A blank 640 by 480 JPEG, so the peer must see a width of 640.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        File voice = new File(app.getCacheDir(), "voice.m4a");
        // 2048 zero bytes; only the length is checked after the download.
        Files.write(voice.toPath(), new byte[2048]);

        upload.start(serverChat.id, Uri.fromFile(photo), null);
        JSONObject image = peer.next("event");
        assertEquals(2, image.getInt("etype"));
        assertEquals(640, image.getInt("width"));
        // The uploaded file is fetched from the event's url with the therapist's token and must be
        // served as image/jpeg.
        assertEquals("image/jpeg", download(image.getString("url"), server.backend.newToken(therapist)).header("Content-Type"));
        upload.start(serverChat.id, Uri.fromFile(voice), null);
        JSONObject voicemessage = peer.next("event");
        assertEquals(14, voicemessage.getInt("etype"));
        // The voice file comes back with exactly its 2048 bytes.
        assertEquals(2048, download(voicemessage.getString("url"), server.backend.newToken(therapist)).body().bytes().length);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CustomVoiceMessageInnerBubble bubble = new CustomVoiceMessageInnerBubble(screen);
        String eid = voicemessage.getString("eid");
        // ShadowMediaPlayer prepares only the sources it has media info for, so the path
        // Utils.getVMFileDir gives for this eid is registered with a 3000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Utils.getVMFileDir(app, eid)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        VoiceMessage player = new VoiceMessage(eid, voicemessage.getString("url"), 3000, token, bubble, null);
        player.setOnPlayListener(id -> { });
        bubble.getVoiceMessageButton().performClick();
        long end = System.currentTimeMillis() + 10_000;
        // Unlike waitFor, this runs at most one queued main-looper task per turn without moving
        // the clock forward, so the download callbacks that reach the main thread (see
        // androidRetrofit) run while real time passes for the download.
        while (!player.getCustomMediaPlayer().isPlaying() && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            Thread.sleep(20);
        }
        assertTrue(player.getCustomMediaPlayer().isPlaying());
        // The pause icon on the button shows that the bubble switched to its playing state.
        assertEquals(R.drawable.icon_pause, shadowOf(bubble.getVoiceMessageButton().getDrawable()).getCreatedFromResId());
        peer.close();
    }

    @Test
    public void aPhotoTakenRotatedIsSentWithItsUprightSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = startCustomerChat();
        ChatPeer peer = new ChatPeer(therapist.id, server.backend.newToken(therapist));
        ChatUploadContentBehaviour upload = uploader(app, token);
        File photo = new File(app.getCacheDir(), "rotated.jpg");
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ExifInterface exif = new ExifInterface(photo.getPath());
        // ROTATE_270 marks the 640 by 480 pixels as a portrait photo, so upright it is 480 wide
        // and 640 high, which is what the event must report.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
        exif.saveAttributes();

        upload.start(serverChat.id, Uri.fromFile(photo), null);
        JSONObject image = peer.next("event");
        assertEquals(480, image.getInt("width"));
        assertEquals(640, image.getInt("height"));
        peer.close();
    }

    @Test
    public void openingAChatWithNoMessagesYetMarksItSeen() {
        startCustomerChat();

        EventBus.getDefault().post(new ChatStatusChangedEvent(serverChat.id, ChatStatusChangedEvent.Status.RESUMED));
        // The assertion follows the post with no waitFor, so the seen flag must already be set
        // when post returns, even though the chat has no events.
        assertTrue(DatabaseClient.getDbInstance().where(Chat.class).equalTo("id", serverChat.id).findFirst().isSeen());
    }

    /**
     * Retrofit picks its platform once, from java.vm.name: as on a device, its callbacks (the voice
     * download's) then come on the main thread instead of OkHttp's.
     */
    public static void androidRetrofit() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Initialising the class runs its static setup now, while the property still reads
            // Dalvik.
            Class.forName("retrofit2.Platform", true, AndroidChatManagerTest.class.getClassLoader());
        } finally {
            // The real name is restored in finally, so only Retrofit's initialisation sees the
            // changed value, even if loading the class throws.
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The app's upload behaviour, with the customer's chat token in its keychain. */
    private static ChatUploadContentBehaviour uploader(Application app, String token) {
        AndroidKeychainProvider keychain = new AndroidKeychainProvider(app, new Serializer());
        EventBus.getDefault().unregister(keychain);
        // The ApiClient below is built over this keychain, which is how the upload requests get
        // the customer's chat token.
        keychain.saveChatToken(token);
        Repository repository = new Repository(new RetrofitDataSource(new ApiClient(keychain)));
        return new ChatUploadContentBehaviour(app,
                new RequestUploadContentInterceptor(repository), new UploadContentInterceptor(repository));
    }

    private static okhttp3.Response download(String url, String token) throws Exception {
        // A plain OkHttp call with the given token as a Bearer header, used to fetch uploaded
        // content as the therapist.
        return new OkHttpClient().newCall(new Request.Builder().url(url).header("Authorization", "Bearer " + token).build())
                .execute();
    }

    private String startCustomerChat() {
        manager = new AndroidChatManager(chat.getChatSession(), chat.getChatConnection(),
                RuntimeEnvironment.getApplication());
        // The database is set up before startChat, so the history that arrives with the connection
        // can be stored.
        manager.setupDatabase();
        String token = server.backend.newToken(customer);
        // The token is returned so that the upload tests can reuse the same customer token for the
        // uploader and the voice player.
        manager.startChat(token, customer.id);
        waitFor(() -> chat.getChatSession().isReady());
        return token;
    }

    private static ChatEvent waitForEvent(String field, String value) {
        AtomicReference<ChatEvent> event = new AtomicReference<>();
        waitFor(() -> {
            // The query is rerun on every poll because the row may not exist yet; the
            // AtomicReference carries the match out of the lambda.
            event.set(DatabaseClient.getDbInstance().where(ChatEvent.class).equalTo(field, value).findFirst());
            return event.get() != null;
        });
        assertNotNull(event.get());
        // The result is the managed Realm object, so later reads such as getStatus in a waitFor
        // see updates made after this returns.
        return event.get();
    }

    private static JSONObject text(String text) {
        try {
            return new JSONObject().put("text", text);
        } catch (Exception e) {
            // JSONException is checked, so it is wrapped here to let text() be used inline as an
            // argument.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, 100 ms of its clock a turn, until the condition holds; fails after 10 s. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            // The looper clock and wall-clock time advance separately: idleFor moves the clock,
            // while the 10 s limit above is real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives the socket and upload threads time to work between
                // looper turns.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
