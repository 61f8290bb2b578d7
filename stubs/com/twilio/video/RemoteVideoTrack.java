// Stand-in for Twilio Video's RemoteVideoTrack: another participant's published video track.
package com.twilio.video;

public class RemoteVideoTrack extends VideoTrack {
    private final LocalVideoTrack source;

    RemoteVideoTrack(LocalVideoTrack source) {
        this.source = source;
    }

    @Override
    public boolean isEnabled() {
        return source.isEnabled();
    }
}
