package com.ixneria.android.managers.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

import java.time.Duration;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The other participant of a chat in tests: a plain AndroidAsync WebSocket client that speaks the
 * chat protocol and keeps every stanza it receives.
 */
public class ChatPeer {

    private final LinkedBlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
    private final WebSocket socket;

    /** Connects and authenticates as the user; the auth result is taken off the queue. */
    public ChatPeer(String userId, String token) throws Exception {
        socket = AsyncHttpClient.getDefaultInstance().websocket(System.getProperty("ixneria.chat.url"), "", null)
                .get(10, TimeUnit.SECONDS);
        socket.setStringCallback(text -> {
            try {
                received.add(new JSONObject(text));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        send("type", "auth", "nonce", "peer000001", "user", userId, "time", System.currentTimeMillis() / 1000,
                "signature", token);
        next("result");
    }

    public void send(Object... namesAndValues) throws JSONException {
        JSONObject stanza = new JSONObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            stanza.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        socket.send(stanza.toString());
    }

    /** The next stanza of this type, skipping others, running the app's main looper meanwhile; fails after 10 s. */
    public JSONObject next(String type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            JSONObject stanza = received.poll(20, TimeUnit.MILLISECONDS);
            if (stanza != null && type.equals(stanza.optString("type"))) {
                return stanza;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("no " + type + " stanza");
    }

    public void close() {
        socket.close();
    }
}
