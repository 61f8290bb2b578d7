/*
 * Contract for joining a video room with a token and reporting connection, participant and error
 * events to the listener given to connect.
 */
package com.ixneria.android.managers.videocall;

public interface VideoCallConnectionManager {


    void connect(String roomName, String token, VideoCallConnectionListener listener);

    boolean isConnected();

    void disconnect();

    interface VideoCallConnectionListener {
        void onConnected();
        void onParticipantConnected();
        void onParticipantDisconnected();
        void onConnectionError();
        void onDisconnected();
    }
}
