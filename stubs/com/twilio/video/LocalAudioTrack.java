// Stand-in for Twilio Video's LocalAudioTrack: its enabled state is seen by the rooms it is published to.
package com.twilio.video;

import android.content.Context;

public class LocalAudioTrack {
    private boolean enabled;
    private boolean released;
    LocalParticipant publisher;

    private LocalAudioTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public static LocalAudioTrack create(Context context, boolean enabled) {
        return new LocalAudioTrack(enabled);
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

    public boolean isEnabled() {
        return enabled;
    }

    public void release() {
        enable(false);
        released = true;
    }
}
