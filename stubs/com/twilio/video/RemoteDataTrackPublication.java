// Stand-in for Twilio Video's RemoteDataTrackPublication (no data tracks are ever published here).
package com.twilio.video;

public class RemoteDataTrackPublication {
    private RemoteDataTrackPublication() {
    }
}
