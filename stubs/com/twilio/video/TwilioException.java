// Stand-in for Twilio Video's TwilioException.
package com.twilio.video;

public class TwilioException extends Exception {
    public TwilioException(String message) {
        super(message);
    }
}
