/*
 * Contract for tracking one video call: starting it, finishing it, querying its state, reacting to
 * push payloads and sending lifecycle events to the registered EventListeners.
 */
package com.ixneria.android.managers.videocall;

import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;

import java.util.Map;

public interface VideoCallSignalingManager {
    void addListener(EventListener listener);
    void removeListener(EventListener listener);
    void startVideoCall(String roomName);
    /**
     * isMissed marks an end that was not the user's choice, such as a timeout or stale-call
     * cleanup.
     */
    void finishCall(String entityId, boolean isMissed);
    void finishCurrentCall(boolean isMissed);
    VideoCallEntity getCurrentVideoCall();
    boolean isCallInProgress();
    void checkIncomingCalls(String roomName);
    void onIncomingCallFromPush(Map<String, String> data);
    void onMissedCallFromPush(Map<String, String> data);
    /**
     * Marks the media connection as up. This changes how a later finish is recorded and stops the
     * timeout from ending the call.
     */
    void setConnectionEstablished();
    void finishOldCalls();
    void clearEventListeners();
    void notifyVideoCallOnBackgroundMode();
    void notifyVideoCallUiLoaded();

    /**
     * True while the call exists but is not connected yet.
     */
    boolean isCalling();

    long getCurrentVideoCallElapsedTime();

    /**
     * In AndroidVideoCallSignalingManager, onCallCreated fires on the create response,
     * onIncomingCall fires after ringing starts, onCallConnected fires from
     * setConnectionEstablished, and onCallEnded fires when the call finishes.
     */
    public interface EventListener {
        void onIncomingCall(VideoCallEntity videoCallEntity);
        void onCallConnected(VideoCallEntity videoCallEntity);
        void onCallCreated(VideoCallEntity videoCallEntity);
        void onCallEnded(VideoCallEntity videoCallEntity);
    }
}
