// Stand-in for Twilio Video's VideoRenderer: a sink a video track draws into.
package com.twilio.video;

public interface VideoRenderer {
}
