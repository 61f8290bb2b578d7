// Stand-in for Twilio Video's Room: rooms of the same name in this process see each other's participants.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Room {
    private static final Map<String, List<Room>> ROOMS = new HashMap<>();

    private final String name;
    private final Listener listener;
    private final LocalParticipant localParticipant;
    private final Map<LocalParticipant, RemoteParticipant> remoteParticipants = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean joined;
    private boolean connected;

    Room(String name, String identity, Listener listener) {
        this.name = name;
        this.listener = listener;
        this.localParticipant = new LocalParticipant(this, identity);
    }

    void connect() {
        // An empty identity is the only connect failure here, while Twilio Video also rejects
        // tokens it cannot validate.
        if (localParticipant.identity.isEmpty()) {
            handler.post(() -> listener.onConnectFailure(this, new TwilioException("Invalid access token")));
            return;
        }
        synchronized (ROOMS) {
            List<Room> rooms = ROOMS.computeIfAbsent(name, key -> new ArrayList<>());
            for (Room other : rooms) {
                remoteParticipants.put(other.localParticipant, new RemoteParticipant(other.localParticipant, handler));
                RemoteParticipant me = new RemoteParticipant(localParticipant, other.handler);
                other.remoteParticipants.put(localParticipant, me);
                other.handler.post(() -> other.listener.onParticipantConnected(other, me));
            }
            rooms.add(this);
            joined = true;
        }
        handler.post(() -> {
            if (joined) {
                connected = true;
                listener.onConnected(this);
            }
        });
    }

    public void disconnect() {
        synchronized (ROOMS) {
            if (!joined) {
                return;
            }
            joined = false;
            connected = false;
            List<Room> rooms = ROOMS.get(name);
            rooms.remove(this);
            if (rooms.isEmpty()) {
                ROOMS.remove(name);
            }
            for (Room other : rooms) {
                RemoteParticipant me = other.remoteParticipants.remove(localParticipant);
                other.handler.post(() -> other.listener.onParticipantDisconnected(other, me));
            }
            remoteParticipants.clear();
        }
        handler.post(() -> listener.onDisconnected(this, null));
    }

    /** This room's local participant as each other participant of the room sees it. */
    List<RemoteParticipant> seenAs() {
        List<RemoteParticipant> seenAs = new ArrayList<>();
        synchronized (ROOMS) {
            if (joined) {
                for (Room other : ROOMS.get(name)) {
                    if (other != this) {
                        seenAs.add(other.remoteParticipants.get(localParticipant));
                    }
                }
            }
        }
        return seenAs;
    }

    public String getName() {
        return name;
    }

    public LocalParticipant getLocalParticipant() {
        return connected ? localParticipant : null;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        synchronized (ROOMS) {
            return new ArrayList<>(remoteParticipants.values());
        }
    }

    /**
     * This stub never calls onReconnecting, onReconnected, onRecordingStarted or
     * onRecordingStopped, which Twilio Video calls on network loss and on recording changes.
     */
    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }
}
