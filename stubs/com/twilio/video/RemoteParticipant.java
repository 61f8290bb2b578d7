// Stand-in for Twilio Video's RemoteParticipant: how one room sees another room's local participant.
package com.twilio.video;

import android.os.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class RemoteParticipant {
    private final String identity;
    private final Handler handler;
    private final Map<LocalAudioTrack, RemoteAudioTrackPublication> audio = new LinkedHashMap<>();
    private final Map<LocalVideoTrack, RemoteVideoTrackPublication> video = new LinkedHashMap<>();
    private Listener listener;

    /**
     * Tracks the participant had already published are listed here without any published or
     * subscribed callback, whereas Twilio Video reports their subscription after the participant
     * is seen.
     */
    RemoteParticipant(LocalParticipant source, Handler handler) {
        this.identity = source.identity;
        this.handler = handler;
        for (LocalAudioTrack track : source.audioTracks) {
            audio.put(track, new RemoteAudioTrackPublication(track));
        }
        for (LocalVideoTrack track : source.videoTracks) {
            video.put(track, new RemoteVideoTrackPublication(track));
        }
    }

    public String getIdentity() {
        return identity;
    }

    public List<AudioTrackPublication> getAudioTracks() {
        return new ArrayList<>(audio.values());
    }

    public List<VideoTrackPublication> getVideoTracks() {
        return new ArrayList<>(video.values());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    void published(LocalAudioTrack track) {
        RemoteAudioTrackPublication p = new RemoteAudioTrackPublication(track);
        audio.put(track, p);
        post(l -> {
            l.onAudioTrackPublished(this, p);
            // Subscription is reported right after publication and never fails here, unlike Twilio
            // Video, where subscribing is a separate asynchronous step that can end in a
            // subscription failure.
            l.onAudioTrackSubscribed(this, p, p.track);
        });
    }

    void published(LocalVideoTrack track) {
        RemoteVideoTrackPublication p = new RemoteVideoTrackPublication(track);
        video.put(track, p);
        post(l -> {
            l.onVideoTrackPublished(this, p);
            l.onVideoTrackSubscribed(this, p, p.track);
        });
    }

    void unpublished(LocalVideoTrack track) {
        RemoteVideoTrackPublication p = video.remove(track);
        post(l -> {
            l.onVideoTrackUnsubscribed(this, p, p.track);
            l.onVideoTrackUnpublished(this, p);
        });
    }

    void enabledChanged(Object track) {
        RemoteAudioTrackPublication a = audio.get(track);
        RemoteVideoTrackPublication v = video.get(track);
        if (a != null) {
            boolean on = a.isTrackEnabled();
            post(l -> { if (on) l.onAudioTrackEnabled(this, a); else l.onAudioTrackDisabled(this, a); });
        } else if (v != null) {
            boolean on = v.isTrackEnabled();
            post(l -> { if (on) l.onVideoTrackEnabled(this, v); else l.onVideoTrackDisabled(this, v); });
        }
    }

    private void post(Consumer<Listener> event) {
        handler.post(() -> {
            Listener l = listener;
            if (l != null) {
                event.accept(l);
            }
        });
    }

    /**
     * This stub never calls the data-track callbacks, the subscription failures,
     * onAudioTrackUnpublished or onAudioTrackUnsubscribed, which Twilio Video calls when such
     * events occur.
     */
    public interface Listener {
        void onAudioTrackPublished(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onAudioTrackUnpublished(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onAudioTrackSubscribed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack);

        void onAudioTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, TwilioException twilioException);

        void onAudioTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack);

        void onVideoTrackPublished(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication);

        void onVideoTrackUnpublished(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication);

        void onVideoTrackSubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack);

        void onVideoTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, TwilioException twilioException);

        void onVideoTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack);

        void onDataTrackPublished(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication);

        void onDataTrackUnpublished(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication);

        void onDataTrackSubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack);

        void onDataTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, TwilioException twilioException);

        void onDataTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack);

        void onAudioTrackEnabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onAudioTrackDisabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onVideoTrackEnabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication);

        void onVideoTrackDisabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication);
    }
}
