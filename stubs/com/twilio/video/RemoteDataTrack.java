// Stand-in for Twilio Video's RemoteDataTrack (no data tracks are ever published here).
package com.twilio.video;

public class RemoteDataTrack {
    private RemoteDataTrack() {
    }
}
