// Stand-in for Twilio Video's LocalParticipant: publishes local tracks to the other participants of its room.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public class LocalParticipant {
    private final Room room;
    final String identity;
    final List<LocalAudioTrack> audioTracks = new ArrayList<>();
    final List<LocalVideoTrack> videoTracks = new ArrayList<>();

    LocalParticipant(Room room, String identity) {
        this.room = room;
        this.identity = identity;
    }

    /**
     * No LocalParticipant listener is told of the publication here, unlike in Twilio Video.
     */
    public boolean publishTrack(LocalAudioTrack localAudioTrack) {
        if (audioTracks.contains(localAudioTrack)) {
            return false;
        }
        audioTracks.add(localAudioTrack);
        localAudioTrack.publisher = this;
        for (RemoteParticipant seenAs : room.seenAs()) {
            seenAs.published(localAudioTrack);
        }
        return true;
    }

    public boolean publishTrack(LocalVideoTrack localVideoTrack) {
        if (videoTracks.contains(localVideoTrack)) {
            return false;
        }
        videoTracks.add(localVideoTrack);
        localVideoTrack.publisher = this;
        for (RemoteParticipant seenAs : room.seenAs()) {
            seenAs.published(localVideoTrack);
        }
        return true;
    }

    /**
     * Only video tracks can be unpublished in this stub, while Twilio Video also unpublishes audio
     * tracks.
     */
    public boolean unpublishTrack(LocalVideoTrack localVideoTrack) {
        if (!videoTracks.remove(localVideoTrack)) {
            return false;
        }
        localVideoTrack.publisher = null;
        for (RemoteParticipant seenAs : room.seenAs()) {
            seenAs.unpublished(localVideoTrack);
        }
        return true;
    }

    void enabledChanged(Object localTrack) {
        for (RemoteParticipant seenAs : room.seenAs()) {
            seenAs.enabledChanged(localTrack);
        }
    }
}
