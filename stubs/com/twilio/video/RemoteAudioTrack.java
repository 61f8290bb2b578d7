// Stand-in for Twilio Video's RemoteAudioTrack: a subscribed audio track of another participant.
package com.twilio.video;

public class RemoteAudioTrack {
    RemoteAudioTrack() {
    }
}
