// Stand-in for Twilio Video's RemoteAudioTrackPublication: subscribed as soon as it is published.
package com.twilio.video;

public class RemoteAudioTrackPublication implements AudioTrackPublication {
    private final LocalAudioTrack source;
    final RemoteAudioTrack track = new RemoteAudioTrack();

    RemoteAudioTrackPublication(LocalAudioTrack source) {
        this.source = source;
    }

    @Override
    public boolean isTrackEnabled() {
        return source.isEnabled();
    }
}
