// Stand-in for Twilio Video's VideoCapturer: a source of local video frames.
package com.twilio.video;

public interface VideoCapturer {
}
