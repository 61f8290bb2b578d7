package com.ixneria.android.managers.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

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
import com.ixneria.android.chat.events.sendchatevents.SendChatTextEvent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixneria.android.chat.domain.repositories.ChatRepository;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.backend.Backend;
import standin.backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidChatManagerTest {

    private StandInServer server;
    private ChatServiceComponent chat;
    private Backend.User customer;
    private Backend.User therapist;
    private Backend.Chat serverChat;

    @Before
    public void setUp() {
        server = StandInServer.start(0);
        server.seed();
        server.pointAppHere();
        customer = server.backend.userByEmail(StandInServer.CUSTOMER_EMAIL);
        therapist = server.backend.userByEmail(StandInServer.THERAPIST_EMAIL);
        serverChat = server.backend.chatsOf(customer.id).get(0);
        chat = DaggerChatServiceComponent.builder()
                .chatConnectionModule(new ChatConnectionModule())
                .chatRepositoryModule(new ChatRepositoryModule())
                .chatServiceModule(new ChatServiceModule(RuntimeEnvironment.getApplication()))
                .chatSessionModule(new ChatSessionModule())
                .chatSubscriberModule(new ChatSubscriberModule())
                .build();
        chat.getChatSession().getRepository().clear();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(chat.getChatConnection());
        chat.getChatConnection().disconnect();
        server.stop();
    }

    @Test
    public void connectsAndStoresChatListAndHistory() {
        server.backend.addChatEvent(serverChat, therapist.id, 0, text("Hello, how are you?"));
        startCustomerChat();

        Chat stored = DatabaseClient.getDbInstance().where(Chat.class).findFirst();
        assertEquals(serverChat.id, stored.getId());
        assertEquals("Therapist", stored.getTitle());
        ChatEvent event = DatabaseClient.getDbInstance().where(ChatEvent.class).findFirst();
        assertEquals("Hello, how are you?", event.getMessage());
        assertFalse(event.isMine());
    }

    @Test
    public void sentTextIsAcknowledgedAndReachesTheOtherParticipant() throws Exception {
        startCustomerChat();
        ChatPeer peer = new ChatPeer(therapist.id, server.backend.newToken(therapist));

        EventBus.getDefault().post(new SendChatTextEvent(serverChat.id, false, "I slept better this week"));

        JSONObject received = peer.next("event");
        assertEquals("I slept better this week", received.getString("text"));
        assertEquals(customer.id, received.getString("user"));
        ChatEvent sent = waitForEvent("text", "I slept better this week");
        waitFor(() -> received.optString("eid").equals(sent.getEventId()));
        assertEquals(ChatEvent.ChatEventStatus.SENT, sent.getStatus());
        peer.close();
    }

    @Test
    public void readConfirmationsAndStatusReachTheOtherSide() throws Exception {
        startCustomerChat();
        AtomicReference<ChatParticipantSession> therapistSession = new AtomicReference<>();
        chat.getChatIncerteptor().getChatParticipantsSessions(therapist.id).subscribe(therapistSession::set);
        ChatPeer peer = new ChatPeer(therapist.id, server.backend.newToken(therapist));

        peer.send("type", "event", "nonce", "peer000002", "chat", serverChat.id, "etype", 0, "text", "How was your day?");
        String eid = peer.next("result").getString("eid");
        JSONObject read = peer.next("event");
        assertEquals(1, read.getInt("etype"));
        assertEquals(eid, read.getString("rd_eid"));

        EventBus.getDefault().post(new ChatStatusChangedEvent(serverChat.id, ChatStatusChangedEvent.Status.COMPOSING));
        assertEquals("composing", peer.next("status").getString("status"));
        peer.send("type", "status", "nonce", "peer000003", "chat", serverChat.id, "status", "composing");
        waitFor(() -> therapistSession.get() != null
                && therapistSession.get().getStatus() == ChatParticipant.ChatParticipantStatus.COMPOSING);

        EventBus.getDefault().post(new SendChatTextEvent(serverChat.id, false, "Quite calm"));
        peer.send("type", "event", "nonce", "peer000004", "chat", serverChat.id, "etype", 1,
                "rd_eid", peer.next("event").getString("eid"));
        ChatEvent mine = waitForEvent("text", "Quite calm");
        waitFor(() -> mine.getStatus() == ChatEvent.ChatEventStatus.DELIVERED);
        peer.close();
    }

    @Test
    public void droppedConnectionReconnectsAndResyncs() throws Exception {
        startCustomerChat();
        String session = chat.getChatSession().getRepository().getChatSessionId();
        server.backend.dropChatConnections(customer.id);
        waitFor(() -> chat.getChatSession().isIdle());
        ChatPeer peer = new ChatPeer(therapist.id, server.backend.newToken(therapist));
        peer.send("type", "event", "nonce", "peer000005", "chat", serverChat.id, "etype", 0, "text", "Are you there?");
        peer.next("result");

        waitForEvent("text", "Are you there?");
        assertEquals(session, chat.getChatSession().getRepository().getChatSessionId());
        peer.close();
    }

    @Test
    public void resyncDropsTheStaleCacheAndSendingGoesOn() throws Exception {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        ChatRepository repository = chat.getChatSession().getRepository();
        DatabaseClient.setup(RuntimeEnvironment.getApplication());
        repository.storeChat(gson.fromJson("{\"chat\":\"" + serverChat.id + "\"}", Chat.class));
        repository.updateEvents(Collections.singletonList(gson.fromJson("{\"chat\":\"" + serverChat.id
                + "\",\"eid\":\"9999\",\"etype\":0,\"text\":\"From another server\"}", ChatEvent.class)));
        startCustomerChat();
        assertNull(DatabaseClient.getDbInstance().where(ChatEvent.class).equalTo("eventId", "9999").findFirst());

        ChatPeer peer = new ChatPeer(therapist.id, server.backend.newToken(therapist));
        EventBus.getDefault().post(new SendChatTextEvent(serverChat.id, false, "Still here"));
        assertEquals("Still here", peer.next("event").getString("text"));
        peer.close();
    }

    private void startCustomerChat() {
        AndroidChatManager manager = new AndroidChatManager(chat.getChatSession(), chat.getChatConnection(),
                RuntimeEnvironment.getApplication());
        manager.setupDatabase();
        manager.startChat(server.backend.newToken(customer), customer.id);
        waitFor(() -> chat.getChatSession().isReady());
    }

    private static ChatEvent waitForEvent(String field, String value) {
        AtomicReference<ChatEvent> event = new AtomicReference<>();
        waitFor(() -> {
            event.set(DatabaseClient.getDbInstance().where(ChatEvent.class).equalTo(field, value).findFirst());
            return event.get() != null;
        });
        assertNotNull(event.get());
        return event.get();
    }

    private static JSONObject text(String text) {
        try {
            return new JSONObject().put("text", text);
        } catch (Exception e) {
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
