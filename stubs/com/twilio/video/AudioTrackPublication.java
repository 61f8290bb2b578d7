// Stand-in for Twilio Video's AudioTrackPublication.
package com.twilio.video;

public interface AudioTrackPublication {
    boolean isTrackEnabled();
}
