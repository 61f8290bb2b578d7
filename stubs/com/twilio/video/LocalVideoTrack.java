// Stand-in for Twilio Video's LocalVideoTrack: its enabled state is seen by the rooms it is published to.
package com.twilio.video;

import android.content.Context;

public class LocalVideoTrack extends VideoTrack {
    private boolean enabled;
    private boolean released;
    LocalParticipant publisher;

    private LocalVideoTrack(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The context and capturer are ignored and no frames are captured, unlike in Twilio Video.
     */
    public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer videoCapturer) {
        return new LocalVideoTrack(enabled);
    }

    public void enable(boolean enabled) {
        if (released || this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        if (publisher != null) {
            publisher.enabledChanged(this);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void release() {
        enable(false);
        released = true;
        renderers.clear();
    }
}
