// Stand-in for Twilio Video's RemoteVideoTrackPublication: subscribed as soon as it is published.
package com.twilio.video;

public class RemoteVideoTrackPublication implements VideoTrackPublication {
    private final LocalVideoTrack source;
    final RemoteVideoTrack track;

    RemoteVideoTrackPublication(LocalVideoTrack source) {
        this.source = source;
        this.track = new RemoteVideoTrack(source);
    }

    @Override
    public boolean isTrackEnabled() {
        return source.isEnabled();
    }

    @Override
    public VideoTrack getVideoTrack() {
        return track;
    }
}
