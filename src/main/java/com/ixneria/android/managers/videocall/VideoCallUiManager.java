/*
 * Runs one side of a Twilio Video call: it connects to a room, creates and publishes the local
 * microphone and camera tracks, attaches remote video to a renderer, and mirrors track state onto
 * an optional VideoCallView. The constructor first collects the front and back Camera2 ids.
 * createLocalTracks should run before connect so that onConnected can publish the tracks, and
 * setRemoteRenderer then switches the device into call audio and attaches remote video already in
 * the room. The room field doubles as the connection state: connect sets it, the failure and
 * disconnect callbacks clear it, and only then does releaseResources free the local tracks.
 */
package com.ixneria.android.managers.videocall;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.ui.videocall.view.VideoCallView;
import com.twilio.video.AudioTrackPublication;
import com.twilio.video.Camera2Capturer;
import com.twilio.video.CameraCapturer;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.RemoteAudioTrack;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteDataTrack;
import com.twilio.video.RemoteDataTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;
import com.twilio.video.VideoCapturer;
import com.twilio.video.VideoRenderer;
import com.twilio.video.VideoTrack;
import com.twilio.video.VideoTrackPublication;
import com.twilio.video.VideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCallUiManager implements VideoCallConnectionManager {
    private final String TAG = this.getClass().getName();
    /**
     * Audio mode and microphone mute in effect before the first configureAudio(true), put back by
     * configureAudio(false); audioConfigured stops a repeated enable from overwriting them with
     * the call's own settings.
     */
    private int previousAudioMode;
    private boolean previousMicrophoneMute;
    private boolean audioConfigured;

    private Context context;

    private Room room;
    private LocalVideoTrack localVideoTrack;
    private LocalAudioTrack localAudioTrack;
    private VideoView remoteRenderer;

    private final AudioManager audioManager;

    /**
     * Only one of these two capturers is created, chosen by Camera2Capturer.isSupported.
     * updateUiStatus and rotateCamera repeat that same check, so they read the field that
     * getVideoCapturer filled.
     */
    private CameraCapturer cameraCapturer;
    private Camera2Capturer camera2Capturer;

    private ThreadManager threadManager;
    /**
     * These stay null when Camera2 is unsupported, the device is below Lollipop, or no camera
     * faces that way; if several cameras face the same side, the last id in the list wins.
     */
    private String frontCameraId;
    private String backCameraId;

    private VideoCallView videoCallView;

    public VideoCallUiManager(Context context, ThreadManager threadManager) {
        this.context = context;
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        this.threadManager = threadManager;
        initCamera2Ids();
    }

    /**
     * Scans every camera once and records the ids of the front and back lenses, which
     * getVideoCapturer, rotateCamera and the rotate-button logic later compare against.
     */
    private void initCamera2Ids() {
        if (Camera2Capturer.isSupported(context)) {
            // Search for back & front cameras
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CameraManager cameraManager =
                        (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

                try {
                    for (String cameraId : cameraManager.getCameraIdList()) {
                        CameraCharacteristics cameraCharacteristics =
                                cameraManager.getCameraCharacteristics(cameraId);
                        Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);

                        // facing is a boxed Integer, so a null LENS_FACING throws
                        // NullPointerException on this comparison; the catch below then ends the
                        // scan, keeping any id already found.
                        if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                            frontCameraId = cameraId;
                        } else if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                            backCameraId = cameraId;
                        }
                    }
                } catch (CameraAccessException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void connect(final String roomName, String accessToken, final VideoCallConnectionListener listener) {
        Log.d(TAG, "connect");

        ConnectOptions.Builder connectOptionsBuilder = new ConnectOptions.Builder(accessToken).roomName(roomName);

        // Video.connect returns the Room at once, so room is non-null and isConnected is true
        // while the connection is still pending; success or failure arrives only through
        // roomListener.
        room = Video.connect(context, connectOptionsBuilder.build(), roomListener(listener));
    }

    /**
     * With enable true, this saves the current mode and mute state, takes transient voice-call
     * focus, enters MODE_IN_COMMUNICATION, picks speaker or headset and unmutes the mic. With
     * enable false it restores the saved state. Repeated enables keep the first saved values.
     */
    private void configureAudio(boolean enable) {
        Log.d(TAG, "configureAudio");
        if (enable) {
            // Captured before the mode switch, and only on the first enable, so that disabling can
            // put back the caller's original mode.
            if (!audioConfigured) {
                previousAudioMode = audioManager.getMode();
            }
            // Request audio focus before making any device switch.
            requestAudioFocus();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            // Use the speakerphone unless a wired or Bluetooth headset is connected.
            if (!audioManager.isWiredHeadsetOn() && !audioManager.isBluetoothA2dpOn()) {
                audioManager.setSpeakerphoneOn(true);
            } else {
                audioManager.setSpeakerphoneOn(false);
            }
            // Always disable microphone mute during a call.
            if (!audioConfigured) {
                previousMicrophoneMute = audioManager.isMicrophoneMute();
            }
            audioConfigured = true;
            audioManager.setMicrophoneMute(false);
        } else {
            // The disconnect and failure callbacks also reach this branch, so it can run without a
            // prior enable, and then it applies whatever the saved fields currently hold.
            audioManager.setMode(previousAudioMode);
            audioManager.abandonAudioFocus(null);
            audioManager.setMicrophoneMute(previousMicrophoneMute);
            audioConfigured = false;
        }
    }

    private void requestAudioFocus() {
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    @Override
    public boolean isConnected() {
        // True from the moment connect returns until a failure or disconnect callback clears room,
        // so it also covers a connection that is still pending.
        return (room != null);
    }

    @Override
    public void disconnect() {
        // room is not cleared here; it becomes null only once onDisconnected fires, so
        // releaseResources must wait for that callback.
        if (isConnected()) {
            room.disconnect();
        }
    }

    private Room.Listener roomListener(final VideoCallConnectionListener listener) {
        return new Room.Listener() {
            @Override
            public void onConnected(Room room) {
                Log.d(TAG, "onConnected");
                Logger.log("VideoCall -> connected to room " + room.getName());

                // Tracks made by createLocalTracks before the room connected are published here; a
                // track created afterwards is published by createLocalTracks itself.
                if (localVideoTrack != null) {
                    Log.d(TAG, "localVideoTrack no null");
                    room.getLocalParticipant().publishTrack(localVideoTrack);
                }
                if (localAudioTrack != null) {
                    Log.d(TAG, "localAudioTrack no null");
                    room.getLocalParticipant().publishTrack(localAudioTrack);
                }

                // Participants already in the room get a listener, and the first video publication
                // of each is attached to the remote renderer if both the renderer and its track
                // exist.
                for (RemoteParticipant participant : room.getRemoteParticipants()) {
                    participant.setListener(participantListener());
                    List<VideoTrackPublication> videoTracks = participant.getVideoTracks();

                    if (videoTracks.size() > 0) {
                        VideoTrack videoTrack = videoTracks.get(0).getVideoTrack();

                        if (remoteRenderer != null && videoTrack != null) {
                            videoTrack.addRenderer(remoteRenderer);
                        }
                    }
                }
                if (listener != null) {
                    listener.onConnected();
                }
            }

            @Override
            public void onConnectFailure(Room room, TwilioException e) {
                Log.e(TAG, "onConnectFailure", e);
                // isConnected checks the manager's own room field, so this logs the stored room's
                // name before the next line clears it.
                Log.e(TAG, "Room: " + (isConnected() ? VideoCallUiManager.this.room.getName() : "null"));
                VideoCallUiManager.this.room = null;
                configureAudio(false);
                if (listener != null) {
                    listener.onConnectionError();
                }
            }

            @Override
            public void onReconnecting(Room room, TwilioException twilioException) {
                Log.v(TAG, "Reconnecting to room: " + room.getName() + ", exception = " + twilioException.getMessage());
            }

            @Override
            public void onReconnected(Room room) {
                Log.v(TAG, "Reconnected to room " + room.getName());
            }

            @Override
            public void onDisconnected(Room room, TwilioException e) {
                // Disconnect restores the audio state and clears room before notifying the
                // listener, so the listener already sees isConnected as false and can call
                // releaseResources.
                configureAudio(false);
                if (e != null) {
                    Logger.log(e);
                }
                Log.e(TAG, "disconnected", e);
                VideoCallUiManager.this.room = null;
                if (listener != null) {
                    listener.onDisconnected();
                }
            }

            @Override
            public void onParticipantConnected(Room room, RemoteParticipant remoteParticipant) {
                Log.v(TAG, "participant conected");
                // Late joiners get the same per-participant listener as existing ones, so their
                // track events drive the renderer and mute indicators.
                remoteParticipant.setListener(participantListener());
                if (listener != null) {
                    listener.onParticipantConnected();
                }
            }

            @Override
            public void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant) {
                Log.v(TAG, "onParticipantDisconnected");
                if (listener != null) {
                    listener.onParticipantDisconnected();
                }
            }

            @Override
            public void onRecordingStarted(Room room) {
                // Indicates when media shared to a Room is being recorded.
                Log.v(TAG, "onRecordingStarted");
            }

            @Override
            public void onRecordingStopped(Room room) {
                // Indicates when media shared to a Room is no longer being recorded.
                Log.v(TAG, "onRecordingStopped");
            }
        };
    }

    /**
     * Returns a new listener each time. Only the subscription and enable/disable callbacks change
     * state, by attaching video and showing or hiding the remote mute indicators; the others only
     * log or do nothing.
     */
    private RemoteParticipant.Listener participantListener() {
        return new RemoteParticipant.Listener() {
            @Override
            public void onAudioTrackPublished(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
            }

            @Override
            public void onAudioTrackSubscribed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack) {
                // When an audio track is subscribed, the indicator is set from the publication's
                // current enabled flag, because an enable or disable event may have come earlier.
                toggleRemoteAudioMessage(remoteAudioTrackPublication);
            }

            @Override
            public void onAudioTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, TwilioException twilioException) {
                Log.v(TAG, "onAudioTrackSubscriptionFailed");
            }

            @Override
            public void onAudioTrackUnpublished(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
            }

            @Override
            public void onAudioTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack) {
                Log.v(TAG, "onAudioTrackUnsubscribed");
            }

            @Override
            public void onVideoTrackPublished(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
                Log.v(TAG, "onVideoTrackPublished");
            }

            @Override
            public void onVideoTrackUnpublished(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
                Log.v(TAG, "onVideoTrackUnpublished");
            }

            @Override
            public void onVideoTrackSubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack) {
                Log.v(TAG, "onVideoTrackSubscribed");
                // Video that arrives before setRemoteRenderer is neither attached nor reflected in
                // the mute indicator; setPreExistingTracks handles it once a renderer is set.
                if (remoteRenderer != null) {
                    remoteVideoTrack.addRenderer(remoteRenderer);
                    toggleRemoteVideoMuteMessage(remoteVideoTrackPublication);
                }
            }

            @Override
            public void onVideoTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, TwilioException twilioException) {
                Log.v(TAG, "onVideoTrackSubscriptionFailed");
            }

            @Override
            public void onVideoTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack) {
                Log.v(TAG, "onVideoTrackUnsubscribed");
            }

            @Override
            public void onDataTrackPublished(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication) {
                Log.v(TAG, "onDataTrackPublished");
            }

            @Override
            public void onDataTrackUnpublished(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication) {
                Log.v(TAG, "onDataTrackUnpublished");
            }

            @Override
            public void onDataTrackSubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack) {
                Log.v(TAG, "onDataTrackSubscribed");
            }

            @Override
            public void onDataTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, TwilioException twilioException) {
                Log.v(TAG, "onDataTrackSubscriptionFailed");
            }

            @Override
            public void onDataTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack) {
                Log.v(TAG, "onDataTrackUnsubscribed");
            }

            @Override
            public void onAudioTrackEnabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
                Logger.log(remoteParticipant.getIdentity() + " init audio track");
                // This and the handlers below switch the remote mute indicators as the other side
                // enables or disables a track, and do nothing to the view while none is set.
                if (videoCallView != null) {
                    videoCallView.hideRemoteAudioMute();
                }
            }

            @Override
            public void onAudioTrackDisabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication) {
                Logger.log(remoteParticipant.getIdentity() + " disable audio track");
                if (videoCallView != null) {
                    videoCallView.showRemoteAudioMuted();
                }
            }

            @Override
            public void onVideoTrackEnabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
                Log.v(TAG, "onVideoTrackEnabled");
                Logger.log(remoteParticipant.getIdentity() + " init video track");
                if (videoCallView != null) {
                    videoCallView.hideRemoteVideoMute();
                }
            }

            @Override
            public void onVideoTrackDisabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication) {
                Log.v(TAG, "onVideoTrackDisabled");
                Logger.log(remoteParticipant.getIdentity() + " disable video track");
                if (videoCallView != null) {
                    videoCallView.showRemoteVideoMuted();
                }
            }
        };
    }

    /**
     * Shows the remote-audio-muted indicator when the publication's track is disabled and hides it
     * when enabled; the video variant below does the same for the remote video indicator.
     */
    private void toggleRemoteAudioMessage(AudioTrackPublication remoteAudioTrackPublication) {
        if (videoCallView != null) {
            if (remoteAudioTrackPublication.isTrackEnabled()) {
                videoCallView.hideRemoteAudioMute();
            } else {
                videoCallView.showRemoteAudioMuted();
            }
        }
    }

    private void toggleRemoteVideoMuteMessage(VideoTrackPublication remoteVideoTrackPublication) {
        if (videoCallView != null) {
            if (remoteVideoTrackPublication.isTrackEnabled()) {
                videoCallView.hideRemoteVideoMute();
            } else {
                videoCallView.showRemoteVideoMuted();
            }
        }
    }

    /**
     * The audio track is created once and reused, while the video track is rebuilt on each call.
     * Any previous video track is unpublished and released, a fresh capturer is made, and the new
     * track is wired to localRenderer and published if a room exists.
     */
    public void createLocalTracks(VideoView localRenderer, boolean enabled) {
        Log.v(TAG, "createLocalTracks");
        if (localAudioTrack == null) {
            localAudioTrack = LocalAudioTrack.create(context, true);
        }
        // The old track is unpublished before it is released so the room never holds a released
        // track.
        if (localVideoTrack != null) {
            if (room != null && room.getLocalParticipant() != null) {
                room.getLocalParticipant().unpublishTrack(localVideoTrack);
            }
            localVideoTrack.release();
            localVideoTrack = null;
        }

        VideoCapturer videoCapturer = getVideoCapturer();

        localVideoTrack = LocalVideoTrack.create(context, enabled, videoCapturer);
        // If creation fails, the method returns with localVideoTrack null, so later publishing,
        // toggling and UI updates see no video track.
        if (localVideoTrack == null) {
            return;
        }

        // Clears any renderers on the new track so the local preview shows only in localRenderer.
        List<VideoRenderer> renderers = localVideoTrack.getRenderers();
        for (VideoRenderer renderer : renderers) {
            localVideoTrack.removeRenderer(renderer);
        }

        localVideoTrack.addRenderer(localRenderer);

        // Publishing here covers tracks rebuilt after connecting; before the connection,
        // onConnected publishes instead.
        if (room != null && room.getLocalParticipant() != null) {
            room.getLocalParticipant().publishTrack(localVideoTrack);
        }
    }

    /**
     * Builds a capturer that starts on the front camera, using Camera2 where supported and the
     * older CameraCapturer otherwise. The chosen one is stored in its field for rotateCamera and
     * updateUiStatus, and each capturer's switch callback refreshes the rotate button and the
     * mirroring.
     */
    private VideoCapturer getVideoCapturer() {
        Log.v(TAG, "getVideoCapturer");
        if (Camera2Capturer.isSupported(context)) {
            camera2Capturer = new Camera2Capturer(context, frontCameraId, new Camera2Capturer.Listener() {
                @Override
                public void onFirstFrameAvailable() {

                }

                @Override
                public void onCameraSwitched(String cameraId) {
                    updateRotateCameraButtonStatus(cameraId);

                    if (videoCallView != null && cameraId != null) {
                        // The preview is mirrored only when the active camera is the front one;
                        // the back camera shows unmirrored.
                        videoCallView.mirrorLocalVideo(cameraId.equals(frontCameraId));
                    }
                }

                @Override
                public void onError(Camera2Capturer.Exception e) {
                    Logger.log(e);
                }
            });
            return camera2Capturer;
        } else {
            cameraCapturer = new CameraCapturer(context,
                    CameraCapturer.CameraSource.FRONT_CAMERA, new CameraCapturer.Listener() {
                @Override
                public void onFirstFrameAvailable() {

                }

                @Override
                public void onCameraSwitched() {
                    // This callback posts its view work through threadManager onto the main thread
                    // before it touches the view.
                    threadManager.runOnMainThread(() -> {
                        updateRotateCameraButtonStatus(cameraCapturer.getCameraSource());
                        if (videoCallView != null) {
                            videoCallView.mirrorLocalVideo(cameraCapturer.getCameraSource() == CameraCapturer.CameraSource.FRONT_CAMERA);
                        }
                    });
                }

                @Override
                public void onError(int i) {

                }
            });

            return cameraCapturer;
        }
    }

    /**
     * Runs only when the renderer actually changes. It enters call audio, detaches the old
     * renderer from every remote video track, then attaches the new one to existing tracks and
     * refreshes the local indicators.
     */
    public void setRemoteRenderer(VideoView remoteRenderer) {
        if (this.remoteRenderer != remoteRenderer) {
            configureAudio(true);

            // Every video publication is detached, not just the first, so no track keeps drawing
            // into the outgoing renderer.
            if (room != null && this.remoteRenderer != null) {
                for (RemoteParticipant participant : room.getRemoteParticipants()) {
                    for (VideoTrackPublication publication : participant.getVideoTracks()) {
                        VideoTrack videoTrack = publication.getVideoTrack();
                        if (videoTrack != null) {
                            videoTrack.removeRenderer(this.remoteRenderer);
                        }
                    }
                }
            }
            this.remoteRenderer = remoteRenderer;
            // setPreExistingTracks reads room directly, so it is called only while a room exists.
            if (room != null) {
                setPreExistingTracks();
            }
            updateUiStatus();
        }
    }

    /**
     * Copies local track state onto the view: the video track's enabled flag, the rotate button
     * from whichever capturer exists, and the audio track's enabled flag.
     */
    private void updateUiStatus() {
        if (videoCallView != null && localVideoTrack != null) {
            videoCallView.showLocalVideoMuted(localVideoTrack.isEnabled());
            // Uses the same isSupported check as getVideoCapturer so the non-null capturer is
            // read; this relies on localVideoTrack having been built by createLocalTracks.
            if (Camera2Capturer.isSupported(context)) {
                updateRotateCameraButtonStatus(camera2Capturer.getCameraId());
            } else {
                updateRotateCameraButtonStatus(cameraCapturer.getCameraSource());
            }
        }
        if (videoCallView != null && localAudioTrack != null) {
            videoCallView.showLocalAudioMuted(localAudioTrack.isEnabled());
        }
    }

    /**
     * Requires a non-null room. For each remote participant it installs a fresh listener, attaches
     * only the first video publication to the renderer, and sets both remote mute indicators from
     * the first audio and video publications.
     */
    protected void setPreExistingTracks() {
        Log.d(TAG, "Camera2Capturer.setPreExistingTracks");
        for (RemoteParticipant participant : room.getRemoteParticipants()) {
            participant.setListener(participantListener());
            List<VideoTrackPublication> videoTracks = participant.getVideoTracks();
            // The video indicator is updated only when a renderer is present; without one, video
            // publications are skipped completely.
            if (videoTracks.size() > 0 && remoteRenderer != null) {
                VideoTrack videoTrack = videoTracks.get(0).getVideoTrack();
                toggleRemoteVideoMuteMessage(videoTracks.get(0));
                if (videoTrack != null) {
                    videoTrack.addRenderer(remoteRenderer);

                    Logger.log("Getting video call track status");
                    Logger.log("video track" + videoTrack.isEnabled());
                }
            }
            // Audio state is reflected whether or not a renderer is set, since it needs no
            // rendering.
            List<AudioTrackPublication> audioTracks = participant.getAudioTracks();
            Logger.log("Getting video call track status");
            if (audioTracks.size() > 0) {
                Logger.log("audio track" + audioTracks.get(0).isTrackEnabled());
                toggleRemoteAudioMessage(audioTracks.get(0));
            }
        }
    }

    /**
     * Frees the local tracks only while room is null. During a pending or active call it does
     * nothing, so it is called again after onDisconnected or onConnectFailure.
     */
    public void releaseResources() {
        if (!isConnected()) {
            if (localAudioTrack != null) {
                localAudioTrack.release();
                localAudioTrack = null;
            }
            if (localVideoTrack != null) {
                localVideoTrack.release();
                localVideoTrack = null;
            }
        }
    }

    /**
     * Both branches expect getVideoCapturer to have run through createLocalTracks, since they read
     * the capturer field it set. Each switch sends the same tracking event, and the UI updates
     * through the capturer's callback.
     */
    public void rotateCamera() {
        if (Camera2Capturer.isSupported(context)) {
            String nextCameraId;
            // Example: if the current id equals frontCameraId, the next is backCameraId; any other
            // id, including the back one, switches to frontCameraId.
            if (camera2Capturer.getCameraId().equals(frontCameraId)) {
                nextCameraId = backCameraId;
            } else {
                nextCameraId = frontCameraId;
            }

            camera2Capturer.switchCamera(nextCameraId);
            EventTracker.INSTANCE.sendEvent(new Event("video_call_rotate_camera"));
        } else {
            cameraCapturer.switchCamera();
            EventTracker.INSTANCE.sendEvent(new Event("video_call_rotate_camera"));
        }
    }

    /**
     * The rotate button shows as activated only while the back camera is active; this overload
     * serves the older capturer, and the String one below serves Camera2 ids.
     */
    protected void updateRotateCameraButtonStatus(CameraCapturer.CameraSource cameraSource) {
        if (videoCallView != null) {
            videoCallView.showRotateCameraButtonActivated(cameraSource == CameraCapturer.CameraSource.BACK_CAMERA);
        }
    }

    private void updateRotateCameraButtonStatus(String cameraId) {
        if (videoCallView != null && cameraId != null) {
            videoCallView.showRotateCameraButtonActivated(cameraId.equals(backCameraId));
        }
    }

    /**
     * Example: with audio enabled, the track is disabled, the view receives false, and the event
     * carries enabled=false. Without a track created by createLocalTracks, localAudioTrack is null
     * here.
     */
    public void toggleAudio() {
        boolean enabled = localAudioTrack.isEnabled();

        localAudioTrack.enable(!enabled);
        if (videoCallView != null) {
            videoCallView.showLocalAudioMuted(!enabled);
        }
        Map<String, String> params = new HashMap<>();
        params.put("enabled", String.valueOf(!enabled));
        Event event = new Event("video_call_mute_audio", params);
        EventTracker.INSTANCE.sendEvent(event);
    }

    /**
     * Unlike toggleAudio, this reads isEnabled again after the change, so the view and the event
     * both get the new state.
     */
    public void toggleVideo() {
        Log.d(TAG, "Camera2Capturer.toggleVideo");
        localVideoTrack.enable(!localVideoTrack.isEnabled());
        if (videoCallView != null) {
            videoCallView.showLocalVideoMuted(localVideoTrack.isEnabled());
        }
        Map<String, String> params = new HashMap<>();
        params.put("enabled", String.valueOf(localVideoTrack.isEnabled()));
        Event event = new Event("video_call_mute_video", params);
        EventTracker.INSTANCE.sendEvent(event);
    }

    /**
     * These override the speaker choice made by configureAudio until the next enable picks a route
     * again.
     */
    public void routeAudioToSpeakers() {
        audioManager.setSpeakerphoneOn(true);
    }

    public void routeAudioToHeadSet() {
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * Every view access in this class is null-checked, so callbacks after removeVideoCallView
     * still change call state but leave the view alone.
     */
    public void setVideoCallView(VideoCallView videoCallView) {
        this.videoCallView = videoCallView;
    }

    public void removeVideoCallView() {
        this.videoCallView = null;
    }
}
