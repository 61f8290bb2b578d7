// Stand-in for Twilio Video's VideoTrack: keeps the renderers the track draws into.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public abstract class VideoTrack {
    final List<VideoRenderer> renderers = new ArrayList<>();

    /**
     * Renderers are only recorded here and no frames reach them, unlike in Twilio Video.
     */
    public void addRenderer(VideoRenderer videoRenderer) {
        if (!renderers.contains(videoRenderer)) {
            renderers.add(videoRenderer);
        }
    }

    public void removeRenderer(VideoRenderer videoRenderer) {
        renderers.remove(videoRenderer);
    }

    public List<VideoRenderer> getRenderers() {
        return new ArrayList<>(renderers);
    }

    public abstract boolean isEnabled();
}
